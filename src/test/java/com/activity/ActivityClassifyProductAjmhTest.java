/*
 * Tests for the three-level category browser. The "id" extra preselects a top-level row whose
 * children fill level 2. Tapping a level-2 row that has children shows level 3, and tapping a leaf
 * opens that category's product screen, which the shared opened helper reports as one line with
 * class, cid and title. A top-level leaf instead loads its products into this screen. Server data
 * is changed for single cases through ShopCase's reseed and answer.
 */
package com.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.ShopCase;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.quarevex.Fragment1Test.opened;
import static com.quarevex.Fragment1Test.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ActivityClassifyProductAjmhTest extends ShopCase {

    private ActivityClassifyProductAjmh a;

    private void open(String id) {
        a = Robolectric.buildActivity(ActivityClassifyProductAjmh.class,
                new Intent(app(), ActivityClassifyProductAjmh.class).putExtra("id", id)).setup().get();
        // Only level 1's adapter is awaited; the tests then read levels 2 and 3 directly.
        waitFor(() -> level(1).getAdapter() != null);
    }

    private RecyclerView level(int n) {
        // Any n other than 1 or 2 selects level 3.
        return a.findViewById(n == 1 ? R.id.rv_category1 : n == 2 ? R.id.rv_category2 : R.id.rv_category3);
    }

    /**
     * Joins the text of every row of a level with spaces, and trim drops the trailing one; each
     * row must have been laid out for row() to find it.
     */
    private String names(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < level(n).getAdapter().getItemCount(); i++) {
            b.append(((TextView) row(a, level(n), i)).getText()).append(' ');
        }
        return b.toString().trim();
    }

    @Test
    public void browsesThreeLevelsFromThePreselectedTopRow() {
        open("2");
        assertEquals("服装 食品 家居 团购", names(1));
        assertEquals("茶叶 零食", names(2));
        row(a, level(2), 0).performClick();
        assertEquals(View.VISIBLE, level(3).getVisibility());
        assertEquals("安吉白茶", names(3));
        row(a, level(3), 0).performClick();
        // The cid is that of the level-3 row that was tapped.
        assertEquals("ActivityCategoryProduct cid=211 title=安吉白茶", opened(a));
        // a top-level leaf loads its products in place (家居 has none on sale)
        row(a, level(1), 2).performClick();
        waitFor(() -> a.findViewById(R.id.loadend).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, level(2).getVisibility());
        // Loading in place starts no other screen.
        assertEquals(null, opened(a));
        ((EditText) a.findViewById(R.id.edittext)).setText(" 白茶 ");
        // The search term is trimmed before it is passed on, so " 白茶 " arrives as 白茶.
        a.findViewById(R.id.btn_search).performClick();
        assertEquals("ActivitySearchResult title=白茶 type=product", opened(a));
    }

    @Test
    public void picksTheCidOfTheDeepestVisibleLevel() {
        open("1");
        row(a, level(2), 0).performClick(); // 男装
        row(a, level(3), 1).performClick();
        assertEquals("ActivityCategoryProduct cid=112 title=T恤", opened(a));
        // another top row hides level 3
        row(a, level(1), 1).performClick();
        // INVISIBLE rather than GONE, so the column keeps its space in the layout.
        assertEquals(View.INVISIBLE, level(3).getVisibility());
        row(a, level(2), 0).performClick(); // 茶叶
        row(a, level(3), 0).performClick();
        assertEquals("ActivityCategoryProduct cid=211 title=安吉白茶", opened(a));
        // its level-2 sibling is a leaf: level 3 hides and the leaf opens with its own cid
        row(a, level(2), 1).performClick();
        // A leaf at level 2 opens directly with its own cid, without going through level 3.
        assertEquals("ActivityCategoryProduct cid=22 title=零食", opened(a));
        // the id extra preselects 团购; its level-2 leaf opens with its own cid
        open("52");
        assertEquals("美食团 亲子游", names(2));
        row(a, level(2), 1).performClick();
        assertEquals("ActivityCategoryProduct cid=522 title=亲子游", opened(a));
    }

    @Test
    public void anEmptyTreeShowsNoCategories() throws Exception {
        // Rewrites every parent id of "0" in the seed data, so that no category is top-level and
        // level 1 stays empty.
        reseed("\"parent_id\":\"0\"", "\"parent_id\":\"-\"");
        a = Robolectric.buildActivity(ActivityClassifyProductAjmh.class).setup().get();
        // Waits for the loading dialog to close before checking the view state.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        settle();
        assertEquals(View.INVISIBLE, level(1).getVisibility());
    }

    /** A refused product page of the top-level leaf 家居 ends the loading. */
    @Test
    public void aRefusedProductPageEndsTheLoading() throws Exception {
        // The product index answers with an error code and a hint; the screen shows the hint as a
        // toast and closes its loading dialog.
        answer("apps/product/index", "{\"code\":\"40001\",\"hint\":\"系统繁忙\",\"list\":{}}");
        open("3");
        waitFor(() -> "系统繁忙".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
