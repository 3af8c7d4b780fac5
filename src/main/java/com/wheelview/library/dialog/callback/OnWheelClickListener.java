/*
 * Receives the chosen Address on OK, or a plain notice on cancel.
 */
package com.wheelview.library.dialog.callback;

import com.wheelview.library.dialog.entity.Address;

/**
 * 地区选择框的按钮回调
 */
public interface OnWheelClickListener {
    void onOkClick(Address address);

    void onCancelClick();
}
