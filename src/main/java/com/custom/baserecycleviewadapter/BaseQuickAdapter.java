/*
 * Adapts a data list to a RecyclerView, with header views placed ahead of the data. Positions
 * below the header count are headers, and later positions map to mData once the header count is
 * subtracted. Each header position gets its own view type (1000 plus its index), so
 * onCreateViewHolder can fetch that exact View, while all data rows share type 0 and one inflated
 * layout. Subclasses bind rows in convert, and the other protected helpers pass mContext on to
 * CommonUntil and ImageLoad.
 */
package com.custom.baserecycleviewadapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.CommonUntil;
import com.common.ImageLoad;

import java.util.ArrayList;
import java.util.List;

/**
 * 单布局列表适配器: 每条数据用 layoutResId 布局, 由 convert 绑定; 头部 View 排在数据之前。
 * convert 的 position 是数据下标 (不含头部)。
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1000;

    protected Context mContext;
    protected int mLayoutResId;
    /**
     * Not null after construction, because a null list is replaced with an empty one. The list
     * passed in is kept by reference, so outside changes appear after a notify call.
     */
    protected List<T> mData;
    private final List<View> mHeaders = new ArrayList<>();

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    public void addHeaderView(View header) {
        // A full notifyDataSetChanged, because adding a header shifts every data position by one.
        mHeaders.add(header);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with two headers, position 1 has type 1001 and position 2 has type 0, which is
        // data index 0.
        return position < mHeaders.size() ? TYPE_HEADER + position : TYPE_ITEM;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type at or above TYPE_HEADER is a header; subtracting 1000 gives its index in
        // mHeaders.
        if (viewType >= TYPE_HEADER) {
            View header = mHeaders.get(viewType - TYPE_HEADER);
            // Detaches the header from any earlier parent, since a View can have only one parent
            // and adding it again would throw.
            if (header.getParent() instanceof ViewGroup) {
                ((ViewGroup) header.getParent()).removeView(header);
            }
            // A header created without layout params gets full width and its own content height.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // 头部只有这一个 View, 不进复用池, 避免两个 holder 共用它
            BaseViewHolder holder = new BaseViewHolder(header);
            holder.setIsRecyclable(false);
            return holder;
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header holders are left unbound; they show whatever the caller put into the View.
        if (holder.getItemViewType() == TYPE_ITEM) {
            // Subtracting the header count turns the adapter position into the data index passed
            // to convert.
            int index = position - mHeaders.size();
            convert(holder, mData.get(index), index);
        }
    }

    protected void StartActivity(Class<?> cls) {
        StartActivity(cls, null);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        CommonUntil.StartActivity(mContext, cls, bundle);
    }

    protected void Toast(String msg) {
        CommonUntil.Toast(mContext, msg);
    }

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad.getInstance().displayImage(mContext, imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int width, int height) {
        ImageLoad.getInstance().displayImage(imageView, url, width, height);
    }
}
