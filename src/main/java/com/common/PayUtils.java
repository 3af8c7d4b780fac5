package com.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.activity.ActivityConfirmOrder;
import com.activity.ActivityPaySuccess;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.entity.ConfirmOrderEntity;
import com.thirdpay.ThirdPay;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.obvaren.ajmh.R;

/**
 * Payment of orders. From the confirm screen ("ConfirmOrder"): the user picks a payment method,
 * the order is created from what that screen saved in preferences, then paid. From the order
 * list ("orderpay"): an existing order is paid. Payment "3" is the shop balance, paid by the
 * server; any other method goes to the payment app ({@link ThirdPay}). Paid orders open
 * ActivityPaySuccess with the order "id"; an unpaid one stays unpaid and a toast says so.
 */
public class PayUtils {
    /** Payment id of the shop balance. */
    private static final String BALANCE = "3";
    private static final int CREATE = 0, PAY = 1;
    private final Context context;
    private final String from;

    public PayUtils(Context context, String from) {
        this.context = context;
        this.from = from;
    }

    /** Lets the user choose one of the payments, then creates the order and pays it. */
    public void ind(List<ConfirmOrderEntity.ListBean.PaymentListBean> payments) {
        if (payments == null || payments.isEmpty()) {
            CommonUntil.Toast(context, context.getString(R.string.common_no_pay));
            return;
        }
        final String[] ids = new String[payments.size()];
        String[] names = new String[payments.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = payments.get(i).getPayment_id();
            names[i] = payments.get(i).getTitle();
        }
        new AlertDialog.Builder(context).setTitle(R.string.common_choose_pay)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createOrder(ids[which]);
                    }
                }).show();
    }

    /** Pays the existing order id with paymentId; type 4 is the order list's request. */
    public void initD(int type, String paymentId, String id) {
        pay(paymentId, id);
    }

    private void createOrder(final String paymentId) {
        LSharePreference p = LSharePreference.getInstance(context);
        String coupons = "";
        for (ConfirmOrderEntity.ListBean.OrderListBean order : ActivityConfirmOrder.mEntity.getList().getOrder_list()) {
            coupons += (coupons.isEmpty() ? "" : ",") + (order.getCouponId() == null ? "0" : order.getCouponId());
        }
        FormBody.Builder b = new FormBody.Builder()
                .add("token", UserUntil.getToken(context))
                .add("subid", p.getString("subid"))
                .add("nums", p.getString("num"))
                .add("address_id", p.getString("addressid"))
                .add("freight_id", p.getString("kdid"))
                .add("buyer_message", p.getString("buyermessade"))
                .add("type", p.getString("order_type"))
                .add("buy", p.getString("buy"))
                .add("group_no", p.getString("group_no"))
                .add("point", p.getString("point"))
                .add("score", p.getString("score"))
                .add("coupon_id", coupons)
                .add("payment_id", paymentId);
        OkHttp.PostRequset(new Reply(paymentId, null), "apps/order/add", b, null, null, CREATE);
    }

    private void pay(String paymentId, final String id) {
        if (BALANCE.equals(paymentId)) {
            FormBody.Builder b = new FormBody.Builder().add("token", UserUntil.getToken(context))
                    .add("id", id).add("payment_id", paymentId);
            OkHttp.PostRequset(new Reply(paymentId, id), "apps/order/pay", b, null, null, PAY);
        } else {
            ThirdPay.pay(paymentId, id, new ThirdPay.PayListener() {
                @Override
                public void onPayResult(boolean paid) {
                    done(paid ? id : null, context.getString(R.string.common_unpaid));
                }
            });
        }
    }

    /** id: the paid order, or null when unpaid (hint is then shown). */
    private void done(String id, String hint) {
        if (id != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            CommonUntil.StartActivity(context, ActivityPaySuccess.class, bundle);
        } else {
            CommonUntil.Toast(context, hint);
        }
        // the order exists now: the confirm screen must not create it again
        if ("ConfirmOrder".equals(from) && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** Reply of the order creation (id null) or of the balance payment of order id. */
    private class Reply implements IHttpRequest {
        private final String paymentId;
        private final String id;

        Reply(String paymentId, String id) {
            this.paymentId = paymentId;
            this.id = id;
        }

        @Override
        public void responseSucceed(int type, String json, Object parsed) {
            JSONObject o = null;
            try {
                o = JSON.parseObject(json);
            } catch (RuntimeException e) {
                // not JSON: treated as a refusal without hint
            }
            if (o == null) {
                o = new JSONObject();
            }
            boolean ok = "40000".equals(o.getString("code"));
            if (id == null) {
                JSONObject list = o.get("list") instanceof JSONObject ? o.getJSONObject("list") : null;
                if (ok && list != null && list.getString("order_id") != null) {
                    pay(paymentId, list.getString("order_id"));
                } else {
                    CommonUntil.Toast(context, o.getString("hint"));
                }
            } else {
                done(ok ? id : null, o.getString("hint"));
            }
        }

        @Override
        public void requestFailure(Request request, IOException e) {
            if (id == null) {
                CommonUntil.Toast(context, context.getString(R.string.common_timeout));
            } else {
                done(null, context.getString(R.string.common_timeout));
            }
        }
    }
}
