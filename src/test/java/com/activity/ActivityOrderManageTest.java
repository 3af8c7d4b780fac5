/*
 * Tests the seller's order list over eleven seeded orders, whose positions and states the table
 * below gives. open signs in as SELLER and waits for the adapter. bar reads a row's action labels
 * as the texts after its tv_money total line. input finds the text field of the topmost dialog,
 * and done waits for a given toast. Each test taps a row's action, answers the dialog through
 * dialogTap, then checks the toast, the row's state label and its new action bar. The actions
 * covered are confirming, refunds, verification, notes, closing and price changes.
 */
package com.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.base.ShopCase;

import io.rong.imkit.RongIM;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static com.activity.ActivityOrderTest.dialogTap;
import static com.activity.ActivityOrderTest.list;
import static com.activity.ActivityOrderTest.row;
import static com.activity.ActivityOrderTest.tap;
import static com.activity.ActivityOrderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The seller's order list (OrderManagerAdapter + OrderManagePresenter): one action bar a state. */
public class ActivityOrderManageTest extends ShopCase {
    // seed orders of shop 1, newest first: position -> order id (state)
    // 0:1011(9) 1:1010(5) 2:1009(4) 3:1008(7) 4:1007(6) 5:1006(3) 6:1005(8) 7:1004(2) 8:1003(1) 9:1002(11) 10:1001(0)

    private ActivityOrderManage open() {
        signIn(SELLER);
        ActivityOrderManage a = Robolectric.buildActivity(ActivityOrderManage.class).setup().get();
        waitFor(() -> list(a).getAdapter() != null);
        return a;
    }

    /** The labels of the row's action bar (what follows the bottom line). */
    private static List<String> bar(ActivityOrderManage a, int position) {
        List<String> t = texts(row(a, position), false);
        // indexOf takes the first text equal to the total line. For row 7, that line is "共1件商品
        // 合计:¥179.00(含运费¥0.00)", so the bar is [同意, 拒绝, 备注, 联系买家]. If the total were missing,
        // indexOf gives -1 and the whole row comes back.
        return t.subList(t.indexOf(bottom(a, position)) + 1, t.size());
    }

    private static String bottom(ActivityOrderManage a, int position) {
        return ((TextView) row(a, position).findViewById(R.id.tv_money)).getText().toString();
    }

    private static List<String> l(String... s) {
        return Arrays.asList(s);
    }

    private static EditText input() {
        // Reads the latest dialog, so it must be called while the dialog opened by the last tap is
        // still the newest one.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
    }

    private void done(String hint) {
        waitFor(() -> hint.equals(toast()));
    }

    @Test
    public void listsOrdersAndConfirmsOne() {
        ActivityOrderManage a = open();
        assertEquals(11, list(a).getAdapter().getItemCount());
        List<String> t = texts(row(a, 7), false);
        // The first three texts are the buyer, the state label and the order id; the text at index
        // 3 is not checked.
        assertEquals(l("李明", "待确认", "1004"), t.subList(0, 3));
        assertEquals(l("火锅四人欢聚团购套餐", "¥ 179.00", "×1", "共1件商品 合计:¥179.00(含运费¥0.00)", "同意", "拒绝", "备注", "联系买家"),
                t.subList(4, t.size()));
        tap(row(a, 7), "同意");
        dialogTap("确定");
        done("订单已确认");
        assertEquals("待发货", texts(row(a, 7), false).get(1));
        assertEquals(l("发货", "备注", "联系买家"), bar(a, 7));
    }

