package com.common;

import android.content.Context;
import android.os.Bundle;

import com.activity.ActivityCompanyIntroduce;
import com.activity.ActivityProductDetail;

/**
 * Screens opened from many places; the bundle carries the "id" of the product or company.
 */
public class GoToActivity {
    public static void gotoProductDetail(Context context, Bundle bundle) {
        CommonUntil.StartActivity(context, ActivityProductDetail.class, bundle);
    }

    public static void gotoCompany(Context context, Bundle bundle) {
        CommonUntil.StartActivity(context, ActivityCompanyIntroduce.class, bundle);
    }
}
