// Small working replacement for the MaterialRefreshLayout library's layout: wraps one scrolling child;
// pulling it down at its top refreshes, pulling it up at its end loads more while load-more is on.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {

    private ProgressBar mHeadBar;
    private ProgressBar mFootBar;
    private MaterialRefreshListener mListener;
    private boolean mLoadMore;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    /** Finger travel, in px, that a pull needs to fire. */
    private final float mTrigger;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPull;

    /**
     * The library's custom XML attributes, such as isLoadMore or wave_show, are not read here, so
     * load-more stays off until setLoadMore(true) is called.
     */
    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = 64 * context.getResources().getDisplayMetrics().density;
    }

    private View getChild() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != mHeadBar && v != mFootBar) {
                return v;
            }
        }
        return null;
    }

    private ProgressBar bar(int gravity) {
        ProgressBar bar = new ProgressBar(getContext());
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity | Gravity.CENTER_HORIZONTAL));
        return bar;
    }

    /**
     * Each pull indicator here is a plain ProgressBar laid over the child, whereas the library
     * draws its own material wave and circle header.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeadBar = bar(Gravity.TOP);
        mFootBar = bar(Gravity.BOTTOM);
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        mListener = listener;
    }

    public void setLoadMore(boolean isLoadMore) {
        mLoadMore = isLoadMore;
    }

    public void finishRefresh() {
        mRefreshing = false;
        show(mHeadBar, false);
    }

    public void finishRefreshLoadMore() {
        mLoadingMore = false;
        show(mFootBar, false);
    }

    private static void show(View bar, boolean visible) {
        if (bar != null) {
            bar.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /** Which pull, if any, a finger travel of dy starts. */
    private int pullFor(float dy) {
        View child = getChild();
        if (child == null || mRefreshing || mLoadingMore) {
            return 0;
        }
        if (dy > mTouchSlop && !child.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -mTouchSlop && mLoadMore && !child.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullFor(ev.getY() - mDownY);
                }
                return mPull != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        View child = getChild();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullFor(dy);
                }
                if (child != null && mPull != 0) {
                    float off = mPull > 0 ? Math.max(0, Math.min(dy, 2 * mTrigger)) : Math.min(0, Math.max(dy, -2 * mTrigger));
                    child.setTranslationY(off / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (child != null) {
                    child.setTranslationY(0);
                }
                int pull = mPull;
                mPull = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pull * dy >= mTrigger) {
                    if (pull > 0) {
                        mRefreshing = true;
                        show(mHeadBar, true);
                        if (mListener != null) {
                            mListener.onRefresh(this);
                        }
                    } else if (pull < 0) {
                        mLoadingMore = true;
                        show(mFootBar, true);
                        if (mListener != null) {
                            mListener.onRefreshLoadMore(this);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
