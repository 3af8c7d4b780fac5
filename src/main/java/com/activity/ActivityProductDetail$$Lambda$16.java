/*
 * Turns a View click into a call on the bound ActivityProductDetail, passing the clicked view to
 * _lambda$initClick$17.
 */
package com.activity;

import android.view.View;

final class ActivityProductDetail$$Lambda$16 implements View.OnClickListener {
    private final ActivityProductDetail activity;

    private ActivityProductDetail$$Lambda$16(ActivityProductDetail activityProductDetail) {
        this.activity = activityProductDetail;
    }

    /**
     * Builds a new listener on every call, each holding its own reference to the given activity.
     */
    public static View.OnClickListener lambdaFactory$(ActivityProductDetail activityProductDetail) {
        return new ActivityProductDetail$$Lambda$16(activityProductDetail);
    }

    public void onClick(View view) {
        this.activity._lambda$initClick$17(view);
    }
}
