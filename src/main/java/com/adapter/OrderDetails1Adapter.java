/*
 * Binds each product line of an order detail to a row showing name, spec, unit price, quantity,
 * product picture and an optional activity badge. Values come straight from the bean, with only a
 * currency and quantity prefix added.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.OrderDetailsEntity;

import java.util.List;

import org.obvaren.ajmh.R;

public class OrderDetails1Adapter extends BaseQuickAdapter<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> {
	private Context mContext;
	public OrderDetails1Adapter(Context context, List<OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean> data) {
		super(R.layout.recycleview_confirm_order_shop_item, data);
		mContext = context;
	}
	@Override
	protected void convert(BaseViewHolder baseViewHolder, OrderDetailsEntity.ListBean.OrderDetailBean.ProductListBean productListBean) {
		// Price gets a "¥ " prefix and quantity an "x" prefix, e.g. unit price 12.5 and count 2
		// show as "¥ 12.5" and "x2".
		baseViewHolder.setText(R.id.child_name, productListBean.getGoodname())
				.setText(R.id.child_type, productListBean.getSpec_info())
				.setText(R.id.child_price, "¥ " + productListBean.getUnitprice())
				.setText(R.id.child_count, "x" + productListBean.getNums());
		ImageLoad.getInstance().displayImage((ImageView)baseViewHolder.getView(R.id.img_child),productListBean.getGpic());
		// The activity badge is only loaded for a non-empty image string. Products without one
		// get a null load, which empties the badge view a recycled row may still show.
		if (!productListBean.getActivity_img().equals("")) {
			ImageLoad.getInstance().displayImage((ImageView)baseViewHolder.getView(R.id.iv_image), productListBean.getActivity_img());
		} else {
			ImageLoad.getInstance().displayImage((ImageView)baseViewHolder.getView(R.id.iv_image), null);
		}
	}
}
