/*
 * Loads one merchant coupon by id, shows its first section in CouponManageDetailAdapter, and posts
 * all sections back when Save is tapped. Both requests use BaseActivity's HTTP helpers with this
 * activity as the callback. Request code 0 is the detail load and 1 is the save, and
 * responseSucceed dispatches on that code. A successful save posts RefreshCouponEvent on EventBus
 * and closes the screen.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import com.adapter.CouponManageDetailAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.CouponManageDetailEntity;
import com.friendcicle.RefreshCouponEvent;

import io.rong.eventbus.EventBus;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;

/**
 * 优惠券详情: 编辑优惠券各项(CouponManageDetailAdapter 写回 entity), 保存提交编辑后的值
 */
public class ActivityCouponManageDetail extends BaseActivity implements IHttpRequest {

    /**
     * Points to the live instance from onCreate until onDestroy, and is null outside that span.
     */
    public static ActivityCouponManageDetail activity = null;
    /**
     * Starts empty and is replaced only by a successful load with at least one section. save()
     * serialises this object's sections, including any edits the adapter made.
     */
    public CouponManageDetailEntity entity = new CouponManageDetailEntity();
    private String id = "";
    /**
     * Stays "" when the intent has no extras. The value "3" hides Save and is also handed to the
     * adapter.
     */
    private String type = "";
    private RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.e_list);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
            type = bundle.getString("type", "");
        }
        initToolBar((Toolbar) findViewById(R.id.toolbar), bundle == null ? "" : bundle.getString("title", ""));
        rv = (RecyclerView) findViewById(R.id.e_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        Button save = (Button) findViewById(R.id.e_btn);
        save.setText(R.string.e_save);
        // 已结束(type 3)的券只能查看
        save.setVisibility(type.equals("3") ? View.GONE : View.VISIBLE);
        save.setOnClickListener(v -> save());
        startLoad(1);
        // Request code 0 marks this as the detail load in responseSucceed.
        httpGetRequset(this, "apps/merchantsCoupon/detail?token=" + UserUntil.getToken(context) + "&id=" + id, CouponManageDetailEntity.class, null, 0);
    }

    private void save() {
        startLoad(1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        // The whole section list is sent as one JSON string field.
        builder.add("section", JSON.toJSONString(entity.getList().getSection()));
        // Request code 1; any non-zero code is handled as a save reply below.
        httpPostRequset(this, "apps/merchantsCoupon/save", builder, null, null, 1);
    }

    @Override
    public void responseSucceed(int requestCode, String json, Object mClass) {
        stopLoad();
        if (requestCode == 0) {
            // An empty or missing result keeps the default entity and sets no adapter, so the list
            // stays blank.
            if (mClass != null && ((CouponManageDetailEntity) mClass).getList().getSection().size() > 0) {
                entity = (CouponManageDetailEntity) mClass;
                rv.setAdapter(new CouponManageDetailAdapter(context, entity.getList().getSection().get(0), type));
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            Toast(jsonObject.optString("hint"));
            // Only code "40000" counts as success: listeners refresh and the screen closes. Any
            // other code shows the server's hint and leaves the edits in place.
            if (jsonObject.optString("code").equals("40000")) {
                EventBus.getDefault().post(new RefreshCouponEvent());
                finish();
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; loading has already stopped above.
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        // Network failures show the exception message and keep the screen open.
        Toast(e.getMessage());
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the static field never outlives this instance.
        activity = null;
        super.onDestroy();
    }
}
