package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.ProductDetailEntity;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.ajmh.R;

/**
 * 商品详情页的推荐商品
 */
public class ProductDeatilAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductDetailEntity.ListBean.RecommendBean> list;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ProductDeatilAdapter(Context context, List<ProductDetailEntity.ListBean.RecommendBean> list) {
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
        ProductDetailEntity.ListBean.RecommendBean item = list.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) v.findViewById(R.id.tvContent)).setText(item.getShort_title());
        ((TextView) v.findViewById(R.id.tv_sale_num)).setText(item.getSale_num());
        ((TextViewPrice) v.findViewById(R.id.tvmPrice)).setmPrice(item.getPrice());
        ImageLoad.getInstance().displayImage((ImageView) v.findViewById(R.id.ivImage), item.getImg());
        v.setOnClickListener(view -> {
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
