/*
 * Tests the home tab of the main screen against the seed server, and provides the view helpers
 * other tests import: layout, pull, row, opened and tab. Most tests call open, which starts
 * ActivityMain, waits for the home list to fill beyond its header and lays it out. refresh then
 * pulls the list down and waits for the new adapter the page-1 reply installs, with main and list
 * kept as shared state between these steps. Location is fed in through the amap.location property,
 * which is cleared after each test. Failures are made by stopping the server or pointing
 * shop.server at port 1 on loopback.
 */
package com.quarevex;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityMain;
import com.activity.ActivityProductDetail;
import com.base.ShopCase;
import com.common.LSharePreference;
import com.youth.banner.Banner;

import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class Fragment1Test extends ShopCase {

    /** Lays the window out tall enough for every row to bind and no list to scroll. */
    public static void layout(Activity a) {
        // 60000 pixels is chosen so that every home row fits and binds, letting
        // findViewHolderForAdapterPosition find a holder for any position.
        layout(a, 60000);
    }

    /** A finger pull on a refresh layout: dy > 0 pulls down (refresh), dy < 0 pulls up (load more). */
    public static void pull(Activity a, int id, float dy) {
        layout(a);
        pull(a.findViewById(id), dy);
    }

    public static void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // The touch starts at y=1000 and reaches 1000+dy in two moves before lifting. For dy=400
        // the points are 1000, 1200, 1400 and 1400, with x fixed at 500.
        float[] ys = {1000, 1000 + dy / 2, 1000 + dy, 1000 + dy};
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Event times rise by one millisecond per step from the shared down time t, so the
            // four events form one gesture.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, acts[i], 500, ys[i], 0));
        }
    }

    public static View row(Activity a, RecyclerView rv, int pos) {
        // Layout runs first because a RecyclerView binds holders only for laid-out positions. For
        // a position with no holder the lookup returns null and this line throws.
        layout(a);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The screen the activity opened next, as "ActivityX key=value ..." (a dial: its uri), or null. */
    public static String opened(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // A dial intent has data but no component, so it is reported by its data string; no intent
        // at all gives null.
        if (i == null || i.getComponent() == null) {
            return i == null ? null : i.getDataString();
        }
        // Extras are appended in sorted key order through a TreeSet, so the string is stable, e.g.
        // "ActivityGroupBuy cid=52 title=..." with cid before title.
        StringBuilder b = new StringBuilder(i.getComponent().getClassName().replace("com.activity.", ""));
        for (String k : i.getExtras() == null ? new TreeSet<String>() : new TreeSet<>(i.getExtras().keySet())) {
            b.append(' ').append(k).append('=').append(i.getExtras().get(k));
        }
        return b.toString();
    }

    /** Switches ActivityMain to the tab and returns the view of the fragment shown there. */
    public static View tab(ActivityMain main, int tabId) {
        main.findViewById(tabId).performClick();
        // Idling the main looper lets the fragment change caused by the click take effect before
        // the fragments are scanned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The first fragment that is not hidden and has a view is taken as the tab's page; if
            // there is none, null is returned.
            if (!f.isHidden() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    static String text(Activity a, View parent, int id) {
        return ((TextView) (parent == null ? a.findViewById(id) : parent.findViewById(id))).getText().toString();
    }

    ActivityMain main;
    RecyclerView list;

    void open() {
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        list = main.findViewById(R.id.rv_view);
        // More than one item means rows beyond the header have arrived, not merely that an adapter
        // was set.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        layout(main);
    }

    /** Pulls the home list down and waits for the page-1 reply's new adapter. */
    void refresh() {
        RecyclerView.Adapter<?> old = list.getAdapter();
        pull(main, R.id.refresh, 400);
        // The page-1 reply installs a new adapter, so a change of adapter identity marks its
        // arrival.
        waitFor(() -> list.getAdapter() != old);
        layout(main);
    }

    @After
    public void noLocation() {
        // Clearing the fake location keeps it from reaching later tests.
        System.clearProperty("amap.location");
    }

    @Test
    public void homeShowsSectionsHeaderLocationAndSignIn() {
        // The fix is given as latitude, longitude and city. The location label then shows the city
        // with its trailing 市 dropped, and the two coordinates are stored in preferences.
        System.setProperty("amap.location", "30.63,119.68,湖州市");
        open();
        // header, then a row per section: 13 seeded ones and the "page" feed
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(3, ((ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        // Row 1 is the carousel section, whose items appear in the header banner, so its own item
        // list is hidden.
        assertEquals(View.GONE, row(main, list, 1).findViewById(R.id.e_rv).getVisibility()); // the carousel is the header
        for (int i = 2; i < 15; i++) {
            RecyclerView items = row(main, list, i).findViewById(R.id.e_rv);
            assertEquals(View.VISIBLE, items.getVisibility());
            assertEquals(i + "", true, items.getChildCount() > 0);
        }
        assertEquals("限时秒杀", text(main, row(main, list, 4), R.id.tv_title1_rusp3));
        assertEquals("山核桃坚果礼盒", text(main, ((RecyclerView) row(main, list, 9).findViewById(R.id.e_rv)).getChildAt(1), R.id.tvTitle));
        assertEquals("搜索商品、店铺", text(main, null, R.id.tv_sou));
        assertEquals("湖州", text(main, null, R.id.tv_loc));
        assertEquals("30.63", LSharePreference.getInstance(main).getString("locLat"));
        assertEquals("119.68", LSharePreference.getInstance(main).getString("loclng"));
        RecyclerView feed = row(main, list, 14).findViewById(R.id.e_rv);
        // The first page load is sent before the fix is stored, so the feed shows no distance yet.
        assertEquals("", text(main, feed.getChildAt(0), R.id.tv_aj_dis));
        // pull to refresh: page 1 again, now sent with the stored fix, so the server gives distances
        refresh();
        feed = row(main, list, 14).findViewById(R.id.e_rv);
        assertEquals("0.9km", text(main, feed.getChildAt(0), R.id.tv_aj_dis));
        // sign-in bar: the buyer has not signed in today
        View bar = main.findViewById(R.id.rel_bottom);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.performClick();
        // The bar hides at once on the click, before the server confirms with the toast.
        assertEquals(View.GONE, bar.getVisibility());
        waitFor(() -> "签到成功，获得10积分".equals(toast()));
        refresh(); // the server has the sign-in: no reminder
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void loadMoreAppendsPagesAndStopsAtAnEmptyPage() {
        open();
        pull(main, R.id.refresh, -400);
        // Each load-more page adds one row to the list; page 3's row holds two items.
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        pull(main, R.id.refresh, -400);
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        assertEquals(2, ((RecyclerView) row(main, list, 16).findViewById(R.id.e_rv)).getAdapter().getItemCount());
        pull(main, R.id.refresh, -400); // page 4 is empty
        settle();
        assertEquals(17, list.getAdapter().getItemCount());
        // paging has ended: a further pull sends nothing (a request would fail and show the reload layout)
        System.setProperty("shop.server", "http://127.0.0.1:1/");
        pull(main, R.id.refresh, -400);
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.include).findViewById(R.id.layout).getVisibility());
    }

    @Test
    public void carouselTapOpensWhatTheSectionItemOpens() {
        open();
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(1).performClick();
        assertEquals("ActivityGroupBuy cid=52 title=团购", opened(main));
    }

    @Test
    public void startReplyPicksTheProductPageTemplate() throws Exception {
        // Reseeding with index_template 4 makes the start reply store that template. The product
        // page then reads it, showing the company block and hiding the buy button.
        reseed("\"index_template\":\"\"", "\"index_template\":\"4\"");
        open();
        waitFor(() -> "4".equals(LSharePreference.getInstance(main).getString("index_template")));
        Activity detail = Robolectric.buildActivity(ActivityProductDetail.class,
                new Intent(main, ActivityProductDetail.class).putExtra("id", "1")).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llLayout_company).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_buy).getVisibility());
    }

    @Test
    public void failedRequestShowsReloadLayoutWhoseButtonLoadsAgain() {
        // The first request fails and brings up the reload layout; the real server is restored
        // before its button is pressed.
        System.setProperty("shop.server", "http://127.0.0.1:1/");
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View reload = main.findViewById(R.id.include).findViewById(R.id.layout);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);
        System.setProperty("shop.server", server.baseUrl());
        main.findViewById(R.id.btn_ok).performClick();
        list = main.findViewById(R.id.rv_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        assertEquals(View.GONE, reload.getVisibility());
    }

    @Test
    public void locationTapBeforeTheFirstLoadDoesNothing() {
        // With the server stopped the first load never succeeds. later() clears the double-click
        // guard so the tap on the location area counts, and that tap must open nothing.
        server.stop();
        main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        waitFor(() -> main.findViewById(R.id.include).findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        later();
        main.findViewById(R.id.ll_loc).performClick();
        assertEquals(null, opened(main));
    }

    @Test
    public void scrollDuringPullToRefreshKeepsTheListConsistent() {
        open();
        // A 2000-pixel window leaves the list scrollable, unlike the tall default layout, so the
        // scroll during the refresh actually moves rows.
        layout(main, 2000);
        pull(main.findViewById(R.id.refresh), 400);
        list.scrollBy(0, 1500);
        // The test passes if the list ends up with the 15 rows of page 1 without an exception.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
    }

    @Test
    public void leavingBeforeALocationFixStopsTheClient() {
        System.setProperty("amap.location", "30.63,119.68,湖州市");
        // The activity is torn down at once, and locLat is expected to stay empty afterwards, so
        // no fix was stored.
        Robolectric.buildActivity(ActivityMain.class).create().start().stop().destroy();
        settle();
        assertEquals("", LSharePreference.getInstance(app()).getString("locLat"));
    }
}
