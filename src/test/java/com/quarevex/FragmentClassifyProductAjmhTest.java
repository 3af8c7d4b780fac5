/*
 * Robolectric tests of the second main tab: a two-level category list (rv_area, whose children
 * appear in rv_price), the product list rv_product with its search button, a refused first page
 * and a failed load-more. Each test builds ActivityMain, switches to tab e_tab2 through
 * Fragment1Test.tab and waits with waitFor, because the pages load asynchronously. The third test
 * points the shop.server system property at a dead port and must set it back before its retry.
 */
package com.quarevex;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityMain;
import com.base.ShopCase;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.quarevex.Fragment1Test.opened;
import static com.quarevex.Fragment1Test.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FragmentClassifyProductAjmhTest extends ShopCase {

    /**
     * Rows of the category lists are taken to be bare TextViews; any other row view makes this
     * cast throw.
     */
    static String name(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void groupBuyTabShowsTreeAndFirstPageAndOpensPicks() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View page = Fragment1Test.tab(main, R.id.e_tab2);
        RecyclerView area = page.findViewById(R.id.rv_area), price = page.findViewById(R.id.rv_price);
        RecyclerView products = page.findViewById(R.id.rv_product);
        // The product adapter is absent until the first page arrives, so counting rows before this
        // would fail.
        waitFor(() -> products.getAdapter() != null);
        assertEquals(2, area.getAdapter().getItemCount());
        assertEquals(4, products.getAdapter().getItemCount());
        // The first product on the page must open its detail page with id 3.
        row(main, products, 0).performClick();
        assertEquals("ActivityProductDetail id=3", opened(main));
        // 美食团 has children: the second list shows them in place of the products
        row(main, area, 0).performClick();
        assertEquals(View.VISIBLE, price.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rel_product).getVisibility());
        // A category with children opens nothing; only its leaves do.
        assertEquals(null, opened(main));
        assertEquals("烧烤", name(row(main, price, 1)));
        row(main, price, 1).performClick();
        assertEquals("ActivityCategoryProduct cid=5212 title=烧烤", opened(main));
        // 亲子游 is a leaf: opened at once
        row(main, area, 1).performClick();
        assertEquals("ActivityCategoryProduct cid=522 title=亲子游", opened(main));
        // Picking a leaf in the first list hides the child list again.
        assertEquals(View.GONE, price.getVisibility());
        page.findViewById(R.id.btnsearch).performClick();
        assertEquals("ActivitySearchNew type=product", opened(main));
    }

    @Test
    public void aRefusedProductPageEndsTheLoading() throws Exception {
        // This reply is set before the activity is built, so the very first product request gets
        // the refusal.
        answer("apps/product/right", "{\"code\":\"40001\",\"hint\":\"系统繁忙\",\"list\":{}}");
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Fragment1Test.tab(main, R.id.e_tab2);
        waitFor(() -> "系统繁忙".equals(toast()));
        // Even a refused reply must close the loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedLoadMoreKeepsItsPage() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View page = Fragment1Test.tab(main, R.id.e_tab2);
        RecyclerView products = page.findViewById(R.id.rv_product);
        waitFor(() -> products.getAdapter() != null);
        // Nothing listens on port 1, so the next page request fails to connect.
        System.setProperty("shop.server", "http://127.0.0.1:1/");
        Fragment1Test.layout(main);
        Fragment1Test.pull(page.findViewById(R.id.refresh), -400);
        // This lets the failed request finish before the server address is restored.
        settle();
        System.setProperty("shop.server", server.baseUrl());
        Fragment1Test.pull(page.findViewById(R.id.refresh), -400);
        // The retry must still bring the page that the failed attempt missed; a skipped page would
        // leave the count short of 5.
        waitFor(() -> products.getAdapter().getItemCount() == 5);
    }
}
