/*
 * Fetches one order by the id intent extra and lists its products through OrderDetails1Adapter. A
 * single GET fires in onCreate; a failure shows a toast and leaves the list empty.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.adapter.OrderDetails1Adapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.OrderDetailsEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ajmh.R;

/**
 * 订单详情: 订单的商品列表
 */
public class ActivityOrderDetails extends BaseActivity implements IHttpRequest {

    private RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_list);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.e_order_detail));
        rv = (RecyclerView) findViewById(R.id.e_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        startLoad(1);
        // The order id comes from the "id" extra set by the opening screen.
        httpGetRequset(this, "apps/order/detail?token=" + UserUntil.getToken(context) + "&id=" + getIntent().getStringExtra("id"), OrderDetailsEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        stopLoad();
        // A null result leaves the list without an adapter.
        if (mClass != null) {
            rv.setAdapter(new OrderDetails1Adapter(context, ((OrderDetailsEntity) mClass).getList().getOrder_detail().getProduct_list()));
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast(e.getMessage());
    }
}
