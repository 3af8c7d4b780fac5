package com.custom.baserecycleviewadapter;

import android.view.View;

/**
 * 列表条目的 ViewHolder: 按 id 缓存子 View, setText 可链式调用 (沿用列表库的 BaseViewHolder)
 */
public class BaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public final View convertView;

    public BaseViewHolder(View view) {
        super(view);
        this.convertView = view;
    }
}
