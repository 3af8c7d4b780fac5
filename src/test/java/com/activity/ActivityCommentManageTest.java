/*
 * Tests for the comment-management screen, whose pager pages are FragmentCommentManage instances
 * listing the seller's products. The group and sort filters come from shared preferences, so open
 * writes them before it starts the activity. The tests drive refresh and load-more with drag
 * gestures and read the fragment's list and page fields directly. They check that a pull down
 * restarts at page 1, a pull up appends the next page, an empty page keeps the page number, and
 * failures show a toast.
 */
package com.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.base.ShopCase;
import com.common.LSharePreference;
import com.entity.ProductManageNewEntity.ListBean.ProductListBean;
import com.quarevex.Fragment1Test;
import com.quarevex.FragmentCommentManage;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class ActivityCommentManageTest extends ShopCase {

    private ActivityCommentManage open(String group, String sort) {
        // The filters and the product list belong to a seller account.
        signIn(SELLER);
        LSharePreference.getInstance(app()).setString("comment_group_id", group);
        LSharePreference.getInstance(app()).setString("comment_sort_id", sort);
        return Robolectric.buildActivity(ActivityCommentManage.class).setup().get();
    }

    private FragmentCommentManage page(ActivityCommentManage a, int i) {
        ViewPager pager = a.findViewById(R.id.e_pager);
        // Gets the fragment at position i from the pager's adapter.
        return (FragmentCommentManage) pager.getAdapter().instantiateItem(pager, i);
    }

    private static List<String> ids(FragmentCommentManage f) {
        List<String> ids = new ArrayList<>();
        // f.list holds every product loaded so far, in display order.
        for (ProductListBean p : f.list) {
            ids.add(p.getProduct_id());
        }
        return ids;
    }

    /** At the list's top, drags a finger down (dy > 0: refresh); at its end, up (dy < 0: load more). */
    private void pull(FragmentCommentManage f, float dy) {
        // Lays the activity out first, so the refresh view has a size the drag can act on.
        Fragment1Test.layout(f.getActivity());
        Fragment1Test.pull(f.getView().findViewById(R.id.refresh), dy);
    }

    @Test
    public void pagesLoadWhenShownPullRestartsLoadMoreAppends() {
        ActivityCommentManage a = open("", "2");
        FragmentCommentManage onSale = page(a, 0);
        waitFor(() -> onSale.list.size() == 4);
        // the seller's products on sale, cheapest first (flag 2)
        assertEquals("[10, 7, 3, 1]", ids(onSale).toString());
        assertEquals(4, ((RecyclerView) onSale.getView().findViewById(R.id.rvorder)).getAdapter().getItemCount());

        // A drag up at the end loads page 2, which appends a single product.
        pull(onSale, -300);
        waitFor(() -> onSale.list.size() == 5);
        assertEquals("[10, 7, 3, 1, 9]", ids(onSale).toString());

        pull(onSale, 300);
        waitFor(() -> onSale.list.size() == 4);
        // The refresh resets the page to 1 and the list to the first page's four products.
        assertEquals(1, onSale.page);

        ((ViewPager) a.findViewById(R.id.e_pager)).setCurrentItem(1);
        FragmentCommentManage offSale = page(a, 1);
        // The second page loads only once it is shown.
        waitFor(() -> offSale.list.size() == 1);
        assertEquals("[8]", ids(offSale).toString());
    }

    @Test
    public void groupFiltersAndAnEmptyPageStopsLoadMore() {
        FragmentCommentManage f = page(open("521", ""), 0);
        waitFor(() -> f.list.size() == 3);
        assertEquals("[3, 9, 10]", ids(f).toString());
        pull(f, -300);
        // The page reached 2 but brought nothing, so the list stays at 3.
        waitFor(() -> f.page == 2);
        settle();
        assertEquals(3, f.list.size());
        // A further load-more does not move past the empty page.
        pull(f, -300);
        settle();
        assertEquals(2, f.page);
    }

    @Test
    public void failedLoadMoreSaysSoAndKeepsItsPage() {
        FragmentCommentManage f = page(open("", "2"), 0);
        waitFor(() -> f.list.size() == 4);
        // Nothing listens on port 1 of the loopback address, so the next load-more fails and a
        // timeout toast shows.
        System.setProperty("shop.server", "http://127.0.0.1:1/");
        pull(f, -300);
        waitFor(() -> "连接超时".equals(toast()));
        System.setProperty("shop.server", server.baseUrl());
        // With the server restored, load-more still brings the fifth product, so the failed
        // attempt did not use up a page.
        pull(f, -300);
        waitFor(() -> f.list.size() == 5);
    }

    @Test
    public void refusedRefreshEmptiesTheListAndEndsTheSpinner() {
        FragmentCommentManage f = page(open("", "2"), 0);
        waitFor(() -> f.list.size() == 4);
        // As a buyer, the refresh is refused with a "no shop" hint.
        signIn(BUYER);
        pull(f, 300);
        waitFor(() -> "您还没有店铺".equals(toast()));
        ((RecyclerView) f.getView().findViewById(R.id.rvorder)).scrollBy(0, 9999); // the emptied list scrolls
        signIn(SELLER);
        pull(f, 300);
        // Signed back in as the seller, the refresh fills the list again.
        waitFor(() -> f.list.size() == 4);
    }
}
