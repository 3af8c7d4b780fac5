/*
 * Mirrors BaseActivity's helpers for fragments. The loading dialog is routed to the host activity
 * when that host is a BaseActivity, and toasts, screen launching and GET requests go through the
 * same shared helpers.
 */
package com.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;

/**
 * Base of the app's fragments: the helpers of BaseActivity; context is the host activity.
 */
public class BaseFragment extends Fragment {
    protected FragmentActivity context;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // context stays null until attach. Before then startLoad and stopLoad do nothing, because
        // instanceof is false for null, and Toast checks for null explicitly.
        context = getActivity();
    }

    /** The loading dialog is the host screen's. */
    public void startLoad(int type) {
        // A host that is not a BaseActivity shows no dialog at all.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).startLoad(type);
        }
    }

    public void stopLoad() {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).stopLoad();
        }
    }

    protected void Toast(String msg) {
        if (context != null) {
            CommonUntil.Toast(context, msg);
        }
    }

    protected void Log(String msg) {
        android.util.Log.d(getClass().getSimpleName(), String.valueOf(msg));
    }

    protected void StartActivity(Class<?> cls) {
        StartActivity(cls, null);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        CommonUntil.StartActivity(context, cls, bundle);
    }

    protected void httpGetRequset(IHttpRequest listener, String url, Class<?> cls, SwipeRefreshLayout swipe, int type) {
        OkHttp.GetRequset(listener, url, cls, swipe, type);
    }
}
