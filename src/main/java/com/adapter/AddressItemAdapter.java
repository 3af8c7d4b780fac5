/*
 * Address list adapter. Each row shows the name and phone, the address, an optional check box, an
 * edit action that opens ActivityAddressEdit, and a delete action behind a confirmation dialog.
 * The adapter is its own HTTP callback for deletes, and on success it calls the page's refresh
 * listener so the page reloads the list.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.activity.ActivityAddressEdit;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.AddressEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;

/**
 * 收货地址列表: 选择模式(flag)下显示勾选框; 每行可编辑、删除, 删除成功后由页面重新加载
 */
public class AddressItemAdapter extends BaseQuickAdapter<AddressEntity.ListBean.AddressListBean> implements IHttpRequest {

    /**
     * When true, rows show check boxes whose state is written into each item.
     */
    private boolean flag;
    /**
     * Called after a successful delete so the owning page reloads its data.
     */
    private SwipeRefreshLayout.OnRefreshListener refresh;

    public AddressItemAdapter(Context context, List<AddressEntity.ListBean.AddressListBean> data, boolean flag, SwipeRefreshLayout.OnRefreshListener refresh) {
        super(R.layout.e_item_address, data);
        mContext = context;
        this.flag = flag;
        this.refresh = refresh;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressEntity.ListBean.AddressListBean item) {
        // Name and phone share one line, separated by four spaces.
        helper.setText(R.id.e_name, item.getName() + "    " + item.getPhone())
                .setText(R.id.e_address, item.getAddress());
        CheckBox check = helper.getView(R.id.e_check);
        check.setVisibility(flag ? View.VISIBLE : View.GONE);
        // The listener is cleared first; otherwise setChecked on a recycled row would fire the
        // previous item's listener and overwrite that item's check state.
        check.setOnCheckedChangeListener(null);
        // Only the exact string "true" checks the box; null or any other value leaves it
        // unchecked.
        check.setChecked("true".equals(item.getCheck()));
        // The state is stored back as the strings "true" or "false".
        check.setOnCheckedChangeListener((button, isChecked) -> item.setCheck(isChecked ? "true" : "false"));
        helper.getView(R.id.e_edit).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getAddress_id());
            CommonUntil.StartActivity(mContext, ActivityAddressEdit.class, bundle);
        });
        helper.getView(R.id.e_del).setOnClickListener(v -> new AlertDialog.Builder(mContext)
                .setMessage(mContext.getString(R.string.e_delete) + "?")
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    FormBody.Builder builder = new FormBody.Builder();
                    builder.add("id", item.getAddress_id());
                    builder.add("token", UserUntil.getToken(mContext));
                    // Request code 0 with this adapter as callback; the reply arrives in
                    // responseSucceed below.
                    OkHttp.PostRequset(this, "apps/Address/del", builder, null, null, 0);
                })
                .setNegativeButton(R.string.cancle, null).show());
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            CommonUntil.Toast(mContext, jsonObject.optString("hint"));
            // Code "40000" means the delete worked and the list reloads; any other code only shows
            // the hint.
            if (jsonObject.optString("code").equals("40000")) {
                refresh.onRefresh();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
    }
}
