// Small working replacement for blankj utilcode's PhoneUtils: opens the phone app on a number.
package com.blankj.utilcode.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneUtils {

    private PhoneUtils() {
    }

    /** Calls phoneNumber straight away (needs the CALL_PHONE permission). */
    public static void call(Context context, String phoneNumber) {
        start(context, Intent.ACTION_CALL, phoneNumber);
    }

    /** Opens the dialer with phoneNumber filled in. */
    public static void dial(Context context, String phoneNumber) {
        start(context, Intent.ACTION_DIAL, phoneNumber);
    }

    private static void start(Context context, String action, String phoneNumber) {
        Intent intent = new Intent(action, Uri.parse("tel:" + phoneNumber));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
