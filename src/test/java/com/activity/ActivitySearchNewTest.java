/*
 * Drives the search screen through Robolectric against the test shop server. It opens the screen
 * with a type extra and checks the chooser label that extra maps to, then opens the type popup and
 * checks its six rows' icons in order. It picks one row, then checks that the search button starts
 * the result screen with the trimmed query and the picked type's key.
 */
package com.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.base.ShopCase;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivitySearchNewTest extends ShopCase {

    @Test
    public void chooserSetsTheTypeAndSearchOpensTheResults() {
        ActivitySearchNew a = Robolectric.buildActivity(ActivitySearchNew.class,
                new Intent().putExtra("type", "company")).setup().get();
        TextView type = a.findViewById(R.id.e_type);
        assertEquals("企业", type.getText().toString());

        type.performClick();
        // settle runs the main looper for a while, so the popup started by the click is shown
        // before the latest popup window is read.
        settle();
        PopupWindow pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView lv = pop.getContentView().findViewById(R.id.lv_search_pop);
        int[] icons = {R.mipmap.ic_search_sp, R.mipmap.ic_search_qy, R.mipmap.ic_search_qg,
                R.mipmap.ic_search_gy, R.mipmap.ic_search_zx, R.mipmap.ic_search_hyq};
        assertEquals(icons.length, lv.getCount());
        View row = null;
        for (int i = 0; i < icons.length; i++) {
            // Each row is bound afresh through the adapter rather than read from laid-out
            // children, so every position is checked whatever the popup's size. row keeps the last
            // one, whose label is checked below.
            row = lv.getAdapter().getView(i, null, lv);
            assertEquals(icons[i], shadowOf(row.findViewById(R.id.iv_pop).getBackground()).getCreatedFromResId());
        }
        assertEquals("行业圈", ((TextView) row.findViewById(R.id.tv_pop)).getText().toString());

        // Position 2 is the third entry, the ic_search_qg row. Clicking it must close the popup
        // and put its label on the chooser, and its key is what the search later sends as type.
        lv.performItemClick(row, 2, 2);
        assertFalse(pop.isShowing());
        assertEquals("求购", type.getText().toString());

        ((EditText) a.findViewById(R.id.e_edit)).setText(" 白茶 ");
        // The query was set with spaces around it, and the title extra checked below has them
        // stripped.
        a.findViewById(R.id.e_search).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivitySearchResult.class.getName(), next.getComponent().getClassName());
        assertEquals("白茶", next.getStringExtra("title"));
        assertEquals("need", next.getStringExtra("type"));
    }
}
