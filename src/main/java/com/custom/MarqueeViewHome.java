/*
 * Builds one single-line TextView per entry and lets ViewFlipper cycle them. The constructor fixes
 * the interval and both slide animations once, and each startWithList call replaces the whole set
 * of lines. The click lambda reads mListener at tap time, not when the line is built, so a
 * listener set after startWithList still gets clicks. Flipping is stopped before the rebuild and
 * restarted only for two or more entries, so a single line stays still.
 */
package com.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.entity.HomeNewEntity;

import java.util.List;

/**
 * 首页滚动公告: 每条标题一行, 每 3 秒向上滚到下一条; 点击把该条的 data_id 交给监听
 */
public class MarqueeViewHome extends ViewFlipper {

    public interface OnItemClickLitener {
        void onItemClick(String id);
    }

    private OnItemClickLitener mListener;

    public MarqueeViewHome(Context context) {
        this(context, null);
    }

    public MarqueeViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Interval in milliseconds; with the 500 ms animations below, each line rests about 2.5 s
        // before it moves again.
        setFlipInterval(3000);
        // The incoming line starts one own height below (1f) and ends in place; the outgoing line
        // goes from its place to one height above (-1f), so the lines scroll upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Translates vertically only; from and to are fractions of the view's own height, and X stays
     * at 0.
     */
    private static Animation slide(float from, float to) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(500);
        return animation;
    }

    public void startWithList(List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> list) {
        // Stops the timer and clears the old lines, so a second call does not append to the
        // previous list or keep flipping it. An empty list leaves the view blank.
        stopFlipping();
        removeAllViews();
        for (final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item : list) {
            TextView tv = new TextView(getContext());
            tv.setText(item.getTitle());
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            // item is captured per line, so each click reports the id of its own entry.
            tv.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(item.getData_id());
                }
            });
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener listener) {
        this.mListener = listener;
    }
}
