/*
 * Shows an AlertDialog with confirm and cancel buttons and forwards each click to a single shared
 * listener. Because the field is read only at click time, the last listener set wins for every
 * dialog this object has shown. With no listener set, the buttons only close the dialog.
 */
package com.custom;

import android.app.AlertDialog;
import android.content.Context;

import org.obvaren.ajmh.R;

/**
 * 确定/取消 提示框; 监听可在显示之后再设置, 点击时才读取
 */
public class DialogTool {

    public interface OnDialogClickListener {
        void onDialogOkClick();

        void onDialogCancelClick();
    }

    private final Context mContext;
    private OnDialogClickListener mListener;

    public DialogTool(Context context) {
        this.mContext = context;
    }

    public void dialogShow(String title, String message) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // AlertDialog buttons close the dialog by themselves, so a null listener needs
                    // nothing more.
                    if (mListener != null) {
                        mListener.onDialogOkClick();
                    }
                })
                .setNegativeButton(R.string.cancle, (dialog, which) -> {
                    if (mListener != null) {
                        mListener.onDialogCancelClick();
                    }
                })
                .show();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.mListener = listener;
    }
}
