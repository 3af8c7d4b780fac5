/*
 * Binds product cards on the pay-success screen. Each card shows the title, short title, sales
 * count and price, and loads a square image sized from the screen width. Tapping a card opens the
 * product detail for that product id.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.entity.PaySuccessEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ajmh.R;

public class PaySuccessAdapter extends BaseQuickAdapter<PaySuccessEntity.ListBean.ProductListBean> {

    private Context mContext;

    public PaySuccessAdapter(Context context, List<PaySuccessEntity.ListBean.ProductListBean> data) {
        super(R.layout.recyclerview_product_item, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PaySuccessEntity.ListBean.ProductListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getShort_title())
                .setText(R.id.tv_sale_num, item.getSale_num());
        TextViewPrice tv_price=helper.getView(R.id.tvmPrice);
        tv_price.setmPrice(item.getPrice());
        // Width and height are both half the screen width minus dip2px(mContext, 6). For example,
        // with a 1080-pixel screen and dip2px returning 18, each side is 540 - 18 = 522.
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getImg(), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        // The whole card view is clickable. Only the product id goes into the bundle passed to
        // GoToActivity.gotoProductDetail.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getProduct_id());
                GoToActivity.gotoProductDetail(mContext, bundle);
            }
        });
    }
}
