/*
 * Posts a favourite add or remove to the server and reads the reply itself instead of through a
 * parsed class; when the reply code matches, it calls the view's Collect with the operation's
 * type. The same type is also the request code, so 1 means add and 0 means remove on both sides.
 */
package com.common;

import android.content.Context;

import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.view.interfaces.ICollects;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;

/**
 * Adds or removes a product from the user's favourites (favorite_category "2", aid = the id, as
 * the home list sends) and reports to the view: Collect(1) once added, Collect(0) once removed.
 * A refusal or a failed request shows the reason and ends the caller's loading dialog.
 */
public class Collects {
    private final ICollects view;

    public Collects(ICollects view) {
        this.view = view;
    }

    public void addCollect(Context context, String title, String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("title", title == null ? "" : title);
        // Only the add request carries a title, and a null title is sent as an empty one.
        post(context, "apps/general/collectAdd", builder, id, 1);
    }

    public void delCollect(Context context, String id) {
        post(context, "apps/general/collectDel", new FormBody.Builder(), id, 0);
    }

    private void post(final Context context, String url, FormBody.Builder builder, String id, final int type) {
        // These fields are added to the caller's builder, so both requests share them, and the
        // token is read fresh for each call.
        builder.add("favorite_category", "2");
        builder.add("aid", id);
        builder.add("token", UserUntil.getToken(context));
        // No class and no swipe are passed, so parsed is always null in this listener and no
        // refresh spinner is touched.
        OkHttp.PostRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int code, String json, Object parsed) {
                try {
                    JSONObject object = new JSONObject(json);
                    // optString gives an empty string when the key is missing, so a reply without
                    // a code counts as a refusal and shows its hint, which may itself be empty.
                    if (object.optString("code").equals("40000")) {
                        view.Collect(type);
                        return;
                    }
                    refused(context, object.optString("hint"));
                } catch (JSONException e) {
                    // A body that is not a JSON object shows the parser's message instead.
                    refused(context, e.getMessage());
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Every transport failure, including a non-2xx status, shows the same timeout
                // text.
                refused(context, context.getString(R.string.common_timeout));
            }
        }, url, builder, null, null, type);
    }

    private static void refused(Context context, String hint) {
        // A context that is not a BaseActivity just gets the toast.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).stopLoad();
        }
        CommonUntil.Toast(context, hint);
    }
}