    @Test
    public void actionBarsByStateAndTheirActions() {
        ActivityOrderManage a = open();
        // Indexed by adapter position, so each entry pairs with the state in the seed table: row 0
        // is order 1011 in state 9, and so on.
        List<?>[] want = {l("备注"), l("备注"), l("同意打款", "联系买家"), l("联系买家"), l("同意退款", "拒绝", "联系买家"),
                l("备注", "提醒评价", "核销", "联系买家"), l("备注", "查看物流"), l("同意", "拒绝", "备注", "联系买家"),
                l("发货", "备注", "联系买家"), l("备注", "联系买家"), l("备注", "联系买家")};
        for (int i = 0; i < want.length; i++) {
            assertEquals("row " + i, want[i], bar(a, i));
        }
        // Each entry holds the row position, the label to tap, the expected "id" extra and the
        // expected "title" extra, which is null where none is sent.
        String[][] opens = {{"7", "拒绝", "1004", "拒绝确认"}, {"4", "拒绝", "1007", "拒绝退款"}, {"8", "发货", "1003", null},
                {"6", "查看物流", "1005", null}};
        Class<?>[] target = {ActivityRefuseRefund.class, ActivityRefuseRefund.class, ActivityOrderDelivery.class, ActivityLogistics.class};
        for (int k = 0; k < opens.length; k++) {
            tap(row(a, Integer.parseInt(opens[k][0])), opens[k][1]);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(target[k].getName(), i.getComponent().getClassName());
            assertEquals(opens[k][2], i.getStringExtra("id"));
            assertEquals(opens[k][3], i.getStringExtra("title"));
        }
        row(a, 10).findViewById(R.id.lin_product).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityOrderManageDetail.class.getName(), i.getComponent().getClassName());
        // The detail screen gets the order's paid total, 140.00, and its freight, 12.00, as
        // strings.
        assertEquals(l("1001", "140.00", "12.00"), l(i.getStringExtra("id"), i.getStringExtra("pay_price"), i.getStringExtra("freight_price")));
        assertEquals(l("买家不想买了", "买家信息填写错误", "商品缺货", "其他原因"), i.getStringArrayListExtra("reasonlist"));
        tap(row(a, 10), "联系买家");
        // Contacting the buyer opens a chat titled with the buyer's name taken from the row.
        assertEquals("李明", RongIM.lastTitle);

        tap(row(a, 5), "提醒评价");
        done("已提醒买家评价");
        tap(row(a, 5), "核销");
        dialogTap("确定");
        done("核销成功");
        // a second verification is refused: the hint shows and the row stays
        tap(row(a, 5), "核销");
        dialogTap("确定");
        done("该订单已核销");
        assertEquals(want[5], bar(a, 5));

        // A saved note is shown again, prefilled, the next time the note dialog opens.
        tap(row(a, 10), "备注");
        input().setText("周末送达");
        dialogTap("确定");
        done("备注已保存");
        tap(row(a, 10), "备注");
        assertEquals("周末送达", input().getText().toString());
        dialogTap("取消");

        // close (its button is hidden by the adapter, its listener set): a reason from the list
        row(a, 10).findViewById(R.id.lin_waitpay_close).performClick();
        ListView reasons = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // Item 2 is the third reason, "商品缺货". Closing turns the row's state into "已关闭" and leaves
        // only the note action.
        reasons.performItemClick(null, 2, 2);
        done("订单已关闭");
        assertEquals("已关闭", texts(row(a, 10), false).get(1));
        assertEquals(l("备注"), bar(a, 10));
    }

    @Test
    public void refundRowFollowsTheServer() {
        ActivityOrderManage a = open();
        // Order 1007 goes from refund requested to "退款待打款", then to "已退款" after payment. The
        // payment dialog is prefilled with the amount 69.
        tap(row(a, 4), "同意退款");
        dialogTap("确定");
        done("已同意退款，请尽快打款");
        assertEquals("退款待打款", texts(row(a, 4), false).get(1));
        assertEquals(l("同意打款", "联系买家"), bar(a, 4));
        tap(row(a, 4), "同意打款");
        assertEquals(69.0, Double.parseDouble(input().getText().toString()), 0);
        dialogTap("确定");
        done("退款已打到买家余额");
        assertEquals("已退款", texts(row(a, 4), false).get(1));
        assertEquals(l("备注"), bar(a, 4));
    }

    @Test
    public void changePriceIsThePriceLessFreight() {
        ActivityOrderManage a = open();
        row(a, 10).findViewById(R.id.lin_waitpay_changeprice).performClick();
        assertEquals("128.00", input().getText().toString());
        input().setText("99.999");
        dialogTap("确定");
        done("请输入正确的价格");
        assertEquals("共1件商品 合计:¥140.00(含运费¥12.00)", bottom(a, 10));
        row(a, 10).findViewById(R.id.lin_waitpay_changeprice).performClick();
        input().setText("100.5");
        dialogTap("确定");
        done("改价成功");
        assertEquals("共1件商品 合计:¥112.50(含运费¥12.00)", bottom(a, 10));
        row(a, 10).findViewById(R.id.lin_waitpay_changeprice).performClick();
        assertEquals("100.50", input().getText().toString());
    }
}
