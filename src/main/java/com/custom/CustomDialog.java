/*
 * Builds a title-less Dialog whose content is made in code: a vertical layout holding a centred
 * 16sp message and a row of buttons. The Builder only stores the message, the texts and the
 * listeners. create() lays them out, with padding scaled from 16dp by the display density. A
 * button with null text is left out, and a button without a listener just dismisses the dialog.
 * Listeners receive the dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE.
 */
package com.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框: 一段提示文字和两个按钮 (negative 在左, positive 在右), 由 Builder 组装
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        private String positiveText, negativeText;
        private DialogInterface.OnClickListener positiveListener, negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            CustomDialog dialog = new CustomDialog(context);
            // This must come before setContentView, because Android rejects window feature
            // requests once content has been added.
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            // Converts 16dp to pixels; for example, density 2.0 gives 32. The bottom padding is
            // half of that.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad / 2);
            TextView tv = new TextView(context);
            tv.setText(message);
            tv.setTextSize(16);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, pad, 0, pad);
            root.addView(tv);
            LinearLayout buttons = new LinearLayout(context);
            // The negative button is added first, so it sits on the left.
            addButton(dialog, buttons, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(dialog, buttons, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        private void addButton(final CustomDialog dialog, LinearLayout parent, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // With both texts null the button row stays empty.
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener((View v) -> {
                if (listener != null) {
                    // The listener takes over closing, so the dialog stays open unless it calls
                    // dismiss.
                    listener.onClick(dialog, which);
                } else {
                    dialog.dismiss();
                }
            });
            // Zero width with weight 1 splits the row equally; for example, two buttons each take
            // half.
            parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
