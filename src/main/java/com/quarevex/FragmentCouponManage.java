/*
 * Shows one tab of the merchant coupon list and, in manage mode, deletes the checked coupons.
 * refresh reads the shared "coupon_manage_flag" preference to set manage mode, then requests the
 * list for this tab's type. The list reply (type 0) rebuilds the adapter with that mode. delete
 * sends the checked ids (type 1), and a successful delete posts a RefreshCouponEvent on EventBus.
 * Loads run when the activity is created and each time the tab becomes visible.
 */
package com.quarevex;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.adapter.CouponManageAdapter;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.CouponManageEntity;
import com.friendcicle.RefreshCouponEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;

/**
 * 优惠券管理的一页(参数 id: 1未开始 2进行中 3已结束); 管理模式下勾选后删除
 */
public class FragmentCouponManage extends BaseFragment implements IHttpRequest {

    /**
     * Tab type from the "id" argument, sent as the list request's type parameter.
     */
    private String id = "";
    /**
     * Compared with "true" and passed to the adapter as a string.
     */
    private String isEdit = "false";
    private RecyclerView rv;
    private Button btn;
    /**
     * Holds the last loaded list; delete reads the check marks from it.
     */
    private CouponManageEntity entity = new CouponManageEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.e_list, container, false);
        view.findViewById(R.id.toolbar).setVisibility(View.GONE);
        rv = (RecyclerView) view.findViewById(R.id.e_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        btn = (Button) view.findViewById(R.id.e_btn);
        btn.setText(R.string.e_delete);
        btn.setOnClickListener(v -> delete());
        if (getArguments() != null) {
            // Without arguments the type stays empty.
            id = getArguments().getString("id");
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 切换到本页: 等页面切换监听复位 coupon_manage_flag 后再重新加载
        if (isVisibleToUser && rv != null) {
            new Handler(Looper.getMainLooper()).post(this::refresh);
        }
    }

    /**
     * 按 coupon_manage_flag 切换管理模式并重新加载
     */
    public void refresh() {
        // The visibility callback can run before the view exists or after the fragment is
        // detached, so refresh needs both the view and the context.
        if (rv == null || context == null) {
            return;
        }
        isEdit = LSharePreference.getInstance(context).getString("coupon_manage_flag");
        // Anything other than "true", including a missing value, hides the delete button.
        btn.setVisibility(isEdit.equals("true") ? View.VISIBLE : View.GONE);
        httpGetRequset(this, "apps/merchantsCoupon/index?token=" + UserUntil.getToken(context) + "&type=" + id, CouponManageEntity.class, null, 0);
    }

    private void delete() {
        String ids = "";
        for (CouponManageEntity.ListBean.CouponListBean bean : entity.getList().getCoupon_list()) {
            if (bean.getCheck()) {
                // Comma-joins the checked ids, e.g. checked 3 and 7 give "3,7".
                ids = ids.equals("") ? bean.getCoupon_id() : ids + "," + bean.getCoupon_id();
            }
        }
        // When nothing is checked, the user is prompted and no request is sent.
        if (ids.equals("")) {
            Toast(getString(R.string.e_choose_coupon));
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", ids);
        OkHttp.PostRequset(this, "apps/merchantsCoupon/del", builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        if (type == 0) {
            // A null parse result keeps the previous entity, so the list is redrawn with the old
            // data.
            if (mClass != null) {
                entity = (CouponManageEntity) mClass;
            }
            // A new adapter is built on each load so that the current manage mode and tab type
            // reach it.
            rv.setAdapter(new CouponManageAdapter(context, entity.getList().getCoupon_list(), isEdit, id));
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // The delete reply's hint is toasted whatever the code.
            Toast(jsonObject.optString("hint"));
            if (jsonObject.optString("code").equals("40000")) {
                // 页面退出管理模式并刷新当前页
                EventBus.getDefault().post(new RefreshCouponEvent());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        Toast(e.getMessage());
    }
}
