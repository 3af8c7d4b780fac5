/*
 * Tests the product detail screen. open builds it with an "id" extra and waits until the title
 * shows, the screen finishes, or ll_item becomes visible. tap clicks a view and keeps spec
 * pointing at the newest dialog's view tree, so tag and count work inside the spec dialog it
 * opened. count changes the quantity through a second, count-edit dialog. started checks the class
 * of the next started activity and returns its extras. The tests cover adding to the cart, price
 * display by activity status, spec choice and stock bounds, the favourite toggle, links from the
 * web page, the back key, a spec with empty stock, and a stale session.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.ShopCase;
import com.common.UserUntil;
import com.custom.TagGroup;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityProductDetailTest extends ShopCase {
    private ActivityController<ActivityProductDetail> screen;
    /**
     * Carried across taps; it keeps the previous dialog when a tap opens none.
     */
    private View spec;//规格框

    private ActivityProductDetail open(String id) {
        screen = Robolectric.buildActivity(ActivityProductDetail.class,
                new Intent(app(), ActivityProductDetail.class).putExtra("id", id)).setup();
        ActivityProductDetail a = screen.get();
        // Any of the three ends the wait: a loaded title, a finished screen such as one sent to
        // login, or ll_item shown.
        waitFor(() -> text(a, R.id.title).length() > 0 || a.isFinishing()
                || a.findViewById(R.id.ll_item).getVisibility() == View.VISIBLE);
        return a;
    }

    private static String text(Object in, int id) {
        // Takes a View or the activity, so the same helper reads either the spec dialog or the
        // screen.
        View v = in instanceof View ? (View) in : ((ActivityProductDetail) in).getWindow().getDecorView();
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private void tap(ActivityProductDetail a, int id) {
        later();
        a.findViewById(id).performClick();
        settle();
        // When no dialog has ever been shown, spec keeps its value; otherwise it follows the
        // newest dialog, even an older one left from an earlier tap.
        spec = ShadowDialog.getLatestDialog() == null ? spec : ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * tag_group holds the first spec level and tag_Top the second. Picking from tag_group alone
     * leaves "请选择 型号", as a later test shows.
     */
    private void tag(int group, int index) {
        ((TagGroup) spec.findViewById(group)).getChildAt(index).performClick();
    }

    private void count(String n) {
        // Tapping the count opens a separate dialog. spec still refers to the spec dialog
        // afterwards, because only tap updates it.
        spec.findViewById(R.id.et_num).performClick();
        View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) box.findViewById(R.id.tv_count_edit)).setText(n);
        box.findViewById(R.id.confirm).performClick();
    }

    private Bundle started(ActivityProductDetail a, Class<?> cls) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // An empty Bundle stands in for missing extras, so getString gives null instead of
        // throwing.
        return next.getExtras() == null ? new Bundle() : next.getExtras();
    }

    /** The job: open a product, pick its spec and count, add it to the cart on the server. */
    @Test
    public void pickSpecAndAddToCart() {
        ActivityProductDetail a = open("2");
        assertEquals("纯棉竹纤维男士衬衫", text(a, R.id.title));
        tap(a, R.id.tv_goshop);
        tag(R.id.tag_group, 0);
        tag(R.id.tag_Top, 0);
        assertEquals("已选：'白色' 'M'", text(spec, R.id.tv_type));
        assertEquals("￥99.00", text(spec, R.id.tv_size));
        assertEquals("库存：10", text(spec, R.id.tv_num));
        // The plus button takes the count from 1 to 2 for white M, whose stock is 10.
        spec.findViewById(R.id.btn_r).performClick();
        spec.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "已加入进货单".equals(toast()));
        // the server keeps the 2 shirts: 9 more pass the screen's stock check but not the server's
        tap(a, R.id.tv_goshop);
        // 9 is within the screen's stock of 10, but with 2 already in the cart the server refuses
        // it.
        count("9");
        spec.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "库存不足".equals(toast()));
    }

    /** activity_status 0: price and struck old price; 1: the time-limited block counting down; 4: the web page. */
    @Test
    public void priceByActivityStatus() {
        // Product 1 has activity status 0. Its price is split over three views that join to
        // "¥128.00".
        ActivityProductDetail a = open("1");
        View price = a.findViewById(R.id.tvmPrice);
        assertEquals("¥128.00", text(price, R.id.tvPrice) + text(price, R.id.tvPrice1) + text(price, R.id.tvPrice2));
        TextView old = a.findViewById(R.id.tvoldmoney);
        assertEquals("原价：¥168.00", old.getText().toString());
        assertTrue(old.getPaint().isStrikeThruText());
        assertEquals("50 86 会员购买送双倍积分", text(a, R.id.tv_shengyu) + " " + text(a, R.id.tvoldbuy) + " " + text(a, R.id.tvScoreMember));
        assertEquals(View.GONE, a.findViewById(R.id.llactivity).getVisibility());

        ActivityProductDetail b = open("2");
        assertEquals(View.VISIBLE, b.findViewById(R.id.llactivity).getVisibility());
        assertEquals(View.GONE, b.findViewById(R.id.tvmPrice).getVisibility());
        assertEquals("￥159.00", text(b, R.id.tv_oldPrice));
        assertEquals("1天00:00:00", text(b, R.id.tv_time));
        // After two later() calls the countdown reads 23:59:59, one second below the starting one
        // day.
        later();
        later();
        assertEquals("23:59:59", text(b, R.id.tv_time));

        ActivityProductDetail c = open("3");
        // Status 4 loads the web page with the product id and the buyer's token appended.
        assertTrue(shadowOf((WebView) c.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("id=3&token=" + BUYER));

        // Signed out, the status-4 product finishes the screen and starts login.
        signIn("");
        ActivityProductDetail d = open("3");
        waitFor(d::isFinishing);
        started(d, ActivityLogin.class);
    }

    /** Tags pick the spec with both levels; the count stays within 1..stock; buy now carries the spec. */
    @Test
    public void specMatchingAndStockBounds() {
        ActivityProductDetail a = open("2");
        // Kept because open reassigns screen.
        ActivityController<ActivityProductDetail> first = screen;
        // a recommended product's detail opened and closed over this one must not break its tags
        first.pause().stop();
        open("7");
        screen.pause().stop().destroy();
        first.restart().start().resume();
        settle();

        tap(a, R.id.tv_buy);
        // Buying with no spec chosen opens the spec dialog and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("请选择 规格 型号", text(spec, R.id.tv_type));
        tag(R.id.tag_group, 1);
        assertEquals("请选择 型号", text(spec, R.id.tv_type));
        spec.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择商品规格", toast());
        tag(R.id.tag_Top, 1);
        assertEquals("已选：'蓝色' 'L'", text(spec, R.id.tv_type));
        // Blue L has stock 0, and moving the second level to index 0 gives a stock of 12.
        assertEquals("￥109.00 库存：0", text(spec, R.id.tv_size) + " " + text(spec, R.id.tv_num));
        tag(R.id.tag_Top, 0);
        assertEquals("库存：12", text(spec, R.id.tv_num));

        // The minus button at count 1 is refused with a toast.
        spec.findViewById(R.id.btn_l).performClick();
        assertEquals("购买数量不能少于1", toast());
        // Starting at 1, eleven presses reach the stock of 12, and the twelfth is refused with a
        // toast.
        for (int i = 0; i < 12; i++) {
            spec.findViewById(R.id.btn_r).performClick();
        }
        assertEquals("12 库存不足", text(spec, R.id.et_num) + " " + toast());
        // 0 is refused, and 13 is refused with the count left at 12. The count dialog still open
        // after that is dismissed by hand.
        count("0");
        assertEquals("购买数量不能为0", toast());
        count("13");
        assertEquals("库存不足", toast());
        assertEquals("12", text(spec, R.id.et_num));
        ShadowDialog.getLatestDialog().dismiss();
        count("5");
        spec.findViewById(R.id.btn_ok).performClick();
        // The order screen gets product 2, count 5, operate 2 and spec id 23 as strings.
        Bundle order = started(a, ActivityConfirmOrder.class);
        assertEquals("2 5 2 23", order.getString("id") + " " + order.getString("nums") + " "
                + order.getString("operate") + " " + order.getString("specid"));
    }

    /** The favourite toggles on the server by collect_code; icon and toast follow, and a reload shows it. */
    @Test
    public void collectToggle() {
        ActivityProductDetail a = open("1");
        // Each toggle swaps the icon between ic_shoucangs and ic_shoucang, and a fresh open of the
        // product shows the saved state.
        tap(a, R.id.lshoucang);
        waitFor(() -> "收藏成功".equals(toast()));
        assertEquals(R.mipmap.ic_shoucangs, shadowOf(a.findViewById(R.id.ivshoucang).getBackground()).getCreatedFromResId());
        ActivityProductDetail b = open("1");
        assertEquals(R.mipmap.ic_shoucangs, shadowOf(b.findViewById(R.id.ivshoucang).getBackground()).getCreatedFromResId());
        tap(b, R.id.lshoucang);
        waitFor(() -> "取消收藏".equals(toast()));
        assertEquals(R.mipmap.ic_shoucang, shadowOf(b.findViewById(R.id.ivshoucang).getBackground()).getCreatedFromResId());
        tap(b, R.id.lshoucang);
        waitFor(() -> "收藏成功".equals(toast()));
    }

    /** Confirm-order links of the web page: id, spec, count, operate and the group number. */
    @Test
    public void webConfirmOrderLinks() {
        ActivityProductDetail a = open("1");
        WebView web = a.findViewById(R.id.webView);
        // The tail after "a=confirm=" is a comma list of id, spec id, count, operate and an
        // optional group number. Here "2,21,3,1" has no fifth field, so group_no is null; type and
        // buy come from the query parameters.
        a.getWebUrl(web, "http://m.shopvendor.example/?g=apps&type=2&buy=one&m=order&a=confirm=2,21,3,1");
        Bundle b = started(a, ActivityConfirmOrder.class);
        assertEquals("2 21 3 1 2 one null", b.getString("id") + " " + b.getString("specid") + " " + b.getString("nums")
                + " " + b.getString("operate") + " " + b.getString("type") + " " + b.getString("buy") + " " + b.getString("group_no"));
        a.getWebUrl(web, "http://m.shopvendor.example/?g=apps&type=3&buy=more&m=order&a=confirm=3,31,2,4,G7&appsign=1");
        b = started(a, ActivityConfirmOrder.class);
        assertEquals("3 31 2 4 3 more G7", b.getString("id") + " " + b.getString("specid") + " " + b.getString("nums")
                + " " + b.getString("operate") + " " + b.getString("type") + " " + b.getString("buy") + " " + b.getString("group_no"));
    }

    /** A share link of the web page carries the sign-in token only to the shop's own pages. */
    @Test
    public void webShareLinksKeepTheTokenHome() {
        ActivityProductDetail a = open("1");
        WebView web = a.findViewById(R.id.webView);
        // Picking the first share item starts a chooser wrapping the text intent. Only the host
        // starting with "m." gets the token appended.
        for (String host : new String[] {"m.shopvendor.example", "elsewhere.example"}) {
            a.getWebUrl(web, "http://" + host + "/?g=apps&id=1&share=1");
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
            Intent chooser = shadowOf(a).getNextStartedActivity();
            String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
            assertEquals(host.startsWith("m."), text.endsWith("&token=" + BUYER));
        }
    }

    /** Only back closes the page; a volume key leaves it open. */
    @Test
    public void onlyBackCloses() {
        ActivityProductDetail a = open("1");
        // onKeyDown is called directly; a volume key leaves the screen open.
        a.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }

    /** A spec whose stock the server leaves empty cannot be raised above 1. */
    @Test
    public void aSpecWithoutStockCountsAsNone() throws Exception {
        // Product 1's stock value for its 250g spec is replaced by an empty string, so the label
        // shows no number and the count cannot rise above 1.
        reseed("\"spec1\":\"250g\",\"spec2\":\"\",\"price\":\"128.00\",\"stock\":\"30\"",
                "\"spec1\":\"250g\",\"spec2\":\"\",\"price\":\"128.00\",\"stock\":\"\"");
        ActivityProductDetail a = open("1");
        tap(a, R.id.tv_goshop);
        tag(R.id.tag_group, 0);
        assertEquals("库存：", text(spec, R.id.tv_num));
        spec.findViewById(R.id.btn_r).performClick();
        assertEquals("1 库存不足", text(spec, R.id.et_num) + " " + toast());
    }

    /** A stale session: the server answers 40004 to the cart, so the user is signed out and sent to login. */
    @Test
    public void signedOutOn40004() {
        signIn("tok-gone");
        // Reset first, so the final assertion shows the logout happened during this test; the
        // stored token is also cleared to "".
        RongIM.loggedOut = false;
        ActivityProductDetail a = open("1");
        tap(a, R.id.tv_goshop);
        tag(R.id.tag_group, 0);
        spec.findViewById(R.id.btn_ok).performClick();
        waitFor(a::isFinishing);
        started(a, ActivityLogin.class);
        assertEquals("", UserUntil.getToken(a));
        assertTrue(RongIM.loggedOut);
    }
}
