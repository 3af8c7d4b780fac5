/*
 * Turns a dialog button press into a call to the static ActivityProductDetail._lambda$null$5,
 * passing the dialog and the button index.
 */
package com.activity;

import android.content.DialogInterface;

final class ActivityProductDetail$$Lambda$29 implements DialogInterface.OnClickListener {
    /**
     * Holds no activity reference, so this one shared instance serves every caller of
     * lambdaFactory$.
     */
    private static final ActivityProductDetail$$Lambda$29 instance = new ActivityProductDetail$$Lambda$29();

    private ActivityProductDetail$$Lambda$29() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        ActivityProductDetail._lambda$null$5(dialogInterface, i);
    }
}
