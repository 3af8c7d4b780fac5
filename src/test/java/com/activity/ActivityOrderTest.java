/*
 * Tests the buyer's order list over twelve seeded orders and holds static helpers that the seller
 * and detail tests reuse. list lays the activity out very tall so every row is bound. row fetches
 * a position's item view, and texts collects the visible labels under a view depth-first. tap
 * finds a label and clicks its nearest ancestor with a click listener, while dialogTap does the
 * same inside the newest dialog. state asks the server for an order's state, so the tests check
 * server effects as well as the screen: deletion, each state's buttons and what they start, a
 * reminder, refund cancelling and the two payment paths.
 */
package com.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.base.ShopCase;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's order list (OrderAdapter): rows by state, their buttons and what each one runs. */
public class ActivityOrderTest extends ShopCase {
    // seed orders, newest first: position -> order id (state)
    // 0:1012(0) 1:1011(9) 2:1010(5) 3:1009(4) 4:1008(7) 5:1007(6) 6:1006(3) 7:1005(8) 8:1004(2) 9:1003(1) 10:1002(11) 11:1001(0)

    private ActivityOrder open() {
        ActivityOrder a = Robolectric.buildActivity(ActivityOrder.class).setup().get();
        waitFor(() -> list(a).getAdapter() != null);
        return a;
    }

    /** The list after a layout pass, so that every row is bound. */
    static RecyclerView list(Activity a) {
        // 60000 pixels is enough for all rows to be bound. findViewHolderForAdapterPosition
        // returns null for an unbound position, and row would then fail on it.
        layout(a, 60000);
        return a.findViewById(R.id.e_rv);
    }

