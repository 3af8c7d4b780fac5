/*
 * Reuses the product grid's binding and click reporting for a detail page's recommended products;
 * the super call compiles only because RecommendBean extends BaseProductBean.
 */
package com.adapter;

import android.content.Context;

import com.entity.ProductDetailEntity;

import java.util.List;

/**
 * 商品详情页的推荐商品
 */
public class ProductDeatilAdapter extends ProductGroupAdapter {

    public interface OnItemClickLitener extends ProductGroupAdapter.OnItemClickLitener {
    }

    public ProductDeatilAdapter(Context context, List<ProductDetailEntity.ListBean.RecommendBean> list) {
        super(context, list);
    }
}
