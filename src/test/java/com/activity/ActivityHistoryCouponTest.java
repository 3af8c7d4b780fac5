package com.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.ShopCase;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class ActivityHistoryCouponTest extends ShopCase {
    private ActivityHistoryCoupon a;
    private RecyclerView rv;

    /** The buyer's used coupons (type 1): five, so page 1 holds four. */
    @Before
    public void open() {
        a = Robolectric.buildActivity(ActivityHistoryCoupon.class, new Intent().putExtra("type", "1")).setup().get();
        rv = a.findViewById(R.id.rv_view);
        waitFor(() -> rv.getAdapter() != null);
        lay();
    }

    /** A short window: two rows show, so the next page is asked for only when scrolled to. */
    private void lay() {
        layout(a, 400);
    }

    @Test
    public void showsFirstPageOfUsedCoupons() {
        View row = rv.getChildAt(0);
        assertEquals("新客满100减10", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("满100元可用", ((TextView) row.findViewById(R.id.info)).getText().toString());
        assertEquals("2023-11-14至2100-01-01", ((TextView) row.findViewById(R.id.e_time)).getText().toString());
        assertEquals("10", ((TextView) row.findViewById(R.id.tvPrice1)).getText().toString());
        // four coupons and the loading row
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadMoreEndsItsLoadingRow() {
        System.setProperty("shop.server", "http://127.0.0.1:1/");
        for (int i = 0; i < 4; i++) {
            rv.scrollBy(0, 200);
            settle();
            lay();
        }
        waitFor(() -> toast() != null);
        assertEquals(4, rv.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAppendsUntilAnEmptyPageThenPullStartsOver() {
        for (int i = 0; i < 10; i++) {
            rv.scrollBy(0, 200);
            settle();
            lay();
        }
        // page 2 brought the fifth, page 3 none: the end footer replaces the loading row
        assertEquals(6, rv.getAdapter().getItemCount());
        View end = rv.getChildAt(rv.getChildCount() - 1);
        assertEquals("没有更多了", ((TextView) ((android.view.ViewGroup) end).getChildAt(0)).getText().toString());
        assertEquals(5, rv.getChildAdapterPosition(end));
        settle();
        assertEquals(6, rv.getAdapter().getItemCount());

        // pulled at the top: page 1 again, the footer gone and the loading row back
        rv.scrollToPosition(0);
        lay();
        a.onRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        assertEquals(BaseQuickAdapter.LOADING_VIEW, rv.getAdapter().getItemViewType(4));
    }
}
