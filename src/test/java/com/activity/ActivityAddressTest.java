/*
 * Robolectric tests for the address list screen in its two modes. With the "flag" extra it is a
 * picker: it shows checkboxes and returns the chosen ids and a summary line. Without the extra it
 * is a plain list that hides the checkboxes and the confirm button. The static helpers open, rows,
 * row and picker are also used by the confirm-order tests, which drive the same picker. Every test
 * waits until the adapter holds the expected count before it touches a row, because rows exist
 * only after loading and layout. add saves a new address through the edit screen's own test
 * helpers, so there is something to reload.
 */
package com.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.ShopCase;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityAddressTest extends ShopCase {

    /**
     * Builds the launch intent against the application and runs the activity through setup
     * (create, start, resume); a null bundle opens the screen with no extras at all.
     */
    static ActivityController<ActivityAddress> open(Intent extras) {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ActivityAddress.class);
        if (extras != null) {
            i.putExtras(extras);
        }
        return Robolectric.buildActivity(ActivityAddress.class, i).setup();
    }

    /** Waits for n rows, lays the screen out so they bind, and returns the list. */
    static RecyclerView rows(Consumer<BooleanSupplier> wait, ActivityAddress a, int n) {
        RecyclerView list = a.findViewById(R.id.recyclerview);
        wait.accept(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
        // Laying the screen out at a height of 1920 creates the view holders;
        // findViewHolderForAdapterPosition returns null for any position that has no bound holder.
        layout(a, 1920);
        return list;
    }

    /**
     * Assumes that position i has been laid out; if it has not, the holder lookup is null and this
     * throws a NullPointerException.
     */
    static View row(RecyclerView list, int i, int id) {
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /**
     * A "flag" of "1" opens picker mode, and the optional comma-joined "id" extra preselects rows;
     * with a null argument that extra is left out.
     */
    static Intent picker(String ids) {
        Intent i = new Intent().putExtra("flag", "1");
        return ids == null ? i : i.putExtra("id", ids);
    }

    /**
     * An empty id opens the edit screen for a new address, and both helpers wait through this
     * case's waitFor.
     */
    void add(String name, String phone, String type) {
        ActivityAddressEditTest.save(this::waitFor, ActivityAddressEditTest.open(this::waitFor, ""), name, phone, type);
    }

    @Test
    public void pickTwoAddressesAndGetThemBack() {
        ActivityAddress a = open(picker(null)).get();
        RecyclerView list = rows(this::waitFor, a, 2);
        assertEquals("李明    13800000001", ((TextView) row(list, 0, R.id.e_name)).getText().toString());
        // Clicks the second row before the first; the expected "1,2" below fixes the order in
        // which the ids come back.
        row(list, 1, R.id.e_check).performClick();
        row(list, 0, R.id.e_check).performClick();
        later();
        a.findViewById(R.id.confirm).performClick();
        assertTrue(a.isFinishing());
        // 0 is the value of Activity.RESULT_CANCELED; the confirm-order test feeds this same code
        // back, so the caller reads the data and ignores the code.
        assertEquals(0, shadowOf(a).getResultCode());
        Intent back = shadowOf(a).getResultIntent();
        assertEquals("1,2", back.getStringExtra("address_id"));
        // info joins the first contact's name and phone with a count of all picked contacts, here
        // 2.
        assertEquals("李明     13800000001   共2位联系人", back.getStringExtra("info"));
    }

    @Test
    public void listOnlyWithoutFlagAndReloadsOnReturnAndPull() {
        ActivityController<ActivityAddress> c = open(null);
        ActivityAddress a = c.get();
        RecyclerView list = rows(this::waitFor, a, 2);
        // Without the flag, both the confirm button and each row's checkbox are GONE.
        assertEquals(View.GONE, a.findViewById(R.id.confirm).getVisibility());
        assertEquals(View.GONE, row(list, 0, R.id.e_check).getVisibility());
        // "add" opens the edit screen for a new address
        a.findViewById(R.id.lin_addaddress).performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(ActivityAddressEdit.class.getName(), add.getComponent().getClassName());
        // A new address is opened with no id, so the bundle is either null or empty.
        assertTrue(add.getExtras() == null || add.getExtras().isEmpty());
        // addresses saved meanwhile show after a pull, and after a return to the screen
        add("赵六", "13800000009", "1");
        // Calls the refresh callback directly instead of dragging the list.
        a.onRefresh();
        rows(this::waitFor, a, 3);
        add("孙七", "13800000008", "0");
        // A pause and resume alone reloads the list, so a fourth row shows up with no refresh
        // call.
        c.pause().resume();
        list = rows(this::waitFor, a, 4);
        // The newest address is listed last, at position 3.
        assertEquals("孙七    13800000008", ((TextView) row(list, 3, R.id.e_name)).getText().toString());
        // deleting a row asks first, then the list reloads without it
        row(list, 3, R.id.e_del).performClick();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for three rows proves that the list reloaded after the deletion was confirmed.
        rows(this::waitFor, a, 3);
    }

    @Test
    public void preselectsExactlyTheGivenIds() {
        // the new address gets id 3001, which holds the digits of seed address 1 (id 3 is not the buyer's)
        add("赵六", "13800000009", "1");
        // Only the new address's id should match.
        ActivityAddress a = open(picker("3,3001")).get();
        RecyclerView list = rows(this::waitFor, a, 3);
        // Rows 0 and 1 stay unchecked even though "3001" contains their digits: ids are compared
        // whole.
        assertFalse(((CheckBox) row(list, 0, R.id.e_check)).isChecked());
        assertFalse(((CheckBox) row(list, 1, R.id.e_check)).isChecked());
        assertTrue(((CheckBox) row(list, 2, R.id.e_check)).isChecked());
        // unchecking all of them leaves nothing to return
        row(list, 2, R.id.e_check).performClick();
        later();
        a.findViewById(R.id.confirm).performClick();
        // With nothing checked, confirm shows a toast and the screen stays open.
        assertEquals("请选择联系人", toast());
        assertFalse(a.isFinishing());
    }
}
