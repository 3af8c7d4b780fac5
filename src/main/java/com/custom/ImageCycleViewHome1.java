/*
 * Builds its children in code: a full-size ViewPager and a row of 6dp dots at the bottom centre.
 * setImageResources stops the timer, copies the list, rebuilds the dots, installs a new adapter
 * and restarts the timer. The mCycle runnable moves one page forward and posts itself again,
 * wrapping after the last page. Dragging removes the pending tick and going idle posts it again,
 * and attaching and detaching do the same. The adapter makes one centre-cropped ImageView per page
 * and hands loading and clicks to the listener.
 */
package com.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.CommonUntil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 轮播图: 每项一个 Map (图片地址在 "image"), 每 4 秒翻到下一张, 拖动时暂停; 底部圆点标出当前页。
 * 图片由 ImageCycleViewListener.displayImage 加载, 点击回调 onImageClick。
 */
public class ImageCycleViewHome1 extends FrameLayout {

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(Map<String, String> info, int postion, View imageView);
    }

    private static final long INTERVAL = 4000;

    private final ViewPager mPager;
    private final LinearLayout mDots;
    private final List<Map<String, String>> mInfos = new ArrayList<>();
    private ImageCycleViewListener mListener;

    /**
     * Size is checked on every tick, so the loop ends by itself when the list drops to one item.
     * With 3 items the pages go 0, 1, 2, 0.
     */
    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            if (mInfos.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mInfos.size());
                postDelayed(this, INTERVAL);
            }
        }
    };

    public ImageCycleViewHome1(Context context) {
        this(context, null);
    }

    public ImageCycleViewHome1(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Leaves an 8dp gap between the dots and the bottom edge.
        lp.bottomMargin = CommonUntil.dip2px(getContext(), 8);
        addView(mDots, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only a drag pauses the cycle. Reaching idle posts a fresh tick, so the full
                // 4-second wait starts again.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopCycle();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startCycle();
                }
            }
        });
    }

    public void setImageResources(ArrayList<Map<String, String>> infos, ImageCycleViewListener listener) {
        stopCycle();
        mListener = listener;
        mInfos.clear();
        // The items are copied, so later changes to the caller's list do not reach the pager.
        mInfos.addAll(infos);
        mDots.removeAllViews();
        // A single image gets no dots, so showDot then has nothing to paint.
        for (int i = 0; i < mInfos.size() && mInfos.size() > 1; i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(CommonUntil.dip2px(getContext(), 6), CommonUntil.dip2px(getContext(), 6));
            lp.leftMargin = lp.rightMargin = CommonUntil.dip2px(getContext(), 3);
            mDots.addView(new View(getContext()), lp);
        }
        mPager.setAdapter(new CycleAdapter());
        showDot(0);
        startCycle();
    }

    private void showDot(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            // Each dot gets its own oval drawable so its colour can differ: the current page's dot
            // is white and the rest use the translucent colour.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mDots.getChildAt(i).setBackground(dot);
        }
    }

    private void startCycle() {
        // Removing first leaves at most one pending tick, so repeated starts do not speed up the
        // cycle.
        removeCallbacks(mCycle);
        if (mInfos.size() > 1) {
            postDelayed(mCycle, INTERVAL);
        }
    }

    private void stopCycle() {
        removeCallbacks(mCycle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so the runnable does not keep re-posting itself while the view is
        // detached.
        stopCycle();
        super.onDetachedFromWindow();
    }

    private class CycleAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Map<String, String> info = mInfos.get(position);
            // info and position are captured for this page, so a click reports the page's own
            // item.
            imageView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onImageClick(info, position, v);
                }
            });
            container.addView(imageView);
            // Without a listener the page stays blank.
            if (mListener != null) {
                mListener.displayImage(info.get("image"), imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are not reused; each one is removed when the pager drops it.
            container.removeView((View) object);
        }
    }
}
