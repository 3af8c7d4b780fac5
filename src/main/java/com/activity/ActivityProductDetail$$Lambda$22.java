package com.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
final class ActivityProductDetail$$Lambda$22 implements View.OnClickListener {
    private final ActivityProductDetail activity;

    private ActivityProductDetail$$Lambda$22(ActivityProductDetail activityProductDetail) {
        this.activity = activityProductDetail;
    }

    /**
     * Each call makes a new listener bound to the given activity, so the activity stays reachable
     * while a view holds it.
     */
    public static View.OnClickListener lambdaFactory$(ActivityProductDetail activityProductDetail) {
        return new ActivityProductDetail$$Lambda$22(activityProductDetail);
    }

    public void onClick(View view) {
        // Enter and exit bracket _lambda$initClick$23 so the trace engine records this click; keep
        // the forwarded call between them.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        this.activity._lambda$initClick$23(view);
        NBSEventTraceEngine.onClickEventExit();
    }
}
