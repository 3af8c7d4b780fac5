package com.common;

import android.content.Context;

import java.util.Date;

/**
 * Dialog choosing a day only; the listener gets midnight of that day.
 */
public class DateTimeDialogOnlyDate extends DateTimeDialog {
    public DateTimeDialogOnlyDate(Context context, Date date, MyOnDateSetListener listener) {
        super(context, date, listener, false);
    }
}
