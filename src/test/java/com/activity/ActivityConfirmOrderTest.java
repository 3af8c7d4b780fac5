/*
 * Tests for the order confirmation screen. It opens from product extras or from a cart "subid"
 * list. Its list is an address row followed by one row per company, and the total comes from
 * price, freight, coupon and points. Submitting goes through a payment choice dialog. Several
 * views are read through static fields of ActivityConfirmOrder, so the previous screen is
 * destroyed in open and in close to reset them. Results are checked against the server's order
 * endpoints through get.
 */
package com.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.base.ShopCase;
import com.thirdpay.ThirdPay;

import org.junit.After;
import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The confirm-order screen as product detail and web links open it, with payment through PayUtils. */
public class ActivityConfirmOrderTest extends ShopCase {
    /**
     * The controller is kept so that the screen can be destroyed.
     */
    private ActivityController<ActivityConfirmOrder> screen;
    private ActivityConfirmOrder a;
    private RecyclerView rv;

    @After
    public void close() {
        if (screen != null) {
            screen.destroy(); // resets the screen's statics (points box)
        }
    }

    /** Opens the screen with extras given as name, value pairs and waits for the confirm data. */
    private void open(String... extras) {
        Intent i = new Intent(app(), ActivityConfirmOrder.class);
        // Reads name, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        if (screen != null) {
            // The previous screen is destroyed before the next is built, because the screens share
            // static views.
            screen.destroy();
        }
        screen = Robolectric.buildActivity(ActivityConfirmOrder.class, i).setup();
        a = screen.get();
        rv = a.findViewById(R.id.rv_view);
        // Either the data arrives or the screen refuses with a toast, as in the sold-out case.
        waitFor(() -> rv.getAdapter() != null || toast() != null);
        show();
    }

    /** Lays the screen out and lets row animations end, so the rows show their bound state. */
    private void show() {
        show(a);
    }

    /**
     * Runs layout and a one-second idle of the main looper twice, so work posted during the first
     * pass also runs and gets laid out.
     */
    private void show(android.app.Activity shown) {
        for (int k = 0; k < 2; k++) {
            layout(shown, 1920);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** A view of the first company's order row (row 0 is the address head). */
    private <T extends View> T order(int id) {
        // Position 1 exists only after the list has been laid out.
        return rv.findViewHolderForAdapterPosition(1).itemView.findViewById(id);
    }

    private String text(TextView v) {
        return v.getText().toString();
    }

    /** Taps a row or field that opens a choice dialog, then picks item `which`. */
    private void choose(View opener, int which) {
        opener.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        show();
    }

    /** The address picker's answer, as onActivityResult gets it. */
    private void picked(String ids, String info) {
        a.findViewById(R.id.ll_address).performClick();
        // The started intent is passed back, so the result answers that same request.
        Intent asked = shadowOf(a).getNextStartedActivity();
        // Result code 0 is what the picker itself returns.
        shadowOf(a).receiveResult(asked, 0,
                new Intent().putExtra("address_id", ids).putExtra("info", info));
    }

    private void submit() {
        a.findViewById(R.id.btn_submit_order).performClick();
    }

    @Test
    public void buyPickAddressSubmitAndPayByBalance() throws Exception {
        open("id", "1", "nums", "1", "operate", "2", "specid", "11");
        assertEquals("安吉白茶 明前特级", text(order(R.id.child_name)));
        assertEquals("顺丰快递 ¥12.00", text(order(R.id.tv_kd_price)));
        assertEquals(View.GONE, order(R.id.time1).getVisibility()); // activity_type "1": no date
        assertEquals("130.0", text(ActivityConfirmOrder.mTvPay)); // 128 + 12 freight - 10 coupon

        a.findViewById(R.id.ll_address).performClick();
        // Request code 0 is the address request.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Cleared so that the next started activity seen is the payment success screen.
        shadowOf(a).clearNextStartedActivities();
        assertEquals(0, r.requestCode);
        Intent asked = r.intent;
        // Runs the real picker activity with the exact intent this screen started.
        ActivityAddress pick = Robolectric.buildActivity(ActivityAddress.class, asked).setup().get();
        RecyclerView list = ActivityAddressTest.rows(this::waitFor, pick, 2);
        ActivityAddressTest.row(list, 0, R.id.e_check).performClick();
        later();
        pick.findViewById(R.id.confirm).performClick();
        // Hands the picker's own code and data back to the screen.
        shadowOf(a).receiveResult(asked, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertTrue(text(a.findViewById(R.id.tv_name_phone)).contains("李明"));

        // The submit button opens the payment choice dialog; item 0 is balance payment.
        choose(a.findViewById(R.id.btn_submit_order), 0); // 余额支付
        // Payment finishes later, so the test waits for the success screen to be started.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent paid = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityPaySuccess.class.getName(), paid.getComponent().getClassName());
        JSONObject o = get("apps/order/detail?id=" + paid.getStringExtra("id")).getJSONObject("list").getJSONObject("order_detail");
        assertEquals("1", o.getString("state")); // paid: 待发货
        assertEquals("130.00", o.getString("pay_price"));
        assertEquals("李明", o.getString("name"));

        // the paid screen recommends products; a tap opens one
        ActivityPaySuccess done = Robolectric.buildActivity(ActivityPaySuccess.class, paid).setup().get();
        RecyclerView grid = done.findViewById(R.id.e_rv);
        waitFor(() -> grid.getAdapter() != null);
        show(done);
        // The first recommended product from the server must be the one opened by the grid's first
        // item.
        String first = get("apps/order/paySuccess?id=" + paid.getStringExtra("id")).getJSONObject("list").getJSONArray("product_list").getJSONObject(0).getString("product_id");
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent product = shadowOf(done).getNextStartedActivity();
        assertEquals(ActivityProductDetail.class.getName(), product.getComponent().getClassName());
        assertEquals(first, product.getStringExtra("id"));
    }

    @Test
    public void couponFreightAndPointsMakeTheTotalTheServerCharges() throws Exception {
        open("id", "1", "nums", "1", "operate", "2", "specid", "11");
        ((EditText) order(R.id.edit_liu)).setText("周末送"); // kept while the row is bound anew below
        assertEquals("¥ 10.00", text(order(R.id.tv_youhui_price))); // first coupon by default
        assertEquals("(已优惠 ¥10.00)", text(order(R.id.tv_instructions)));
        assertEquals("可用1200积分抵扣12.00元", text(ActivityConfirmOrder.mBottomBinding.tvIntegral));
        // Ticking the box takes the points off the total.
        ActivityConfirmOrder.mBottomBinding.cbxIntegral.performClick();
        show();
        assertEquals("118.0", text(ActivityConfirmOrder.mTvPay)); // 130 less 12.00 of points
        choose(order(R.id.ll_expressage), 1);
        assertEquals("到店自提 ¥0.00", text(order(R.id.tv_kd_price)));
        assertEquals("¥ 118.0", text(order(R.id.tv_heji_price))); // 128 - 10, freight free
        // 118 goods minus 12 of points gives 106.
        assertEquals("106.0", text(ActivityConfirmOrder.mTvPay));
        choose(order(R.id.ll_coupon), 1);
        assertEquals("不使用优惠券", text(order(R.id.tv_youhui_price)));
        assertEquals("", text(order(R.id.tv_instructions)));
        // Without the coupon: 128 goods plus 0 freight minus 12 of points gives 116.
        assertEquals("116.0", text(ActivityConfirmOrder.mTvPay));

        // a payment app answers unpaid: the order the server made stays unpaid at that total
        picked("1", "李明");
        // ThirdPay's statics are reset so the wait sees this order only.
        ThirdPay.lastOrderId = null;
        choose(a.findViewById(R.id.btn_submit_order), 1); // 支付宝
        waitFor(() -> ThirdPay.lastOrderId != null && toast() != null);
        assertEquals("支付未完成，订单待付款", toast());
        // The second dialog item is sent as payment id "1".
        assertEquals("1", ThirdPay.lastPaymentId);
        JSONObject o = get("apps/order/detail?id=" + ThirdPay.lastOrderId).getJSONObject("list").getJSONObject("order_detail");
        assertEquals("0", o.getString("state"));
        assertEquals("116.00", o.getString("pay_price"));
        // The message typed before the rows were bound anew still reaches the order.
        assertEquals("周末送", o.getString("buyer_message"));
        // An unpaid order opens no success screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void couponRowShowsOnAViewThatHadNone() {
        open("subid", "1,2"); // company 1 with a coupon, company 2 with none
        choose(rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_expressage), 0);
        choose(order(R.id.ll_expressage), 1); // company 1's row is bound anew on company 2's old view
        // The coupon row must be made visible again and not stay GONE from company 2's binding.
        assertEquals(View.VISIBLE, order(R.id.ll_coupon).getVisibility());
    }

    @Test
    public void balanceTooLowLeavesTheOrderUnpaid() throws Exception {
        open("id", "1", "nums", "3", "operate", "2", "specid", "12"); // 3 x 238 > 500
        picked("1", "李明");
        choose(a.findViewById(R.id.btn_submit_order), 0);
        // 3 x 238 = 714 exceeds the balance of 500, so the order stays unpaid.
        waitFor(() -> toast() != null);
        assertEquals("余额不足，当前余额¥500.00", toast());
        // The newest order comes first in the list and still has state 0.
        JSONObject last = get("apps/order/index?").getJSONObject("list").getJSONArray("order_list").getJSONObject(0);
        assertEquals("0", last.getString("state"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void submitRefusals() throws Exception {
        open("id", "3", "nums", "1", "operate", "2", "specid", "31"); // a booking: the date is asked
        assertEquals(View.VISIBLE, order(R.id.time1).getVisibility());
        // The checks come in this order: contact first, then contact count, then date.
        submit();
        assertEquals("请选择联系人", toast());
        picked("1,2", "李明   共2位联系人");
        submit();
        // Two contacts for one item is refused.
        assertEquals("联系人数量不能大于商品数量", toast());
        picked("1", "李明");
        submit();
        assertEquals("请选择时间", toast());
        order(R.id.time1).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        show();
        Calendar c = Calendar.getInstance();
        // Confirming the dialog without changing it stores today's date as year, month and day.
        assertEquals(String.format("%tY年%<tm月%<td日", c), text(order(R.id.time1)));
        submit();
        // Once every check passes, the payment dialog opens.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString().startsWith("余额支付"));

        // the server's flag: a booking bought together with other goods
        String sub = get("apps/cart/add?id=9&nums=1").getJSONObject("list").getString("subid");
        // Orders cart entry 1 together with the new entry.
        open("subid", "1," + sub);
        picked("1", "李明");
        submit();
        assertEquals("预约类商品请单独下单", toast());
    }

    @Test
    public void cannotOrderShowsTheHintAndDisablesSubmit() {
        open("id", "7", "nums", "1", "operate", "2", "specid", ""); // sold out
        assertEquals("库存不足", toast());
        // Besides the hint, the submit button is disabled.
        assertFalse(a.findViewById(R.id.btn_submit_order).isEnabled());
    }
}
