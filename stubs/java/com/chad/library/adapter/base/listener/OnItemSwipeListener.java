// Small working replacement for BaseRecyclerViewAdapterHelper's OnItemSwipeListener.
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public interface OnItemSwipeListener {
    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** The row is let go, swiped out or not. */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /** The row at data index pos was swiped out and is being removed. */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /** Draws behind the moving row; the canvas is clipped to the uncovered strip. */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive);
}
