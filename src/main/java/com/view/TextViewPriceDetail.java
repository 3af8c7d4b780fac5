/*
 * Shows one price split into integer and fraction views beside a currency view. For a "low,high"
 * range only the low price is displayed.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ajmh.R;

public class TextViewPriceDetail extends LinearLayout {
    private TextView mtvPrice;
    private TextView mPrice1;
    private TextView mPrice2;
    public TextViewPriceDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.tvpricedetail, this);
        mtvPrice= (TextView) findViewById(R.id.tvPrice);
        mPrice1= (TextView) findViewById(R.id.tvPrice1);
        mPrice2= (TextView) findViewById(R.id.tvPrice2);
    }
    /**
     * No null or empty check: null throws. The currency and fraction views are re-shown first, so
     * a reused view drops any earlier hidden state.
     */
    public void setmPrice(String mPrice) {
        mtvPrice.setVisibility(VISIBLE);
        mPrice2.setVisibility(VISIBLE);
        // "8.5,10" shows "8" and ".5", and nothing after the comma reaches the screen. "5," splits
        // to one element, so strings[1] throws.
        if (mPrice.contains(",")){
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];

            if (price1.contains(".")){
                String[] strings1 = price1.split("\\.");

                mPrice1.setText(strings1[0]);
                mPrice2.setText("."+strings1[1]);
            }else {
                mPrice2.setVisibility(GONE);
                mPrice1.setText(price1);
            }

            if (price2.contains(".")){
                price2.split("\\.");
            }
        }else {
            if (mPrice.contains(".")){
                String[] strings1 = mPrice.split("\\.");

                mPrice1.setText(strings1[0]);
                mPrice2.setText("."+strings1[1]);
            }else {
                mPrice2.setVisibility(GONE);
                mPrice1.setText(mPrice);
            }
        }
    }
}
