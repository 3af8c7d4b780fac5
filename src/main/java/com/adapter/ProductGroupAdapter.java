/*
 * Binds products of any BaseProductBean subtype into recyclerview_product_item cells, loads each
 * picture through the shared ImageLoad and reports taps through an optional listener.
 * ProductDeatilAdapter extends it to show recommended products in the same cells.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.BaseProductBean;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ajmh.R;

/**
 * 商品网格: 图片 标题 副标题 价格 销量
 */
public class ProductGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The wildcard lets one adapter take lists of different product beans. The list is only read
     * and is kept by reference, so the caller notifies the adapter after changing it.
     */
    private List<? extends BaseProductBean> list;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ProductGroupAdapter(Context context, List<? extends BaseProductBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recyclerview_product_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        BaseProductBean item = list.get(position);
        // Views are looked up by id on every bind because the holder keeps no references, so the
        // cell layout must contain all five ids.
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) v.findViewById(R.id.tvContent)).setText(item.getShort_title());
        ((TextView) v.findViewById(R.id.tv_sale_num)).setText(item.getSale_num());
        ((TextViewPrice) v.findViewById(R.id.tvmPrice)).setmPrice(item.getPrice());
        ImageLoad.getInstance().displayImage((ImageView) v.findViewById(R.id.ivImage), item.getImg());
        v.setOnClickListener(view -> {
            if (mOnItemClickLitener != null) {
                // The position is read when the cell is tapped, not at bind, so a moved cell
                // reports its current index.
                mOnItemClickLitener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
