/*
 * Tests the group-buy product list, opened through open with a "cid" category and a "title" extra.
 * One test makes the server refuse the "apps/product/right" page with code 40001 and expects the
 * hint as a toast and the latest dialog closed. Another drives paging with Fragment1Test.pull on
 * the refresh layout: page 1 has four products, page 2 adds one, and page 3 is empty. Afterwards a
 * further pull sends nothing, and a downward pull starts over. loading tells whether a pull sent a
 * request by looking for a visible ProgressBar among the refresh layout's direct children.
 */
package com.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ShopCase;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.quarevex.Fragment1Test.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ActivityGroupBuyTest extends ShopCase {

    private ActivityGroupBuy open(String cid, String title) {
        Intent in = new Intent(app(), ActivityGroupBuy.class).putExtra("cid", cid).putExtra("title", title);
        return Robolectric.buildActivity(ActivityGroupBuy.class, in).setup().get();
    }

    /** Whether the refresh layout shows a loading bar, i.e. a pull sent a request. */
    static boolean loading(ViewGroup refresh) {
        // Only direct children are checked, not deeper descendants.
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof android.widget.ProgressBar && refresh.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRefusedPageEndsTheLoading() throws Exception {
        // The canned reply carries code 40001 and a hint. The screen is expected to show that hint
        // as a toast and close its loading dialog.
        answer("apps/product/right", "{\"code\":\"40001\",\"hint\":\"系统繁忙\",\"list\":{}}");
        open("52", "团购");
        waitFor(() -> "系统繁忙".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadMoreAppendsUntilAnEmptyPageAndAnEmptyFirstPageShowsTheEnd() {
        ActivityGroupBuy a = open("52", "团购");
        assertEquals("团购", ((TextView) a.findViewById(R.id.title)).getText().toString());
        RecyclerView products = a.findViewById(R.id.rv_product);
        ViewGroup refresh = a.findViewById(R.id.refresh);
        waitFor(() -> products.getAdapter() != null);
        assertEquals(4, products.getAdapter().getItemCount());
        // A negative distance pulls up to load the next page; 400 further down pulls down to
        // refresh.
        pull(a, R.id.refresh, -400);
        waitFor(() -> products.getAdapter().getItemCount() == 5);
        pull(a, R.id.refresh, -400); // page 3 is empty
        waitFor(() -> !loading(refresh));
        assertEquals(5, products.getAdapter().getItemCount());
        // An empty later page keeps the end view hidden, unlike an empty first page below.
        assertEquals(View.GONE, a.findViewById(R.id.loadend).getVisibility());
        pull(a, R.id.refresh, -400);
        // After the empty page, a further pull starts no loading bar, so no request is sent.
        assertEquals(false, loading(refresh));
        // pull to refresh starts again from page 1
        pull(a, R.id.refresh, 400);
        waitFor(() -> products.getAdapter().getItemCount() == 4);

        // Category "3" has an empty first page, so the end view shows and both lists are hidden.
        ActivityGroupBuy home = open("3", "家居");
        waitFor(() -> home.findViewById(R.id.loadend).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.rv_product).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rv_area).getVisibility());
    }
}
