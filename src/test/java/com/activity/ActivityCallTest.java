/*
 * Tests for the call screen. It lists the numbers from the comma-separated "telephoneNum" extra in
 * a popup. Tapping a number starts a dial intent and finishes the screen; cancel finishes it
 * without dialing. open builds and settles the activity, then asserts that the popup shows before
 * any test uses it.
 */
package com.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class ActivityCallTest extends ShopCase {

    private ActivityCall a;
    private PopupWindow pop;

    private void open(String nums) {
        // buildActivity sets the component, so a bare intent carrying only the extra is enough.
        a = Robolectric.buildActivity(ActivityCall.class, new Intent().putExtra("telephoneNum", nums)).setup().get();
        settle();
        // The popup is a PopupWindow, not a dialog, so it is found through the application's
        // shadow.
        pop = shadowOf(a.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
    }

    @Test
    public void aNumberTapDialsItAndCloses() {
        // Two numbers split at the comma give two rows; the second is the mobile number.
        open("0572-5012345,13800001111");
        RecyclerView rv = pop.getContentView().findViewById(R.id.rv);
        View row = rv.getChildAt(1);
        assertEquals(2, rv.getChildCount());
        assertEquals("13800001111", ((TextView) row.findViewById(R.id.tv)).getText().toString());
        row.performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001111", dial.getDataString());
        assertFalse(pop.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void cancelCloses() {
        open("0572-5012345");
        pop.getContentView().findViewById(R.id.cancel).performClick();
        settle();
        assertFalse(pop.isShowing());
        assertTrue(a.isFinishing());
        // Cancel starts nothing.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