    static View row(Activity a, int position) {
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    /** Texts of the visible TextViews under v (buttons only, when buttons is set). */
    static List<String> texts(View v, boolean buttons) {
        List<String> out = new ArrayList<>();
        // A hidden subtree adds nothing, so hidden buttons are left out of label lists.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // A view's own text comes before its children's. In buttons mode only Button views count,
        // and empty texts are skipped.
        if (v instanceof TextView && (!buttons || v instanceof Button) && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i), buttons));
            }
        }
        return out;
    }

    /** Clicks the visible view showing text, or its nearest clickable parent. */
    static void tap(View root, String text) {
        View v = find(root, text);
        // Climbs to the nearest ancestor with a click listener. A label that is not found makes
        // find return null, and the test then fails here with a NullPointerException.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first, returning the first match and skipping hidden subtrees, so a hidden view with
     * the same label is never tapped.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        // Views that are not groups have no children, so the loop ends at once for them.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Taps text in the dialog on top. */
    static void dialogTap(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    String state(String id) throws Exception {
        // The state sits under list.order_detail.state of the detail reply and is compared as a
        // string.
        return get("apps/order/detail?id=" + id).getJSONObject("list").getJSONObject("order_detail").getString("state");
    }

    @Test
    public void listsOrdersAndDeletesOne() throws Exception {
        ActivityOrder a = open();
        assertEquals(12, list(a).getAdapter().getItemCount());
        // Row 11 is order 1001 in state 0; its texts run from shop and state through product,
        // total and buttons.
        assertEquals(Arrays.asList("安吉茶园旗舰店", "待付款", "安吉白茶 明前特级", "250g", "¥ 128.00", "×1",
                "共1件商品 合计:¥140.00(含运费¥12.00)", "付款", "删除订单", "联系商家"), texts(row(a, 11), false));
        tap(row(a, 11), "删除订单");
        dialogTap("确定");
        waitFor(() -> list(a).getAdapter().getItemCount() == 11);
        assertEquals("订单已删除", toast());
        // The deletion is checked on the server too: a detail request for 1001 now answers
        // "订单不存在".
        assertEquals("订单不存在", get("apps/order/detail?id=1001").getString("hint"));
    }

    @Test
    public void labelsByStateAndTheirActions() throws Exception {
        ActivityOrder a = open();
        // Indexed by position, with buttons only, matching the states in the seed table.
        String[][] want = {{"付款", "删除订单", "联系商家"}, {"删除订单", "联系商家"}, {"删除订单"}, {"提醒打款", "联系商家"},
                {"取消退款", "联系商家"}, {"取消退款", "联系商家"}, {"评价", "删除订单", "申请退款"}, {"查看物流", "删除订单"},
                {"申请退款"}, {"联系商家"}, {"申请退款"}, {"付款", "删除订单", "联系商家"}};
        for (int i = 0; i < want.length; i++) {
            assertEquals("row " + i, Arrays.asList(want[i]), texts(row(a, i), true));
        }
        tap(row(a, 9), "联系商家");
        // Contacting the seller opens a chat with the shop's target id and name.
        assertEquals("13900000002", RongIM.lastTargetId);
        assertEquals("安吉茶园旗舰店", RongIM.lastTitle);
        tap(row(a, 6), "评价");
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityComment.class.getName(), i.getComponent().getClassName());
        assertEquals("1006", i.getStringExtra("id"));
        assertEquals("1", i.getStringExtra("companyid"));
        // The review screen gets every product id of order 1006, "1" and "7", in order.
        assertEquals(Arrays.asList("1", "7"), i.getStringArrayListExtra("productid"));
        String[][] opens = {{"6", "申请退款", "1006"}, {"8", "申请退款", "1004"}, {"7", "查看物流", "1005"}};
        Class<?>[] target = {ActivityApplySubmit.class, ActivityApplySubmit.class, ActivityLogistics.class};
        for (int k = 0; k < opens.length; k++) {
            tap(row(a, Integer.parseInt(opens[k][0])), opens[k][1]);
            i = shadowOf(a).getNextStartedActivity();
            assertEquals(target[k].getName(), i.getComponent().getClassName());
            assertEquals(opens[k][2], i.getStringExtra("id"));
        }
        row(a, 3).findViewById(R.id.lin_company).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityCompanyIntroduce.class.getName(), i.getComponent().getClassName());
        assertEquals("1", i.getStringExtra("id"));

        // a reminder shows the hint and keeps the list; cancelling a refund reloads it
        RecyclerView.Adapter<?> before = list(a).getAdapter();
        // The reminder must keep the same adapter instance, while cancelling a refund must replace
        // it. The cancel also moves order 1007 back to state "1" on the server.
        tap(row(a, 3), "提醒打款");
        waitFor(() -> "已提醒商家打款".equals(toast()));
        settle();
        assertSame(before, list(a).getAdapter());
        tap(row(a, 5), "取消退款");
        dialogTap("确定");
        waitFor(() -> list(a).getAdapter() != before);
        assertEquals("已取消退款申请", toast());
        assertEquals("1", state("1007"));
        assertEquals(Arrays.asList("联系商家"), texts(row(a, 5), true));
    }

    @Test
    public void balancePaymentAsksFirst() throws Exception {
        ActivityOrder a = open();
        // Order 1001 pays from the balance and asks first. Cancelling closes the dialog, leaves
        // the state at "0" and starts nothing.
        tap(row(a, 11), "付款");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView(), false).contains("确定使用余额支付吗？"));
        dialogTap("取消");
        settle();
        assertFalse(d.isShowing());
        assertEquals("0", state("1001"));
        assertNull(shadowOf(a).getNextStartedActivity());

        tap(row(a, 11), "付款");
        // Confirming starts ActivityPaySuccess with the order id and sets the server state to "1".
        dialogTap("确定");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityPaySuccess.class.getName(), i.getComponent().getClassName());
        assertEquals("1001", i.getStringExtra("id"));
        assertEquals("1", state("1001"));

        // another payment (id 1) goes to the payment app without the dialog and stays unpaid
        Dialog last = ShadowDialog.getLatestDialog();
        // Row 0 is order 1012. The same dialog stays the latest, so none was shown, and the state
        // stays "0".
        tap(row(a, 0), "付款");
        waitFor(() -> "支付未完成，订单待付款".equals(toast()));
        assertSame(last, ShadowDialog.getLatestDialog());
        assertEquals("0", state("1012"));
    }
}
