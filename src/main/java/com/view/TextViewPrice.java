/*
 * Displays a price string across several text views: a currency view, the integer part, the
 * fractional part with its dot, and, for a range written "low,high", a second integer and fraction
 * inside a row that is otherwise hidden. Every setter first restores the default visibility, then
 * splits the string on the comma and on the dot and fills the views. The one-argument setter
 * guards empty input and shows a 面议 label for zero. The four- and five-argument setters also apply
 * text sizes, bold and colour, strip ￥ and skip the zero check.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ajmh.R;

public class TextViewPrice extends LinearLayout {

    /**
     * mtvPrice is the currency view. mPrice1 and mPrice2 hold the first price's integer and
     * fraction, and mPrice3 and mPrice4 hold the second price's.
     */
    private TextView mtvPrice;
    private TextView mPrice1;
    private TextView mPrice2;
    private TextView mPrice3;
    private TextView mPrice4;
    /**
     * Row holding the range's second half. It is shown only when the string has a comma.
     */
    private LinearLayout mLinearLayout;
    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates with this view as the parent, so the layout's children are added here and
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.tvprice, this);
        mtvPrice= (TextView) findViewById(R.id.tvPrice);
        mPrice1= (TextView) findViewById(R.id.tvPrice1);
        mPrice2= (TextView) findViewById(R.id.tvPrice2);
        mPrice3= (TextView) findViewById(R.id.tvPrice3);
        mPrice4= (TextView) findViewById(R.id.tvPrice4);
        mLinearLayout= (LinearLayout) findViewById(R.id.llPrice);
    }

    /**
     * Null or empty input returns before any view changes, so the previous price stays on screen.
     */
    public void setmPrice(String mPrice ) {
        if (null==mPrice||mPrice.equals("")){
            return;
        }else {
            initDataPrice( mPrice);
        }
    }

    /**
     * A reused view shows only the new price: both decimal parts back, the range half hidden.
     */
    private void showParts() {
        mPrice2.setVisibility(VISIBLE);
        mPrice4.setVisibility(VISIBLE);
        mLinearLayout.setVisibility(GONE);
    }

    private void initDataPrice(String mPrice ){
        showParts();
        // Only these exact strings count as zero and show the 面议 label alone. "0.000" or "00" go
        // on to the digit path.
        if (mPrice.equals("0")||mPrice.equals("0.00")||mPrice.equals("0.0")){
            mtvPrice.setVisibility(GONE);
            mPrice2.setVisibility(GONE);
            mPrice1.setText("面议");
            return;
        }
        mtvPrice.setVisibility(VISIBLE);
        // Range case: "12.50,20" gives mPrice1 "12" and mPrice2 ".50", and in the shown row
        // mPrice3 "20" with mPrice4 hidden. Text after a second comma is ignored. A trailing comma
        // as in "5," splits to one element, so strings[1] throws.
        if (mPrice.contains(",")){
            mLinearLayout.setVisibility(VISIBLE);
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];

            // Only the first two dot parts are used, so "1.2.3" shows "1" and ".2". A trailing dot
            // as in "12." splits to one element, so strings1[1] throws.
            if (price1.contains(".")){
                String[] strings1 = price1.split("\\.");

                mPrice1.setText(strings1[0]);
                mPrice2.setText("."+strings1[1]);
            }else {
                mPrice2.setVisibility(GONE);
                mPrice1.setText(price1);
            }

            if (price2.contains(".")){
                String[] strings1 = price2.split("\\.");

                mPrice3.setText(strings1[0]);
                mPrice4.setText("."+strings1[1]);
            }else {
                mPrice4.setVisibility(GONE);
                mPrice3.setText(price2);
            }
        }else {
            // Single price: "99" shows "99" alone with the fraction view hidden, while "99.9"
            // shows "99" and ".9".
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
    /**
     * Unlike the one-argument form, this has no null, empty or zero check. A null mPrice throws.
     * Sizes are in sp and apply only to mPrice1 and mPrice2. Colour changes only when priceColor is
     * true.
     */
    public void setmPrice(String mPrice , int first, int snd,boolean bold ,boolean priceColor) {
        // Resetting first matters because the splitting below only ever hides parts and never
        // re-shows them.
        showParts();
        // Unlike the one-argument path, the currency view is always shown here, even for "0",
        // which displays as a plain "0".
        mtvPrice.setVisibility(VISIBLE);
        mPrice1.setTextSize(first);
        mPrice2.setTextSize(snd);
        if (priceColor){
            mPrice1.setTextColor(getResources().getColor(R.color.app_text_price));
            mPrice2.setTextColor(getResources().getColor(R.color.app_text_price));
            mtvPrice.setTextColor(getResources().getColor(R.color.app_text_price));
        }

        // bold turns on fake bold for the integer, fraction and currency views. The range's second
        // half keeps its layout style.
        if (bold){

            mPrice1.getPaint().setFakeBoldText(true);
            mPrice2.getPaint().setFakeBoldText(true);
            mtvPrice.getPaint().setFakeBoldText(true);
        }

        // Every ￥ is removed, not just a leading one, so "￥12.50" is split as "12.50". The
        // one-argument setter does not strip it.
        if (mPrice.contains("￥")){
            mPrice=mPrice.replace("￥","");
        }
        if (mPrice.contains(",")){
            mLinearLayout.setVisibility(VISIBLE);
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
                String[] strings1 = price2.split("\\.");

                mPrice3.setText(strings1[0]);
                mPrice4.setText("."+strings1[1]);
            }else {
                mPrice4.setVisibility(GONE);
                mPrice3.setText(price2);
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

    /**
     * Same parsing as the five-argument form, but the three styled views are always set to
     * app_text_b3. There is no null, empty or zero check either.
     */
    public void setmPrice(String mPrice , int first, int snd,boolean bold) {
        showParts();
        mtvPrice.setVisibility(VISIBLE);
        mPrice1.setTextSize(first);
        mPrice2.setTextSize(snd);
        mPrice1.setTextColor(getResources().getColor(R.color.app_text_b3));
        mPrice2.setTextColor(getResources().getColor(R.color.app_text_b3));
        mtvPrice.setTextColor(getResources().getColor(R.color.app_text_b3));
        // Fake bold is only switched on here. Passing false keeps any bold set by an earlier call
        // on this view.
        if (bold){
            mPrice1.getPaint().setFakeBoldText(true);
            mPrice2.getPaint().setFakeBoldText(true);
            mtvPrice.getPaint().setFakeBoldText(true);
        }

        if (mPrice.contains("￥")){
            mPrice=mPrice.replace("￥","");
        }
        if (mPrice.contains(",")){
            mLinearLayout.setVisibility(VISIBLE);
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
                String[] strings1 = price2.split("\\.");

                mPrice3.setText(strings1[0]);
                mPrice4.setText("."+strings1[1]);
            }else {
                mPrice4.setVisibility(GONE);
                mPrice3.setText(price2);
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
