/*
 * Drives the seller's coupon management screen under Robolectric. Before each test, open signs in
 * as SELLER, builds the activity and waits until tab 0's list holds six coupons, so every test
 * starts from that state. The helpers list, rows, box and scroll look up the current tab
 * fragment's RecyclerView anew on each call, because rows and fragments change as the screen
 * reloads. The tests switch manage mode with the edit view, check and delete a coupon, and open
 * its detail. They also check that manage mode survives a recreated screen and ends on a tab
 * change, on a RefreshCouponEvent, and on the third tab.
 */
package com.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.ShopCase;
import com.common.LSharePreference;
import com.friendcicle.RefreshCouponEvent;

import io.rong.eventbus.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityCouponManageTest extends ShopCase {
    /**
     * Kept, rather than only the activity, so a test can recreate the screen and fetch the new
     * instance.
     */
    private ActivityController<ActivityCouponManage> screen;
    private ActivityCouponManage a;
    private TextView edit;

    @Before
    public void open() {
        signIn(SELLER);
        screen = Robolectric.buildActivity(ActivityCouponManage.class).setup();
        a = screen.get();
        // Its label reads "管理" outside manage mode and "完成" inside it, as the assertions below
        // check.
        edit = a.findViewById(R.id.edit);
        // Six is the seeded coupon count of the first tab; the tests rely on that starting list.
        waitFor(() -> rows(0) == 6);
    }

    /** Tab i's list, laid out in a short window (two rows show) so scrolling recycles rows. */
    private RecyclerView list(int tab) {
        layout(a, 330);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their "id" argument, which is the tab index plus one as a
            // string: tab 0 is "1". A fragment whose view is not built yet is skipped, so its tab
            // yields null.
            if (f.getArguments().getString("id").equals("" + (tab + 1)) && f.getView() != null) {
                return f.getView().findViewById(R.id.e_rv);
            }
        }
        return null;
    }

    private int rows(int tab) {
        RecyclerView rv = list(tab);
        // Returns -1 when the list or its adapter is not there yet, so a count condition is simply
        // false instead of throwing.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private CheckBox box(int tab, int row) {
        // The row is an on-screen child index, not an adapter position; after scrolling, the two
        // can differ.
        return list(tab).getChildAt(row).findViewById(R.id.checkbox);
    }

    private void scroll(RecyclerView rv, int dy) {
        // Twelve steps of dy each, for example 12 × 60 = 720 pixels. The list(0) call after each
        // step lays the window out again so recycled views get rebound.
        for (int i = 0; i < 12; i++) {
            rv.scrollBy(0, dy);
            list(0);
        }
    }

    @Test
    public void manageDeletesCheckedCouponsAndTapOpensDetail() {
        View row = list(0).getChildAt(0);
        assertEquals("中秋满200减30", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("30", ((TextView) row.findViewById(R.id.tvPrice1)).getText().toString());
        assertEquals("0人", ((TextView) row.findViewById(R.id.num_person)).getText().toString());
        assertEquals("0次", ((TextView) row.findViewById(R.id.num_times)).getText().toString());
        assertEquals("满200元可用", ((TextView) row.findViewById(R.id.info)).getText().toString());
        // Check boxes stay hidden until manage mode is switched on.
        assertEquals(View.GONE, box(0, 0).getVisibility());

        edit.performClick();
        waitFor(() -> box(0, 0).getVisibility() == View.VISIBLE);
        assertEquals("完成", edit.getText().toString());
        box(0, 0).performClick();
        // the checked row leaves the screen, its view is rebound to another coupon, and comes back
        scroll(list(0), 60);
        scroll(list(0), -60);
        // The check must follow the coupon, not the recycled view. The second row staying
        // unchecked shows the state was not carried over to the view that was rebound.
        assertTrue(box(0, 0).isChecked());
        assertFalse(box(0, 1).isChecked());
        ((View) list(0).getParent()).findViewById(R.id.e_btn).performClick();
        // The delete button sits in the list's parent. One checked row deleted takes the count
        // from 6 to 5, and manage mode ends with it.
        waitFor(() -> rows(0) == 5);
        assertEquals("删除成功", toast());
        assertEquals("管理", edit.getText().toString());
        assertEquals(View.GONE, box(0, 0).getVisibility());
        assertEquals("国庆满300减40", ((TextView) list(0).getChildAt(0).findViewById(R.id.title)).getText().toString());

        // Tapping the row body passes type "1", the coupon id and its title to the detail screen.
        list(0).getChildAt(0).findViewById(R.id.lin).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityCouponManageDetail.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("5", next.getStringExtra("id"));
        assertEquals("国庆满300减40", next.getStringExtra("title"));
    }

    @Test
    public void manageReachesThePagesShownAfterTheScreenIsRecreated() {
        // Recreation yields a new activity, so both a and edit must be fetched again; the restored
        // fragments must still answer the manage button.
        a = screen.recreate().get();
        edit = a.findViewById(R.id.edit);
        waitFor(() -> rows(0) == 6);
        edit.performClick();
        waitFor(() -> box(0, 0).getVisibility() == View.VISIBLE);
    }

    @Test
    public void manageModeEndsOnTabChangeAndRefreshEvent() {
        TabLayout tabs = a.findViewById(R.id.tabs);
        edit.performClick();
        waitFor(() -> box(0, 0).getVisibility() == View.VISIBLE);
        tabs.getTabAt(1).select();
        waitFor(() -> rows(1) == 1 && box(1, 0).getVisibility() == View.GONE);
        assertEquals("管理", edit.getText().toString());
        // The mode is also stored as the string "false" under "coupon_manage_flag" once it ends.
        assertEquals("false", LSharePreference.getInstance(a).getString("coupon_manage_flag"));
        // back on the first tab its rows lose the check boxes too
        tabs.getTabAt(0).select();
        waitFor(() -> box(0, 0).getVisibility() == View.GONE);

        edit.performClick();
        waitFor(() -> box(0, 0).getVisibility() == View.VISIBLE);
        EventBus.getDefault().post(new RefreshCouponEvent());
        waitFor(() -> box(0, 0).getVisibility() == View.GONE);
        assertEquals("管理", edit.getText().toString());

        // manage on, then the expired tab: no manage button and no check boxes there
        edit.performClick();
        tabs.getTabAt(2).select();
        waitFor(() -> rows(2) == 1);
        // Settling after the row count is reached lets the visibility changes of the third tab
        // land before they are checked.
        settle();
        assertEquals(View.GONE, edit.getVisibility());
        assertEquals(View.GONE, box(2, 0).getVisibility());
        assertEquals(View.GONE, ((View) list(2).getParent()).findViewById(R.id.e_btn).getVisibility());
    }
}
