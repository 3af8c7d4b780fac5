package com.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.adapter.OrderManagerAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.UserUntil;
import com.entity.OrderManagerEntity;
import com.mvp.presenter.OrderManagePresenter;

import java.io.IOException;
import java.util.ArrayList;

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
        mPresenter = new OrderManagePresenter(context);
        startLoad(1);
        httpGetRequset(this, "apps/merchantsOrder/index?token=" + UserUntil.getToken(context), OrderManagerEntity.class, null, 0);
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        stopLoad();
        if (mClass == null) {
            return;
        }
        // 关闭订单的原因列表 list.reason
        ArrayList<String> reason = new ArrayList<>();
        JSONObject list = JSON.parseObject(json).getJSONObject("list");
        if (list != null && list.getJSONArray("reason") != null) {
            reason.addAll(list.getJSONArray("reason").toJavaList(String.class));
        }
        OrderManagerAdapter adapter = new OrderManagerAdapter(context, mPresenter, ((OrderManagerEntity) mClass).getList().getOrder_list(), reason);
        mPresenter.setAdapter(adapter);
        rv.setAdapter(adapter);
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast(e.getMessage());
    }
}
