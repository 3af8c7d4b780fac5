/*
 * Tests for the coupon edit screen, a list of label and value rows built from the server's section
 * data. Typing writes straight into d.entity. Date rows open a date and time dialog that stores
 * Unix seconds and shows the time formatted. The "type" extra is 1 for a new coupon, 2 for editing
 * and 3 for an expired, read-only one. The tests check that recycled rows keep their own text, and
 * that saving closes the screen and refreshes the list screen.
 */
package com.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.base.ShopCase;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ActivityCouponManageDetailTest extends ShopCase {
    private ActivityCouponManageDetail d;
    private RecyclerView rv;

    private void open(Intent in) {
        // The screen is opened as a seller.
        signIn(SELLER);
        d = Robolectric.buildActivity(ActivityCouponManageDetail.class, in).setup().get();
        rv = d.findViewById(R.id.e_rv);
        waitFor(() -> rv.getAdapter() != null);
        layout(d, 1920);
    }

    private View row(int i) {
        // getChildAt counts on-screen children, which match adapter positions only while the list
        // is not scrolled.
        return rv.getChildAt(i);
    }

    private String text(int row, int id) {
        return ((TextView) row(row).findViewById(id)).getText().toString();
    }

    private String value(int row) {
        // Reads the first value of row i in the entity's first section, which is where edits are
        // written.
        return d.entity.getList().getSection().get(0).get(row).getValue().get(0);
    }

    @Test
    public void editedTitleIsSavedAndListed() {
        signIn(SELLER);
        // Starts from the list screen so that the detail opens with the intent the list builds.
        ActivityCouponManage list = Robolectric.buildActivity(ActivityCouponManage.class).setup().get();
        layout(list, 1920);
        RecyclerView coupons = list.findViewById(R.id.e_rv);
        // Lays the list out again once all six coupons have loaded, so the rows are bound.
        waitFor(() -> coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 6);
        layout(list, 1920);
        coupons.getChildAt(0).findViewById(R.id.lin).performClick();
        open(shadowOf(list).getNextStartedActivity());

        assertEquals("优惠券名称", text(0, R.id.tv_name));
        assertEquals("中秋满200减30", text(0, R.id.et));
        // A date row has no text field.
        assertEquals(View.GONE, row(4).findViewById(R.id.et).getVisibility());
        // Dates show as yyyy-MM-dd HH:mm:ss.
        assertTrue(text(4, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(View.GONE, row(6).findViewById(R.id.ll_items).getVisibility());
        ((EditText) row(0).findViewById(R.id.et)).setText("中秋满200减35");
        // An edit is written to the entity at once, with no save needed.
        assertEquals("中秋满200减35", value(0));

        d.findViewById(R.id.e_btn).performClick();
        // Saving is asynchronous; the screen finishes once the server accepts.
        waitFor(() -> d.isFinishing());
        assertEquals("保存成功", toast());
        // Back on the list, the first coupon shows the new title after the reload.
        waitFor(() -> "中秋满200减35".equals(((TextView) coupons.getChildAt(0).findViewById(R.id.title)).getText().toString()));
    }

    @Test
    public void dateDialogStoresWholeSecondsAndRowsKeepTheirOwnText() {
        open(new Intent().putExtra("type", "2").putExtra("id", "1").putExtra("title", "t"));
        ((EditText) row(1).findViewById(R.id.et)).setText("");
        row(4).findViewById(R.id.lin).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Month 0 is January.
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2030, 0, 2);
        TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
        time.setHour(8);
        time.setMinute(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        layout(d, 1920);

        Calendar c = Calendar.getInstance();
        // clear zeroes the seconds and milliseconds, so millis / 1000 gives the whole Unix seconds
        // of 2030-01-02 08:30 local time.
        c.clear();
        c.set(2030, 0, 2, 8, 30);
        assertEquals(c.getTimeInMillis() / 1000 + "", value(4));
        assertEquals("2030-01-02 08:30:00", text(4, R.id.tv_time));
        // the rows are bound anew: each shows and keeps its own value, the emptied one its placeholder
        String[] kept = {"新客满100减10", "", "100", "200"};
        for (int i = 0; i < 4; i++) {
            assertEquals(kept[i], value(i));
            assertEquals(kept[i], text(i, R.id.et));
        }
        // The emptied row shows its hint, not another row's text.
        assertEquals("请输入面额", ((EditText) row(1).findViewById(R.id.et)).getHint().toString());
    }

    @Test
    public void emptyDateRowShowsNoOtherRowsDate() {
        open(new Intent().putExtra("type", "1").putExtra("title", "t")); // a new coupon
        Runnable down = () -> { // a short screen scrolled to its date rows: rows are recycled
            for (int k = 0; k < 8; k++) {
                rv.scrollBy(0, 30);
                // A height of 250 keeps only a few rows on screen, so scrolling recycles their
                // views.
                layout(d, 250);
            }
        };
        down.run();
        // Position 5 is the end time; it is confirmed without changing the picker.
        rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.lin).performClick(); // end time
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        down.run();
        // The start-time row 4 stays empty, and its recycled view shows no end time.
        assertEquals("", value(4));
        assertEquals("", ((TextView) rv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void expiredCouponIsReadOnly() {
        open(new Intent().putExtra("type", "3").putExtra("id", "3").putExtra("title", "t"));
        // The save button is hidden, and the fields and date rows are disabled.
        assertEquals(View.GONE, d.findViewById(R.id.e_btn).getVisibility());
        assertEquals("夏季满50减5", text(0, R.id.et));
        assertFalse(row(0).findViewById(R.id.et).isEnabled());
        assertFalse(row(4).findViewById(R.id.lin).isEnabled());
    }

}
