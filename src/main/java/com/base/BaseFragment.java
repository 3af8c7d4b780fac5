package com.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;

import org.obvaren.ajmh.R;

/**
 * Base of the app's fragments: the helpers of BaseActivity; context is the host activity.
 */
public class BaseFragment extends Fragment {
    protected FragmentActivity context;
    private ProgressDialog loadDialog;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        context = getActivity();
    }

    public void startLoad(int type) {
        if (context == null || context.isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(context);
            loadDialog.setMessage(context.getString(R.string.common_loading));
            loadDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void stopLoad() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        stopLoad();
        super.onDestroy();
    }

    protected void Toast(String msg) {
        if (context != null) {
            android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    protected void Log(String msg) {
        android.util.Log.d(getClass().getSimpleName(), String.valueOf(msg));
    }

    protected void StartActivity(Class<?> cls) {
        StartActivity(cls, null);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void httpGetRequset(IHttpRequest listener, String url, Class<?> cls, SwipeRefreshLayout swipe, int type) {
        OkHttp.GetRequset(listener, url, cls, swipe, type);
    }
}
