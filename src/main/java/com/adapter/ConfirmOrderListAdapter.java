/*
 * Binds one product line inside a supplier group, showing name, spec, unit price, quantity,
 * picture and an optional activity badge; it keeps no state between binds.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.ImageLoad;
import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.ajmh.R;

public class ConfirmOrderListAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean> {

    private Context mContext;

    public ConfirmOrderListAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean> data) {
        super(R.layout.recycleview_confirm_order_shop_item, data);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ConfirmOrderEntity.ListBean.OrderListBean.ProductListBean productListBean) {
        // Price and quantity get fixed prefixes, e.g. unitprice "9.90" and nums "3" show "¥ 9.90"
        // and "x3".
        baseViewHolder
                .setText(R.id.child_name, productListBean.getGoodname())
                .setText(R.id.child_type, productListBean.getSpec_info())
                .setText(R.id.child_price, "¥ " + productListBean.getUnitprice())
                .setText(R.id.child_count, "x" + productListBean.getNums());
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.img_child), productListBean.getGpic());

        // The activity badge is loaded only when its URL is non-empty; else a null load empties
        // the badge a recycled row may still show. getActivity_img must not return null.
        if(!productListBean.getActivity_img().equals("")){
            ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.iv_image),productListBean.getActivity_img());
        }else{
            ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.iv_image),null);
        }
    }

}
