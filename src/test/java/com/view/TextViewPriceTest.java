/*
 * Robolectric tests of the three price views, each made fresh with no attributes and filled
 * through setmPrice. shown() collects what a user reads by walking the visible TextViews in child
 * order, so a part set to GONE drops out of the compared string. The cases cover zero shown as 面议,
 * low,high ranges, the sized forms given a leading ￥, whole prices, and a view given a second
 * price after a first.
 */
package com.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obvaren.ajmh.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TextViewPriceTest {

    /**
     * A null AttributeSet leaves each view with the defaults of its own constructor.
     */
    private static TextViewPrice price() {
        return new TextViewPrice(RuntimeEnvironment.getApplication(), null);
    }

    private static TextViewPrice2 price2() {
        return new TextViewPrice2(RuntimeEnvironment.getApplication(), null);
    }

    private static TextViewPriceDetail detail() {
        return new TextViewPriceDetail(RuntimeEnvironment.getApplication(), null);
    }

    /** The text a user sees: the shown parts in order. */
    private static String shown(View v) {
        // Only this view's own visibility is checked; a hidden group takes all of its children
        // with it.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        // Children are joined in index order, which is taken here as the order they are read on
        // screen.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void zeroIsNegotiable() {
        // All three spellings of zero must give the same word on both view types.
        for (String zero : new String[] {"0", "0.0", "0.00"}) {
            TextViewPrice p = price();
            p.setmPrice(zero);
            TextViewPrice2 p2 = price2();
            p2.setmPrice(zero);
            assertEquals("面议", shown(p));
            assertEquals("面议", shown(p2));
        }
        TextViewPrice p = price();
        // The smallest non-zero amount must not fall into the zero case.
        p.setmPrice("0.01");
        assertEquals("¥0.01", shown(p));
    }

    @Test
    public void aRangeShowsBothHalvesApart() {
        TextViewPrice p = price();
        p.setmPrice("12.50,30");
        assertEquals("¥12.50 - 30", shown(p));
        // The low end's decimals sit in a TextView of their own, tvPrice2.
        assertEquals(".50", ((TextView) p.findViewById(R.id.tvPrice2)).getText().toString());
        TextViewPrice2 p2 = price2();
        p2.setmPrice("9,19.90");
        assertEquals("¥9 - 19.90", shown(p2));
        // In TextViewPrice2 the high end's decimals have their own view, tvPrice4.
        assertEquals(".90", ((TextView) p2.findViewById(R.id.tvPrice4)).getText().toString());
        // the detail's large price shows the low end only
        TextViewPriceDetail d = detail();
        d.setmPrice("12.50,30");
        assertEquals("¥12.50", shown(d));
    }

    @Test
    public void theSizedFormsDropTheYenSign() {
        TextViewPrice p = price();
        // The sizes 25 and 13 go to the whole part and the decimal part, as the checks below show;
        // the leading full-width ￥ must not be shown twice.
        p.setmPrice("￥9.90", 25, 13, false);
        assertEquals("¥9.90", shown(p));
        assertEquals(25f, ((TextView) p.findViewById(R.id.tvPrice1)).getTextSize(), 0.01);
        assertEquals(13f, ((TextView) p.findViewById(R.id.tvPrice2)).getTextSize(), 0.01);
        TextViewPrice2 p2 = price2();
        p2.setmPrice("￥5,￥8.50", 25, 13, true, true);
        assertEquals("¥5 - 8.50", shown(p2));
    }

    @Test
    public void aWholePriceHasNoDecimalPart() {
        TextViewPrice p = price();
        p.setmPrice("30");
        assertEquals("¥30", shown(p));
        TextViewPrice2 p2 = price2();
        p2.setmPrice("30", 25, 13, false);
        assertEquals("¥30", shown(p2));
        TextViewPriceDetail d = detail();
        d.setmPrice("128");
        assertEquals("¥128", shown(d));
        // With no decimals the decimal view is gone, not merely empty.
        assertEquals(View.GONE, d.findViewById(R.id.tvPrice2).getVisibility());
    }

    @Test
    public void aReusedViewShowsOnlyTheNewPrice() {
        TextViewPrice p = price();
        p.setmPrice("76");
        p.setmPrice("45.50");
        assertEquals("¥45.50", shown(p));
        // A range followed by zero must hide the range's high end too, leaving only 面议.
        p.setmPrice("9,19.90");
        p.setmPrice("0");
        assertEquals("面议", shown(p));
        TextViewPrice2 p2 = price2();
        // The second call must clear the range left by the first.
        p2.setmPrice("5,30", 25, 13, false);
        p2.setmPrice("260.40", 25, 13, false);
        assertEquals("¥260.40", shown(p2));
        TextViewPriceDetail d = detail();
        d.setmPrice("76");
        d.setmPrice("99.90");
        assertEquals("¥99.90", shown(d));
    }
}
