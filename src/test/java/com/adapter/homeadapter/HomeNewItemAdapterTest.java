/*
 * Checks how the home section item adapter routes taps and favourites. The tap helper hosts the
 * adapter as a "table" section in a plain RecyclerView and binds items parsed from JSON. It then
 * clicks each row in turn, recording through Fragment1Test.opened the screen or dial each click
 * started. One test covers routing by href_model and href_type, one the items that open nothing
 * while signed out, and one the favourite toggle on a row of the live home feed, which makes a
 * server round trip.
 */
package com.adapter.homeadapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivityLogin;
import com.activity.ActivityMain;
import com.alibaba.fastjson.JSON;
import com.base.ShopCase;
import com.entity.HomeNewEntity.ListBean.SectionBean;
import com.entity.HomeNewEntity.ListBean.SectionBean.SectionDatasBean;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;

import java.util.List;

import static com.quarevex.Fragment1Test.layout;
import static com.quarevex.Fragment1Test.opened;
import static com.quarevex.Fragment1Test.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeNewItemAdapterTest extends ShopCase {

    /** Taps each item of a "table" section and returns what each opened (null: nothing). */
    private String[] tap(String items) {
        // The adapter needs an activity to start screens from; the login screen is used here as a
        // host whose started intents can be read back.
        Activity host = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        List<SectionDatasBean> data = JSON.parseArray(items, SectionDatasBean.class);
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(new HomeNewItemAdapter(host, R.layout.e_home_icon, data, "table", new SectionBean()));
        host.setContentView(rv);
        String[] seen = new String[data.size()];
        for (int i = 0; i < seen.length; i++) {
            // Each click first moves the clock past the double-click guard; without it the second
            // and later taps would be swallowed as double clicks.
            later();
            row(host, rv, i).performClick();
            // opened takes the next started intent, so each slot holds only what that tap started,
            // or null.
            seen[i] = opened(host);
        }
        return seen;
    }

    /**
     * These items need a signed-in user. They are appended to the routing list, where substring(1)
     * drops the opening bracket so they continue that array, and used alone in the signed-out
     * test.
     */
    private static final String GATED = "[{href_model:'flash_list',href_type:'2'},{href_model:'mine_wallet',href_type:'2'},"
            + "{href_model:'coupon_receive_list',href_type:'2'},{href_model:'company_member',href_type:'2'}]";

    @Test
    public void tapsRouteByHrefModelAndType() {
        String[] seen = tap("[{href_model:'weburl',href_type:'1',data_id:'https://a.example/x'},"
                + "{href_model:'news_detail',href_type:'2',data_id:'31'},{href_model:'news_detail',href_type:'1',href:'https://a.example/n'},"
                + "{href_model:'product_detail',href_type:'2',data_id:'1'},"
                + "{href_model:'product_category',href_type:'2',data_id:'211',title:'白茶'},"
                + "{href_model:'category_tuan',href_type:'2',data_id:'52',title:'团购'},"
                + "{href_model:'category_detail',href_type:'2',data_id:'1'},{href_model:'company_home',href_type:'2',data_id:'1'},"
                + "{href_model:'company_home',href_type:'2',data_id:''},{href_model:'service_phone',href_type:'2',data_id:'0572-5100001'},"
                + GATED.substring(1));
        // Item 8, a company_home with an empty data_id, opens nothing and toasts instead, as
        // checked after the loop. Item 9 becomes a dial, which opened reports by its uri.
        // news_detail with href_type 1 opens its href in the web screen, while with type 2 it
        // opens the detail by data_id.
        String[] want = {"ActivityWeb flag= url=https://a.example/x", "ActivityInformationsDetails id=31",
                "ActivityWeb url=https://a.example/n", "ActivityProductDetail id=1", "ActivityCategoryProduct cid=211 title=白茶",
                "ActivityGroupBuy cid=52 title=团购", "ActivityClassifyProductAjmh id=1", "ActivityCompanyIntroduce id=1", null,
                "tel:0572-5100001", "ActivityTimelimit", "ActivityMywallet", "ActivityGetCoupon companyid=", "ActivityShopManagement"};
        for (int i = 0; i < want.length; i++) {
            assertEquals("item " + i, want[i], seen[i]);
        }
        // The latest toast is still item 8's, so no tap after it raised a different toast.
        assertEquals("暂无企业", toast());
    }

    @Test
    public void loginGatedTapsOpenNothingWhenSignedOut() {
        // An empty token signs out, so each gated tap is expected to start no screen.
        signIn("");
        for (String s : tap(GATED)) {
            assertEquals(null, s);
        }
    }

    @Test
    public void favouriteOnAPageItemTogglesOnTheServer() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_view);
        // The home list has 15 rows once loaded: the header, the sections and the page feed. Row
        // 14 holds the feed, whose first item is product 1.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        RecyclerView feed = row(main, list, 14).findViewById(R.id.e_rv);
        // product 1: one favourite, not the buyer's
        assertEquals("1", ((TextView) row(main, feed, 0).findViewById(R.id.sc_num)).getText().toString());
        // The toggle is a server round trip, so count and icon are checked only after the success
        // toast, looking the row up again rather than reusing views found before the reply.
        row(main, feed, 0).findViewById(R.id.iv_sc).performClick();
        waitFor(() -> "收藏成功".equals(toast()));
        ImageView icon = row(main, feed, 0).findViewById(R.id.iv_sc);
        assertEquals("2", ((TextView) row(main, feed, 0).findViewById(R.id.sc_num)).getText().toString());
        assertEquals(R.mipmap.ajmhsc_selecte, shadowOf(icon.getBackground()).getCreatedFromResId());
        // Moves past the double-click guard so the second tap on the same icon counts.
        later();
        icon.performClick();
        waitFor(() -> "已取消收藏".equals(toast()));
        // Undoing the favourite returns the count to 1 and the icon to its unselected image.
        assertEquals("1", ((TextView) row(main, feed, 0).findViewById(R.id.sc_num)).getText().toString());
        assertEquals(R.mipmap.ajmh_sc, shadowOf(row(main, feed, 0).findViewById(R.id.iv_sc).getBackground()).getCreatedFromResId());
    }
}
