/*
 * Drives the add-standards screen under Robolectric with hand-built touch events on its row list.
 * Rows are added through the add button, reordered by long press and drag, and removed by
 * horizontal swipes, and after each step the rows' text and position-numbered hints are read back.
 * A recording Canvas captures the colour drawn under a swiped row. A final step checks that the
 * switch toggles two views in turn.
 */
package com.activity;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.base.ShopCase;

import org.junit.Test;
import org.obvaren.ajmh.R;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class ActivityAddStandardsTest extends ShopCase {

    /**
     * Set at the start of the test, before any helper that reads it runs.
     */
    private RecyclerView rv;

    private void touch(int action, float x, float y) {
        // Moves the main looper clock forward by 20 ms and runs whatever is due, so each event
        // lands later than the one before.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Lets the animations run out, drawing as the screen would (a draw drops ended ones). */
    private void frames() {
        for (int i = 0; i < 3; i++) {
            later();
            rv.draw(new Canvas());
        }
    }

    private View row(int i) {
        // Throws a NullPointerException when position i has no laid-out holder, so callers ask
        // only for rows that are on screen.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** What each row under the header shows: typed text/hint. */
    private String rows() {
        List<String> l = new ArrayList<>();
        // Starts at 1 to skip the header at position 0; each entry reads as text/hint, such as
        // "A/规格1".
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            EditText e = row(i).findViewById(R.id.et_standards);
            l.add(e.getText() + "/" + e.getHint());
        }
        return l.toString();
    }

    /** Swipes row i from x0 to x1 and gives the colours drawn while it is under the finger. */
    private List<Integer> swipe(int i, float x0, float x1) {
        List<Integer> colours = new ArrayList<>();
        float y = row(i).getTop() + row(i).getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x0, y);
        // The first move covers a fifth of the distance: swipe(2, 20, 260) moves to 68 and then
        // 260, and swipe(1, 300, 40) to 248 and then 40.
        touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) / 5, y);
        touch(MotionEvent.ACTION_MOVE, x1, y);
        // Drawing before ACTION_UP catches the colour while the row is still held.
        rv.draw(new Canvas() {
            @Override
            public void drawColor(int color) {
                colours.add(color);
            }
        });
        touch(MotionEvent.ACTION_UP, x1, y);
        frames();
        return colours;
    }

    @Test
    public void rowsAddSwipeAwayDragAndTheSwitch() {
        ActivityAddStandards a = Robolectric.buildActivity(ActivityAddStandards.class).setup().get();
        rv = a.findViewById(R.id.rv_view);
        later();
        assertEquals("[/规格1]", rows());
        for (String s : new String[] {"A", "B", "C"}) {
            ((EditText) row(rv.getAdapter().getItemCount() - 1).findViewById(R.id.et_standards)).setText(s);
            a.findViewById(R.id.tv_add_produt).performClick();
            later();
        }
        assertEquals("[A/规格1, B/规格2, C/规格3, /规格4]", rows());

        // long press on A, then drag it below B
        View r = row(1);
        float x = r.getWidth() / 2f, y = r.getTop() + r.getHeight() / 2f;
        touch(MotionEvent.ACTION_DOWN, x, y);
        // The long press is fired right after ACTION_DOWN so that the moves that follow drag the
        // row; 1.6 row heights carry A past B.
        r.performLongClick();
        touch(MotionEvent.ACTION_MOVE, x, y + r.getHeight() * 0.8f);
        touch(MotionEvent.ACTION_MOVE, x, y + r.getHeight() * 1.6f);
        touch(MotionEvent.ACTION_UP, x, y + r.getHeight() * 1.6f);
        frames();
        // Hints follow the row's position, not its content: B now shows number 1.
        assertEquals("[B/规格1, A/规格2, C/规格3, /规格4]", rows());

        Integer swipeColour = ContextCompat.getColor(a, R.color.app_swipe_color);
        // A rightward swipe on A removes it and the rest renumber; exactly one colour, the swipe
        // colour, is drawn while A is held.
        assertEquals("[" + swipeColour + "]", swipe(2, 20, 260).toString());
        assertEquals("[B/规格1, C/规格2, /规格3]", rows());
        assertEquals("[" + swipeColour + "]", swipe(1, 300, 40).toString());
        assertEquals("[C/规格1, /规格2]", rows());

        SwitchCompat sw = a.findViewById(R.id.switchc);
        sw.performClick();
        assertEquals(View.GONE, a.findViewById(R.id.ll_text).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_save).getVisibility());
        sw.performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_text).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.btn_save).getVisibility());
    }
}
