/*
 * initData is the only entry point: it posts the form through OkHttp with this object as the
 * IHttpRequest callback, and the reply arrives in responseSucceed or requestFailure. A reply that
 * is not valid JSON is passed on to requestFailure, so bad replies and network errors end in the
 * same branch.
 */
package com.module.SignIn;

import android.content.Context;
import android.view.View;

import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.UserUntil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.Fragment1Binding;

/**
 * 首页每日签到: 带 token 提交签到, 显示服务器的提示; 请求失败时重新显示底部签到条以便再试
 */
public class SignIn implements IHttpRequest {

    private static final String URL = "apps/general/signIn";

    private final Context mContext;
    private final Fragment1Binding mBinding;

    public SignIn(Context context, Fragment1Binding binding) {
        this.mContext = context;
        this.mBinding = binding;
    }

    public void initData() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(mContext));
        OkHttp.PostRequset(this, URL, builder, null, null, 0);
    }

    @Override
    public void responseSucceed(int type, String response, Object data) {
        try {
            // optString returns an empty string when hint is missing, so such a reply still shows
            // a toast, just an empty one.
            CommonUntil.Toast(mContext, new JSONObject(response).optString("hint"));
        } catch (JSONException e) {
            // Wrapping the JSONException reuses the failure path; passing a null request works
            // because requestFailure never reads it.
            requestFailure(null, new IOException(e));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        mBinding.relBottom.setVisibility(View.VISIBLE);
        CommonUntil.Toast(mContext, mContext.getString(R.string.custom_sign_failed));
    }
}
