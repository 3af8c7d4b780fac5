/*
 * After payment, fetches product suggestions for the order in the "id" extra and shows them in a
 * two-column grid through PaySuccessAdapter.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.adapter.PaySuccessAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.PaySuccessEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ajmh.R;

/**
 * 支付成功: 按订单 id 推荐商品
 */
public class ActivityPaySuccess extends BaseActivity implements IHttpRequest {

    private RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_list);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.e_pay_success));
        rv = (RecyclerView) findViewById(R.id.e_rv);
        // A span count of 2 lays the products out two per row.
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        startLoad(1);
        httpGetRequset(this, "apps/order/paySuccess?token=" + UserUntil.getToken(context) + "&id=" + getIntent().getStringExtra("id"), PaySuccessEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        stopLoad();
        // A null result leaves the grid empty.
        if (mClass != null) {
            rv.setAdapter(new PaySuccessAdapter(context, ((PaySuccessEntity) mClass).getList().getProduct_list()));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Failures only show the exception message.
        stopLoad();
        Toast(e.getMessage());
    }
}
