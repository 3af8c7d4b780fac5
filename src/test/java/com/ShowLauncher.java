package com;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityMain;
import com.base.ShopCase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Not a test: the README's start command. Starts the shop server replacement and the launcher
 * under Robolectric, signed in as the seed buyer, and prints what the home screen shows.
 */
public class ShowLauncher extends ShopCase {
    @Test
    public void show() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        RecyclerView list = main.findViewById(org.obvaren.ajmh.R.id.rv_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        layout(main, 20000);
        System.out.println("=== ActivityMain (server " + server.baseUrl() + ") ===");
        print(main.getWindow().getDecorView(), "");
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + (v instanceof RecyclerView ? "  " : ""));
            }
        }
    }
}
