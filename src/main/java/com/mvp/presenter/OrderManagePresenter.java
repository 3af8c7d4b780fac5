/*
 * Shows the seller's order-action dialogs and sends each confirmed action as a form POST to
 * "apps/merchantsOrder/" plus an action name. Each public method builds an input, choice or
 * confirm dialog with the shared helpers. The dialog's OK callback calls post with the row
 * position, the order id and at most one extra field; tips posts at once. post toasts the server's
 * hint and, only when code is "40000", hands the reply's "list" object to update, which rewrites
 * that row in the adapter. setAdapter must be called before a reply arrives, or update does
 * nothing.
 */
package com.mvp.presenter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import com.adapter.OrderManagerAdapter;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.OrderManagerEntity;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;

/**
 * 卖家订单操作: 每个操作提交到服务器, 提示服务器的 hint, 成功后更新该行订单
 * type 为 OrderManagerAdapter 传入的操作号: 1改价 2关闭 3备注 5同意退款 7提醒 8同意打款 9审核通过 10核销
 */
public class OrderManagePresenter {

    /**
     * Path prefix; post appends the action name, e.g. "apps/merchantsOrder/changePrice".
     */
    private static final String URL = "apps/merchantsOrder/";

    private Context mContext;
    private OrderManagerAdapter mAdapter;

    public OrderManagePresenter(Context context) {
        this.mContext = context;
    }

    public void setAdapter(OrderManagerAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void showDialogChangePrice(int type, int position, String id, String price, String freight, String payPrice) {
        EditText et = input(price, true);
        // The field is read when OK is pressed, so whatever the user typed is sent as "price", not
        // the starting value.
        dialog(R.string.e_change_price, et, () -> post(type, position, "changePrice", id, "price", et.getText().toString()));
    }

    public void showDialogClose(int type, int position, String id, List<String> reason) {
        // Each reason string becomes one list item; tapping one posts it as "reason" straight
        // away, with no confirm step.
        String[] items = reason.toArray(new String[0]);
        new AlertDialog.Builder(mContext).setTitle(R.string.e_close_order)
                .setItems(items, (d, which) -> post(type, position, "close", id, "reason", items[which]))
                .setNegativeButton(R.string.cancle, null).show();
    }

    public void showDialogEdit(int type, int position, String id, String remark) {
        EditText et = input(remark, false);
        dialog(R.string.e_remark, et, () -> post(type, position, "remark", id, "remark", et.getText().toString()));
    }

    public void showDialogEditRefund(int type, int position, String id, Double price) {
        EditText et = input(String.valueOf(price), true);
        dialog(R.string.tips_agree_dakuang, et, () -> post(type, position, "refundMoney", id, "money", et.getText().toString()));
    }

    public void showDialogTips(int type, int position, String id, String msg) {
        // An empty msg falls back to the agree-refund prompt with a question mark; the POST itself
        // carries only token and id.
        confirm(msg.equals("") ? mContext.getString(R.string.tips_agree_refund) + "?" : msg, () -> post(type, position, "agreeRefund", id, null, null));
    }

    public void confirmOrder(int type, int position, String id) {
        confirm(mContext.getString(R.string.e_confirm_order), () -> post(type, position, "confirm", id, null, null));
    }

    public void hexiao(int type, int position, String id) {
        confirm(mContext.getString(R.string.e_hexiao), () -> post(type, position, "hexiao", id, null, null));
    }

    public void tips(int type, int position, String id) {
        // Posts immediately without a dialog.
        post(type, position, "remind", id, null, null);
    }

    private EditText input(String text, boolean number) {
        EditText et = new EditText(mContext);
        et.setText(text);
        if (number) {
            // Decimal number keyboard for price and money fields; remarks keep the default text
            // input.
            et.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        return et;
    }

    private void dialog(int title, EditText et, Runnable ok) {
        new AlertDialog.Builder(mContext).setTitle(title).setView(et)
                .setPositiveButton(R.string.confirm, (d, w) -> ok.run())
                .setNegativeButton(R.string.cancle, null).show();
    }

    private void confirm(String msg, Runnable ok) {
        new AlertDialog.Builder(mContext).setMessage(msg)
                .setPositiveButton(R.string.confirm, (d, w) -> ok.run())
                .setNegativeButton(R.string.cancle, null).show();
    }

    /**
     * type is not used to build the form; it is forwarded as the last argument to
     * OkHttp.PostRequset. key and value go in together, so a null key sends token and id only.
     */
    private void post(final int type, final int position, String action, String id, String key, final String value) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(mContext));
        builder.add("id", id);
        if (key != null) {
            builder.add(key, value);
        }
        OkHttp.PostRequset(new IHttpRequest() {
            @Override
            public void responseSucceed(int requestCode, String json, Object parsed) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The hint is toasted on every reply, success or not; a reply without a hint
                    // shows an empty toast.
                    CommonUntil.Toast(mContext, jsonObject.optString("hint"));
                    // Only code "40000" refreshes the row; any other code leaves the list
                    // unchanged.
                    if (jsonObject.optString("code").equals("40000")) {
                        update(position, jsonObject.optJSONObject("list"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Request request, IOException e) {
                // Network failures only show the exception message; the row is not touched.
                CommonUntil.Toast(mContext, e.getMessage());
            }
        }, URL + action, builder, null, null, type);
    }

    /**
     * 操作成功后按服务器回复的订单 (list) 更新该行: 状态 (如同意退款 6→4, 打款 4→9), 改后的价格 (含运费), 备注, 合计
     */
    private void update(int position, JSONObject reply) {
        // A stale position (the list was reloaded after the dialog opened) or a missing "list"
        // object is ignored rather than throwing.
        if (mAdapter == null || reply == null || position < 0 || position >= mAdapter.getData().size()) {
            return;
        }
        OrderManagerEntity.ListBean.OrderListBean order = mAdapter.getData().get(position);
        // Each field falls back to the row's current value, so a reply like {"state":"4"} changes
        // the state and leaves status, price, remark and totals as they were.
        order.setState(reply.optString("state", order.getState()));
        order.setStatus(reply.optString("status", order.getStatus()));
        order.setPay_price(reply.optString("pay_price", order.getPay_price()));
        order.setRemark(reply.optString("remark", order.getRemark()));
        order.setOrder_bottom(reply.optString("order_bottom", order.getOrder_bottom()));
        // Redraws only this row.
        mAdapter.notifyItemChanged(position);
    }
}
