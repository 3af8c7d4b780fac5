/*
 * Lists the merchant's orders. OrderManagerAdapter draws the rows and OrderManagePresenter handles
 * the actions on them. The presenter is created first, and once data arrives the adapter and
 * presenter are handed to each other before the adapter is attached.
 */
package com.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.adapter.OrderManagerAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.OrderManagerEntity;
import com.mvp.presenter.OrderManagePresenter;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ajmh.R;

/**
 * 订单管理: 卖家的订单列表, 行内操作由 OrderManagePresenter 处理
 */
public class ActivityOrderManage extends BaseActivity implements IHttpRequest {

    private RecyclerView rv;
    private OrderManagePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_list);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.e_order_manage));
        rv = (RecyclerView) findViewById(R.id.e_rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Created before the request so it exists when the adapter is built in responseSucceed.
        mPresenter = new OrderManagePresenter(context);
        startLoad(1);
        httpGetRequset(this, "apps/merchantsOrder/index?token=" + UserUntil.getToken(context), OrderManagerEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        stopLoad();
        // A null result leaves the list empty.
        if (mClass == null) {
            return;
        }
        OrderManagerEntity.ListBean list = ((OrderManagerEntity) mClass).getList();
        // The server's reason list is passed along with the orders.
        OrderManagerAdapter adapter = new OrderManagerAdapter(context, mPresenter, list.getOrder_list(), list.getReason());
        // The presenter needs the adapter to reach the rows it acts on.
        mPresenter.setAdapter(adapter);
        rv.setAdapter(adapter);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast(e.getMessage());
    }
}
