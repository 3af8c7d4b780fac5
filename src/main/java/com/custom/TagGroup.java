/*
 * Lays out text tags left to right and wraps to a new row when the next tag would pass the inner
 * width; mChecked records at most one checked tag. setTags rebuilds all children and clears the
 * selection. Each tag's click handler toggles through check, which restyles every child, and then
 * reports the index. onMeasure sizes the group with the row-break test that onLayout repeats when
 * it places the children, and getCheckTags reads the text back from the child at mChecked.
 */
package com.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.CommonUntil;

import java.util.List;

/**
 * 规格标签组: 标签自左向右排列, 放不下时换行; 单选, 再点已选中的标签取消选中。
 * 每次点击把标签下标交给 OnTagClickListener。
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int index);
    }

    private static final int COLOR_CHECKED = Color.parseColor("#F23030");
    private static final int COLOR_NORMAL = Color.parseColor("#333333");

    private OnTagClickListener mListener;
    /**
     * Index of the checked child, or -1 for none. setTags resets it because the old indices no
     * longer match the new tags.
     */
    private int mChecked = -1;
    /**
     * Gap in pixels (8dp), used both between tags in a row and between rows.
     */
    private final int mGap;

    public TagGroup(Context context) {
        this(context, null);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = CommonUntil.dip2px(getContext(), 8);
    }

    public void setTags(List<String> tags) {
        removeAllViews();
        mChecked = -1;
        for (int i = 0; i < tags.size(); i++) {
            addView(newTag(tags.get(i), i));
        }
    }

    /**
     * 选中的标签文字, 未选中时为空数组
     */
    public String[] getCheckTags() {
        // Guards against -1 and against an index beyond the current children, so the lookup below
        // runs only for an existing child.
        if (mChecked < 0 || mChecked >= getChildCount()) {
            return new String[0];
        }
        return new String[]{((TextView) getChildAt(mChecked)).getText().toString()};
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.mListener = listener;
    }

    /**
     * index is fixed when the tag is created. It matches the child's position because setTags
     * clears all views and then adds the tags in list order.
     */
    private TextView newTag(String text, final int index) {
        TextView tag = new TextView(getContext());
        tag.setText(text);
        tag.setGravity(Gravity.CENTER);
        tag.setTextSize(13);
        // Padding of 12dp left and right and 5dp top and bottom, converted to pixels.
        tag.setPadding(CommonUntil.dip2px(getContext(), 12), CommonUntil.dip2px(getContext(), 5), CommonUntil.dip2px(getContext(), 12), CommonUntil.dip2px(getContext(), 5));
        style(tag, false);
        tag.setOnClickListener(v -> {
            // Tapping the checked tag passes -1 and clears the selection; tapping any other tag
            // makes it the only checked one. Example: with tag 2 checked, tapping 2 gives
            // check(-1) and tapping 0 gives check(0). The listener gets the tapped index either
            // way, so it must read getCheckTags to tell a check from an uncheck.
            check(mChecked == index ? -1 : index);
            if (mListener != null) {
                mListener.onTagClick(index);
            }
        });
        return tag;
    }

    private void check(int index) {
        mChecked = index;
        // Restyles every child, not just the old and new one, so exactly one tag looks selected,
        // or none for -1.
        for (int i = 0; i < getChildCount(); i++) {
            style((TextView) getChildAt(i), i == index);
        }
    }

    private void style(TextView tag, boolean checked) {
        int color = checked ? COLOR_CHECKED : COLOR_NORMAL;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(CommonUntil.dip2px(getContext(), 3));
        // A new drawable is built on each call, so tags never share a background object: red
        // border when checked, light grey otherwise.
        bg.setStroke(CommonUntil.dip2px(getContext(), 1), checked ? COLOR_CHECKED : Color.parseColor("#DDDDDD"));
        bg.setColor(checked ? Color.parseColor("#FFF0F0") : Color.WHITE);
        tag.setBackground(bg);
        tag.setTextColor(color);
        tag.setSelected(checked);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Inner width available for a row. bounded is false for UNSPECIFIED, and then no row break
        // happens, so all tags are measured on one line.
        int max = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test keeps a tag wider than the row on a row of its own, instead of
            // opening an empty row before it.
            if (bounded && x > 0 && x + w > max) {
                y += rowHeight + mGap;
                x = 0;
                rowHeight = 0;
            }
            // x keeps a trailing gap after each tag, and width subtracts it so the last gap is not
            // counted. Example: tags of 100 and 60 px with an 8 px gap give x = 176 and width =
            // 168.
            x += w + mGap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            width = Math.max(width, x - mGap);
        }
        // Height is y, the finished rows each with their gap, plus the last row's height;
        // resolveSize then fits both sizes to the parent's spec.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in the group's own coordinates; row breaks here use the width actually given,
        // not the measure spec.
        int max = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x > getPaddingLeft() does the job of x > 0 in onMeasure, so the first tag of a row
            // is placed even when it overflows.
            if (x > getPaddingLeft() && x + w > max) {
                y += rowHeight + mGap;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mGap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
