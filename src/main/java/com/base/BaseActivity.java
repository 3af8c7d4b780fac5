/*
 * Gives each screen shared helpers: a toolbar whose back control finishes the screen, a single
 * lazily made loading dialog, toasts, debug logs, screen launching, and requests handed straight
 * to OkHttp. The dialog is owned by the activity, so fragments and helpers such as Collects reach
 * it by casting their context to BaseActivity, and onDestroy dismisses it.
 */
package com.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.ImageLoad;

import okhttp3.FormBody;

import org.obvaren.ajmh.R;

/**
 * Base of the app's screens: toolbar with back, loading dialog, toasts, navigation and requests.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Points at this activity so that anonymous listeners and subclasses can pass it as a context
     * without qualifying this.
     */
    protected AppCompatActivity context = this;
    private ProgressDialog loadDialog;

    /** Toolbar with a back arrow that finishes the screen, and no title. */
    protected void initToolBar(Toolbar toolbar) {
        // This variant sets the R.mipmap.ic_back navigation icon, while the three-argument variant
        // sets no icon and wires a separate ImageView instead.
        initToolBar(toolbar, "");
    }

    protected void initToolBar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** The layout draws its own back image, which finishes the screen. */
    protected void initToolBar(Toolbar toolbar, String title, ImageView back) {
        toolbar.setTitle(title);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Shows the loading dialog (one per screen); type is the caller's loading code. */
    public void startLoad(int type) {
        // Showing a dialog on a finishing screen can fail to attach its window, so the call does
        // nothing in that case.
        if (isFinishing()) {
            return;
        }
        // The dialog is made once and reused, so repeated calls never stack dialogs, and the
        // isShowing check makes a second start do nothing.
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            loadDialog.setMessage(getString(R.string.common_loading));
            // Only taps outside the dialog are blocked; the back key can still cancel it.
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
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes, so a showing dialog is not leaked with
        // the destroyed window.
        stopLoad();
        super.onDestroy();
    }

    protected void Toast(String msg) {
        CommonUntil.Toast(this, msg);
    }

    protected void Log(String msg) {
        android.util.Log.d(getClass().getSimpleName(), String.valueOf(msg));
    }

    protected void StartActivity(Class<?> cls) {
        StartActivity(cls, null);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        CommonUntil.StartActivity(this, cls, bundle);
    }

    protected void StartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void httpGetRequset(IHttpRequest listener, String url, Class<?> cls, SwipeRefreshLayout swipe, int type) {
        // If a swipe is given, it stops refreshing before the listener runs, and type comes back
        // to the listener as its request code.
        OkHttp.GetRequset(listener, url, cls, swipe, type);
    }

    protected void httpPostRequset(IHttpRequest listener, String url, FormBody.Builder builder, Class<?> cls, SwipeRefreshLayout swipe, int type) {
        OkHttp.PostRequset(listener, url, builder, cls, swipe, type);
    }

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad.getInstance().displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int width, int height) {
        ImageLoad.getInstance().displayImage(imageView, url, width, height);
    }
}
