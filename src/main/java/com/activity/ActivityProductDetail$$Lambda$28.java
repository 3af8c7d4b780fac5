/*
 * Turns a dialog button press into a call on the bound ActivityProductDetail, passing both the
 * dialog and the pressed button's index to _lambda$null$4.
 */
package com.activity;

import android.content.DialogInterface;

final class ActivityProductDetail$$Lambda$28 implements DialogInterface.OnClickListener {
    private final ActivityProductDetail activity;

    private ActivityProductDetail$$Lambda$28(ActivityProductDetail activityProductDetail) {
        this.activity = activityProductDetail;
    }

    /**
     * Builds a new listener on every call, each holding its own reference to the given activity.
     */
    public static DialogInterface.OnClickListener lambdaFactory$(ActivityProductDetail activityProductDetail) {
        return new ActivityProductDetail$$Lambda$28(activityProductDetail);
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity._lambda$null$4(dialogInterface, i);
    }
}
