/*
 * Opens the buyer's order list, taps the product block of row 6 (order 1006) and feeds the intent
 * it starts into ActivityOrderDetails. It then checks the two product rows with the list, row and
 * texts helpers of ActivityOrderTest.
 */
package com.activity;

import android.content.Intent;

import com.base.ShopCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static com.activity.ActivityOrderTest.list;
import static com.activity.ActivityOrderTest.row;
import static com.activity.ActivityOrderTest.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's order details (OrderDetails1Adapter), opened from an order's product block. */
public class ActivityOrderDetailsTest extends ShopCase {
    @Test
    public void showsTheOrdersProducts() {
        ActivityOrder orders = Robolectric.buildActivity(ActivityOrder.class).setup().get();
        waitFor(() -> list(orders).getAdapter() != null);
        row(orders, 6).findViewById(org.obvaren.ajmh.R.id.lin_product).performClick();
        Intent i = shadowOf(orders).getNextStartedActivity();
        assertEquals("1006", i.getStringExtra("id"));
        ActivityOrderDetails a = Robolectric.buildActivity(ActivityOrderDetails.class, i).setup().get();
        waitFor(() -> list(a).getAdapter() != null);
        assertEquals(2, list(a).getAdapter().getItemCount());
        // texts with false collects every visible non-empty TextView in layout order, so the first
        // product lists its spec "250g" and the second, which has none, has one text fewer.
        assertEquals(Arrays.asList("安吉白茶 明前特级", "250g", "¥ 128.00", "x2"), texts(row(a, 0), false));
        assertEquals(Arrays.asList("山核桃坚果礼盒", "¥ 88.00", "x1"), texts(row(a, 1), false));
    }
}
