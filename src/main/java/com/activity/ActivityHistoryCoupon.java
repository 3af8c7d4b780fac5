/*
 * Loads a paged list of past coupons for the user's token and a type taken from the intent extras.
 * onCreate shows the swipe spinner and calls onRefresh to request page 1. responseSucceed receives
 * the parsed HistoryCouponEntity and, depending on flag, replaces the list or appends to it. The
 * adapter's load-more callback raises page and sets flag before requesting.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.HistoryCouponAdapter;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.HistoryCouponEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.ActivityHistoryCouponBinding;

/**
 * 历史优惠券
 */
public class ActivityHistoryCoupon extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private ActivityHistoryCouponBinding mBinding = null;
    private HistoryCouponAdapter mAdapter = null;
    /**
     * Prefix only; initData appends the token, type and page.
     */
    private static final String MURL = "apps/member/couponList?token=";
    private boolean flag = false;
    private int page = 1;
    private String type = "";

    private HistoryCouponEntity mEntity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_history_coupon);
        initToolBar(mBinding.toolbar, getString(R.string.title_coupon_history));
        initView();
        onRefresh();
    }

    private void initView() {
        // The intent must carry extras, since getExtras is dereferenced directly.
        type = getIntent().getExtras().getString("type");
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Created with no data; it is attached to the RecyclerView only in getUrlData, after the
        // first successful reply.
        mAdapter = new HistoryCouponAdapter(context, null);
        mBinding.swipe.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        CommonUntil.setRefreshing(mBinding.swipe, true);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
    }

    private void initData(int page) {
        httpGetRequset(this, MURL + UserUntil.getToken(context) + "&type=" + type + "&page=" + page, HistoryCouponEntity.class, mBinding.swipe, 0);
    }

    @Override
    public void onRefresh() {
        page = 1;
        flag = false;
        initData(page);
    }

    @Override
    public void responseSucceed(int requestCode, String json, Object mClass) {
        // mClass is the object parsed from the reply as the class passed to httpGetRequset.
        mEntity = (HistoryCouponEntity) mClass;
        if (!flag) {
            getUrlData();
        } else {
            getUrlAddData();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed load-more ends the loading row; only a refresh (page 1) loads again.
        if (flag) {
            mAdapter.loadComplete();
        }
        Toast(e.getMessage());
    }

    private void getUrlAddData() {
        mAdapter.addData(mEntity.getList().getCoupon_list());
        // An empty page ends load-more and adds item_head as an end footer; the next refresh
        // removes it in getUrlData.
        if (mEntity.getList().getCoupon_list().size() == 0) {
            mAdapter.loadComplete();
            View view = View.inflate(context, R.layout.item_head, null);
            mAdapter.addFooterView(view);
        }
    }

    private void getUrlData() {
        mAdapter.setNewData(mEntity.getList().getCoupon_list());
        mBinding.rvView.setAdapter(mAdapter);
        // Clears any end footer left from an earlier load-more, so a refreshed list can page
        // again.
        mAdapter.removeAllFooterView();
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        flag = true;
        initData(page);
    }
}
