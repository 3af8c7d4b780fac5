package com.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.activity.ActivityConfirmOrder;
import com.entity.ConfirmOrderEntity;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.obvaren.ajmh.R;

/**
 * Freight chooser of the confirm-order screen. The chosen freight becomes the first of its
 * order's list (the one submitted) and its label is shown on the order row.
 */
public class ExpressageUtils {
    private final Context context;

    public ExpressageUtils(Context context) {
        this.context = context;
    }

    /** freights: an order's freight list; position: that order's row in the confirm list. */
    public void isShowDialog(List<?> freights, final int position) {
        final ConfirmOrderEntity.ListBean.OrderListBean order = owner(freights);
        if (order == null || order.getFreight_list().isEmpty()) {
            return;
        }
        final String[] names = new String[order.getFreight_list().size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = order.getFreight_list().get(i).getFreight_title() + " ¥" + order.getFreight_list().get(i).getFreight_price();
        }
        new AlertDialog.Builder(context).setTitle(R.string.common_choose_freight)
                .setSingleChoiceItems(names, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // the company total carries the freight: take the old one off, add the new
                        BigDecimal t = new BigDecimal(order.getCompany_total_price())
                                .subtract(new BigDecimal(order.getFreight_list().get(0).getFreight_price()))
                                .add(new BigDecimal(order.getFreight_list().get(which).getFreight_price()));
                        order.setCompany_total_price(t.stripTrailingZeros().toPlainString());
                        Collections.swap(order.getFreight_list(), 0, which);
                        order.setCompany_price_kd(names[which]);
                        refresh(order, position);
                        dialog.dismiss();
                    }
                }).show();
    }

    /** The confirm screen's order that holds the given freight or coupon list. */
    static ConfirmOrderEntity.ListBean.OrderListBean owner(List<?> list) {
        if (ActivityConfirmOrder.mEntity.getList() != null) {
            for (ConfirmOrderEntity.ListBean.OrderListBean order : ActivityConfirmOrder.mEntity.getList().getOrder_list()) {
                if (order.getFreight_list() == list || order.getCoupon_list() == list) {
                    return order;
                }
            }
        }
        return null;
    }

    /** Rebinds the order row; its total restarts from the company total, as after loading. */
    static void refresh(ConfirmOrderEntity.ListBean.OrderListBean order, int position) {
        order.setCompany_total_price_item(order.getCompany_total_price());
        ActivityConfirmOrder activity = ActivityConfirmOrder.activityConfirmOrder;
        if (activity != null && activity.mAdapter != null) {
            activity.mAdapter.notifyItemChanged(position);
        }
    }
}
