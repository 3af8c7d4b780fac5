/*
 * Adapter for spec rows whose hint numbers follow their current position. After a drag or swipe,
 * every data row is re-bound so the numbers close up.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.obvaren.ajmh.R;

/**
 * 添加规格: 每行一组 规格/价格/库存 输入框, 可拖动排序与侧滑删除
 */
public class AddStandardsAdapter extends BaseQuickAdapter<Integer> {

    public AddStandardsAdapter(Context context, List<Integer> data) {
        super(R.layout.recyclerview_add_standards_view_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // 行号跟随拖动后的位置
        EditText standards = helper.getView(R.id.et_standards);
        // The number is the row's position after the header rows, starting at 1. For example, with
        // one header, layout position 3 shows number 3.
        standards.setHint(mContext.getString(R.string.e_standards) + (helper.getLayoutPosition() - getHeaderLayoutCount() + 1));
    }

    // 拖动结束或侧滑删除后重排行号 (带 payload: 各行原地重绑, 已填的内容不动)
    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder holder) {
        super.onItemDragEnd(holder);
        // The range starts after the headers and covers every data row, so all visible numbers are
        // recomputed.
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), "hint");
    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder holder) {
        super.onItemSwiped(holder);
        // After a swipe removes a row, the rows below it shift up and are renumbered the same way.
        notifyItemRangeChanged(getHeaderLayoutCount(), getData().size(), "hint");
    }
}
