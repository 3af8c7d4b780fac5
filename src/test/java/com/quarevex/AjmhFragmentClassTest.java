/*
 * Checks the category tab of the main screen. Once its list loads, each row shows a category with
 * a grid of its children, a child tap opens that child's product list, and the search box opens
 * product search. A second test stops the server after the home page has loaded, switches to the
 * tab, and expects a timeout toast with the loading dialog no longer showing.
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

public class AjmhFragmentClassTest extends ShopCase {

    @Test
    public void categoriesShowTheirChildGridAndOpenProducts() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        View page = Fragment1Test.tab(main, R.id.e_tab1);
        RecyclerView list = page.findViewById(R.id.rv_view);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        View food = row(main, list, 1);
        assertEquals("食品", ((TextView) food.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView grid = food.findViewById(R.id.rv_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // Row 2's category has no children, so its grid's adapter reports zero items.
        assertEquals(0, ((RecyclerView) row(main, list, 2).findViewById(R.id.rv_view)).getAdapter().getItemCount());
        row(main, grid, 1).performClick();
        // The grid's second child opens the category product screen with its own id and title as
        // extras.
        assertEquals("ActivityCategoryProduct cid=22 title=零食", opened(main));
        page.findViewById(R.id.edittext).performClick();
        assertEquals("ActivitySearchNew type=product", opened(main));
    }

    @Test
    public void failedLoadStopsTheDialogAndSaysSo() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_view)).getAdapter() != null);
        // settle lets home-page replies still in flight arrive first, so the toast and dialog
        // checked next come from the tab's own failed request.
        settle();
        server.stop();
        Fragment1Test.tab(main, R.id.e_tab1);
        waitFor(() -> "连接超时".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
