/*
 * Binds a list of category entries into a RecyclerView, one TextView row per entry, coloured by
 * that entry's checked flag, and reports taps through an optional listener. The adapter keeps the
 * caller's list by reference, so the caller changes names or check flags in that list and then
 * notifies the adapter to redraw.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.entity.GroupItemEntity;

import java.util.List;

import org.obvaren.ajmh.R;

/**
 * 分类列表: 一行一个分类名, 选中的一行高亮
 */
public class GroupItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GroupItemEntity> list;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public GroupItemAdapter(Context context, List<GroupItemEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated root is cast to TextView in onBindViewHolder, so e_item_group must have a
        // TextView as its root view.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.e_item_group, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        GroupItemEntity item = list.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setText(item.getName());
        // A checked entry gets app_bar text on app_white, and every other entry gets app_text_dark
        // on app_bg, so only checked rows stand out.
        tv.setTextColor(ContextCompat.getColor(context, item.isCheck() ? R.color.app_bar : R.color.app_text_dark));
        tv.setBackgroundColor(ContextCompat.getColor(context, item.isCheck() ? R.color.app_white : R.color.app_bg));
        tv.setOnClickListener(v -> {
            if (mOnItemClickLitener != null) {
                // The position is read when the row is tapped, not captured at bind, so it stays
                // right after rows move; it can be RecyclerView.NO_POSITION while a removal is
                // pending.
                mOnItemClickLitener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
