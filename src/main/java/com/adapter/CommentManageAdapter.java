/*
 * Lists a shop's products, each showing title, comment count, sales, price and image. Tapping a
 * row opens ActivityProductComment for that product.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.activity.ActivityProductComment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductManageNewEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ajmh.R;

/**
 * 评价管理: 店铺商品列表, 点击查看该商品的评价
 */
public class CommentManageAdapter extends BaseQuickAdapter<ProductManageNewEntity.ListBean.ProductListBean> {

    public CommentManageAdapter(Context context, List<ProductManageNewEntity.ListBean.ProductListBean> data) {
        super(R.layout.recyclerview_product_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageNewEntity.ListBean.ProductListBean item) {
        // tvContent shows the comment count, not a description.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getComment_num())
                .setText(R.id.tv_sale_num, item.getSale_num());
        ((TextViewPrice) helper.getView(R.id.tvmPrice)).setmPrice(item.getPrice());
        // The image is loaded through the shared ImageLoad instance.
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.ivImage), item.getImg());
        // The whole row is clickable, not just the image or title.
        helper.getConvertView().setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The product id is passed under the key "id".
            bundle.putString("id", item.getProduct_id());
            CommonUntil.StartActivity(mContext, ActivityProductComment.class, bundle);
        });
    }
}
