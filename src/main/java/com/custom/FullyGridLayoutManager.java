/*
 * Grid layout manager that reports its full content height instead of scrolling. Auto-measure is
 * turned off, so RecyclerView calls onMeasure below. That method measures each item at an exact
 * column width and adds up one height per row. The parent's height is used only when it is exact.
 */
package com.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 放在 ScrollView 里的表格: 高度取所有行之和 (每行取最高的一项), 自身不纵向滚动
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    private final Rect mInsets = new Rect();

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Returning false makes RecyclerView rely on the onMeasure override instead of its own
        // measuring.
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int span = getSpanCount();
        int width = View.MeasureSpec.getSize(widthSpec);
        // Column width; for example, 1080px with 30px of padding and 3 spans gives 350px per cell,
        // with the integer remainder dropped.
        int cell = (width - getPaddingLeft() - getPaddingRight()) / span;
        int height = getPaddingTop() + getPaddingBottom();
        int row = 0;
        // Every adapter item is bound and measured here, so measuring costs more as items are
        // added.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Decoration insets count like margins, both in the width left for the child and in
            // its row height.
            calculateItemDecorationsForChild(child, mInsets);
            int horizontal = lp.leftMargin + lp.rightMargin + mInsets.left + mInsets.right;
            int vertical = lp.topMargin + lp.bottomMargin + mInsets.top + mInsets.bottom;
            child.measure(getChildMeasureSpec(cell, View.MeasureSpec.EXACTLY, horizontal, lp.width, false),
                    getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, vertical, lp.height, true));
            row = Math.max(row, child.getMeasuredHeight() + vertical);
            recycler.recycleView(child);
            // A row closes at each span-th item or at the last one; for example, 7 items in 3
            // spans give rows of 3, 3 and 1.
            if (i % span == span - 1 || i == state.getItemCount() - 1) {
                height += row;
                row = 0;
            }
        }
        // An exact height from the parent replaces the computed sum.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        setMeasuredDimension(chooseSize(widthSpec, getPaddingLeft() + getPaddingRight(), getMinimumWidth()), height);
    }
}
