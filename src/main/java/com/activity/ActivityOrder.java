/*
 * Lists the buyer's orders in a RecyclerView through OrderAdapter. The list is fetched in
 * refreshData, which runs on every onResume and whenever the adapter reports a change through the
 * RefreshData callback.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.adapter.OrderAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.OrderEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ajmh.R;

/**
 * 我的订单: 买家的订单列表, 订单有变化时重新加载
 */
public class ActivityOrder extends BaseActivity implements IHttpRequest, OrderAdapter.RefreshData {

    private RecyclerView rv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_list);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.e_order));
        rv = (RecyclerView) findViewById(R.id.e_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * onResume follows onCreate, so this also covers the first load, and it reloads after
     * returning from any screen that may have changed an order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * OrderAdapter calls this after an order changes, which triggers a fresh fetch.
     */
    @Override
    public void refreshData() {
        startLoad(1);
        httpGetRequset(this, "apps/order/index?token=" + UserUntil.getToken(context), OrderEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        stopLoad();
        // A null result keeps the current adapter; otherwise a new adapter replaces the list and
        // is wired back to this screen.
        if (mClass != null) {
            OrderAdapter adapter = new OrderAdapter(context, ((OrderEntity) mClass).getList().getOrder_list());
            adapter.setRefreshData(this);
            rv.setAdapter(adapter);
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast(e.getMessage());
    }
}
