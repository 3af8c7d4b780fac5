/*
 * Renders the home page as one row per section. Each row holds a nested RecyclerView whose item
 * layout and item adapter depend on the section's section_type string. The shared LAYOUTS table
 * picks the item layout and getLayoutManager picks the grid or list shape. A type missing from
 * LAYOUTS hides its row.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.ajmh.R;

/**
 * 首页: 一个楼层一行, 每行是一个列表, 由 HomeNewItemAdapter 按楼层的 section_type 绑定
 */
public class HomeNewAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean> {

    /**
     * section_type 对应的条目布局
     */
    private static final Map<String, Integer> LAYOUTS = new HashMap<>();

    static {
        LAYOUTS.put("news_column", R.layout.e_home_news);
        LAYOUTS.put("table_row", R.layout.e_home_icon);
        // table_row, table and grid share one item layout and differ only in the column counts
        // that getLayoutManager gives them.
        LAYOUTS.put("table", R.layout.e_home_icon);
        LAYOUTS.put("grid", R.layout.e_home_icon);
        LAYOUTS.put("page", R.layout.e_home_page);
        LAYOUTS.put("scroll", R.layout.e_home_scroll);
        LAYOUTS.put("theme", R.layout.e_home_image);
        LAYOUTS.put("row_two", R.layout.e_home_image);
        LAYOUTS.put("product_row", R.layout.e_home_product);
        LAYOUTS.put("activity_three", R.layout.e_home_three);
        LAYOUTS.put("activity_row", R.layout.e_home_row);
        LAYOUTS.put("window", R.layout.e_home_window);
        LAYOUTS.put("activity_diverse", R.layout.e_home_diverse);
    }

    /**
     * The third argument is not used: the callers pass null and the item layouts are fixed above.
     */
    public HomeNewAdapter(Context context, List<HomeNewEntity.ListBean.SectionBean> data, Map<String, Integer> layouts) {
        // Every row inflates e_home_section, which must contain the e_rv list that convert fills.
        super(context, R.layout.e_home_section, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewEntity.ListBean.SectionBean item, int position) {
        RecyclerView rv = helper.getView(R.id.e_rv);
        String type = item.getSection_type();
        Integer layout = LAYOUTS.get(type);
        // 轮播楼层由页面头部显示, 未知楼层不显示
        if (layout == null) {
            rv.setVisibility(View.GONE);
            return;
        }
        rv.setVisibility(View.VISIBLE);
        // A new layout manager and item adapter are made on every bind, so a recycled row drops
        // the section it showed before. HomeNewItemAdapter receives both the type string and the
        // whole section.
        rv.setLayoutManager(getLayoutManager(type));
        rv.setAdapter(new HomeNewItemAdapter(mContext, layout, item.getSection_datas(), type, item));
    }

    private RecyclerView.LayoutManager getLayoutManager(String type) {
        // For example, table gives five columns, table_row four, grid and row_two two, and
        // product_row a horizontal strip. Every other type in LAYOUTS, such as news_column or
        // window, falls through to a vertical list.
        switch (type) {
            case "table":
                return new GridLayoutManager(mContext, 5);
            case "table_row":
                return new GridLayoutManager(mContext, 4);
            case "grid":
            case "row_two":
                return new GridLayoutManager(mContext, 2);
            case "product_row":
                return new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            default:
                return new LinearLayoutManager(mContext);
        }
    }
}
