/*
 * Builds one AlertDialog holding a DatePicker and, unless a subclass asks otherwise, a 24-hour
 * TimePicker, both starting at the given moment. The dialog and pickers are created once in the
 * constructor, so hideOrShow reuses them and the last choice persists between shows. Pressing OK
 * reads the pickers back into a Date and passes it to the listener, while cancel only closes the
 * dialog.
 */
package com.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import org.obvaren.ajmh.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Dialog choosing a date and a time (24 h); OK hands the chosen moment to the listener.
 */
public class DateTimeDialog {
    public interface MyOnDateSetListener {
        void onDateSet(Date date);
    }

    private final AlertDialog dialog;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    /** date: the moment shown first, or null for now. */
    public DateTimeDialog(Context context, Date date, MyOnDateSetListener listener) {
        this(context, date, listener, true);
    }

    /**
     * When withTime is false, timePicker stays null, and getDate then sets no time, which gives
     * midnight; DateTimeDialogOnlyDate relies on this.
     */
    protected DateTimeDialog(Context context, Date date, final MyOnDateSetListener listener, boolean withTime) {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        datePicker = new DatePicker(context);
        // Calendar months and DatePicker months both count from 0, so the month passes through
        // unchanged. No change listener is set because the values are read only on OK.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        layout.addView(datePicker);
        if (withTime) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(c.get(Calendar.MINUTE));
            layout.addView(timePicker);
        } else {
            timePicker = null;
        }
        // The ScrollView keeps both pickers reachable on short screens.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        dialog = new AlertDialog.Builder(context).setTitle(R.string.common_choose_date).setView(scroll)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onDateSet(getDate());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).create();
    }

    /** The chosen moment; without a time picker, midnight of the chosen day. */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        // clear resets every field first, so seconds and milliseconds are 0 and no field keeps the
        // current time; for example, hour 14 and minute 30 give 14:30:00.000 on the chosen day.
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
            c.set(Calendar.MINUTE, timePicker.getMinute());
        }
        return c.getTime();
    }

    /**
     * A call while the dialog is shown dismisses it without calling the listener.
     */
    public void hideOrShow() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else {
            dialog.show();
        }
    }
}
