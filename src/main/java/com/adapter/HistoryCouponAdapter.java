/*
 * Fills each e_item_coupon row of a BaseQuickAdapter list with a past coupon's title, condition,
 * time and amount.
 */
package com.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.HistoryCouponEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ajmh.R;

/**
 * 历史优惠券: 已使用或已过期的券, 价格灰色显示
 */
public class HistoryCouponAdapter extends BaseQuickAdapter<HistoryCouponEntity.ListBean.CouponListBean> {

    public HistoryCouponAdapter(Context context, List<HistoryCouponEntity.ListBean.CouponListBean> data) {
        super(R.layout.e_item_coupon, data);
        // mContext is the base adapter's field and is set here from the argument.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryCouponEntity.ListBean.CouponListBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.info, item.getCondition())
                .setText(R.id.e_time, item.getTime());
        TextViewPrice price = helper.getView(R.id.price);
        // Unlike the product grid, the amount uses TextViewPrice's four-argument form, and the
        // extra values are passed to it as they stand.
        price.setmPrice(item.getMoney(), 25, 13, false);
    }
}
