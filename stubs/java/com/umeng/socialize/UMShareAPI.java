// Stand-in for Umeng's share SDK (an outside share/sign-in service): nothing is shared; results handed
// back to it are recorded in public fields a run can read.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    /** The last activity result handed on by a screen. */
    public int lastRequestCode;
    public int lastResultCode;
    public Intent lastData;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastRequestCode = requestCode;
        lastResultCode = resultCode;
        lastData = data;
    }
}
