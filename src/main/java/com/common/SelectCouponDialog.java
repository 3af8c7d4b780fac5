package com.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.entity.ConfirmOrderEntity;

import java.util.List;

import org.obvaren.ajmh.R;

/**
 * Coupon chooser of a confirm-order row: one of the order's coupons, or none (coupon id "0").
 * The choice is written into the order and the row is shown again.
 */
public class SelectCouponDialog {

    /** coupons: an order's coupon list; position: its row; couponId: the current choice. */
    public void initShow(Context context, List<?> coupons, final int position, String couponId) {
        final ConfirmOrderEntity.ListBean.OrderListBean order = ExpressageUtils.owner(coupons);
        if (order == null) {
            return;
        }
        final int n = order.getCoupon_list().size();
        final String[] names = new String[n + 1];
        int checked = n;
        for (int i = 0; i < n; i++) {
            names[i] = "¥ " + order.getCoupon_list().get(i).getMoney();
            if (order.getCoupon_list().get(i).getCoupon_id().equals(couponId)) {
                checked = i;
            }
        }
        names[n] = context.getString(R.string.tips_no_use_coupon);
        new AlertDialog.Builder(context).setTitle(R.string.common_choose_coupon)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which < n) {
                            order.setCouponId(order.getCoupon_list().get(which).getCoupon_id());
                            order.setPreferential_item(order.getCoupon_list().get(which).getMoney());
                            order.setPreferential(order.getCoupon_list().get(which).getMoney()); // the savings note
                        } else {
                            order.setCouponId("0");
                            order.setPreferential_item("");
                        }
                        order.setCouponName(names[which]);
                        ExpressageUtils.refresh(order, position);
                        dialog.dismiss();
                    }
                }).show();
    }
}
