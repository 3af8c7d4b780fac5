/*
 * Shows a two-level category tree for one parent cid, plus a paged two-column product grid for
 * that cid. onCreate reads cid and title from the intent extras, then requests the category tree
 * with request code 0. That reply is parsed and posted to the handler as message 4, which builds
 * the area list and only then starts the first product request with code 1. Product replies reach
 * the handler as message 1 (replace), 2 (append) or 3 (empty page), and flag tells refresh from
 * load-more. Tapping an area either opens its child list or opens the category product screen
 * through refreshData, and tapping a child also goes through refreshData.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.GroupItemAdapter;
import com.adapter.ProductGroupAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.GoToActivity;
import com.custom.FullyGridLayoutManager;
import com.entity.GroupEntity;
import com.entity.GroupItemEntity;
import com.entity.ProductEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.ActivityGroupBuyBinding;

public class ActivityGroupBuy extends BaseActivity implements IHttpRequest {
    private ActivityGroupBuyBinding mBinding;
    private ProductGroupAdapter productAdapter;
    /**
     * Replaced by each successful product reply; only its product_list is read.
     */
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Backs the product grid: a refresh swaps in the new page's list object, while a load-more
     * appends to the existing one.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    private FullyGridLayoutManager fullyGridLayoutManager;
    /**
     * One-based page sent with each product request; raised before a load-more and lowered again
     * if that request fails.
     */
    private int page = 1;
    /**
     * True while the pending product request is a load-more, false for the first load or a
     * pull-to-refresh; decides append versus replace and how an empty page is shown.
     */
    private Boolean flag = false;
    /**
     * Parsed category tree from the code 0 reply; the handler's message 4, both click handlers and
     * refreshData all read it.
     */
    private GroupEntity groupEntity;
    /**
     * One row per first-level child of the category, filled once in message 4.
     */
    private List<GroupItemEntity> list_area = new ArrayList<GroupItemEntity>();
    /**
     * Rows for the selected area's children; cleared and refilled in place on each area tap, so
     * adapter_price keeps pointing at the same list.
     */
    private List<GroupItemEntity> list_price = new ArrayList<GroupItemEntity>();
    private GroupItemAdapter adapter_area;
    private GroupItemAdapter adapter_price;
    /**
     * Positions last tapped in the area and child lists; refreshData uses them to pick the target
     * cid.
     */
    private int area_index = 0;
    private int price_index = 0;
    private String product_cid;
    private String title = "";

    private String cid;
    private String titlename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before getBundler sets the title and initView attaches listeners;
        // initData runs last because it starts network work.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_group_buy);
        initToolBar(mBinding.toolbar, "", mBinding.ivImg);
        getBundler();
        initView();
        initData();
        initClick();
    }

    private void getBundler() {
        // Without extras, cid and titlename stay null and the title text is left as the layout set
        // it.
        if (getIntent().getExtras() != null) {
            cid = getIntent().getExtras().getString("cid", "");
            titlename = getIntent().getExtras().getString("title", "");
            mBinding.title.setText(titlename);
        }
    }

    private void initView() {
        // Load-more starts enabled; responseSucceed turns it off on an empty page and back on when
        // a page has items.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Flag and page are set before the request so the reply is appended; after the
                // first page, page goes from 1 to 2.
                flag = true;
                page++;
                initProductData();
            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh returns to page 1 in replace mode.
                flag = false;
                page = 1;
                initProductData();
            }
        });
    }

    private void initClick() {
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "product");
                StartActivity(ActivitySearchNew.class, bundle);
            }
        });
    }

    private void initData() {
        // The last argument is the request code that comes back as type in responseSucceed; 0
        // selects the category branch.
        startLoad(4);
        OkHttp.GetRequset(ActivityGroupBuy.this, "apps/product/categorytuan&cid=" + cid, null, null, 0);
    }

    private void initProductData() {
        // Request code 1 routes the reply to the product branch of responseSucceed.
        OkHttp.GetRequset(ActivityGroupBuy.this, "apps/product/right?cid=" + cid + "&page=" + page, null, null, 1);
    }

    private void refreshData() {
        // A visible child list means a child was picked. For example, with area_index 2 and
        // price_index 0, the target is child 0 of area 2; otherwise it is area 2 itself.
        if (mBinding.rvPrice.getVisibility() == View.VISIBLE) {
            product_cid = groupEntity.getList().getCategory().getChild().get(area_index).getChild().get(price_index).getCid();
            title = groupEntity.getList().getCategory().getChild().get(area_index).getChild().get(price_index).getName();
        } else {
            product_cid = groupEntity.getList().getCategory().getChild().get(area_index).getCid();
            title = groupEntity.getList().getCategory().getChild().get(area_index).getName();
        }
        Bundle bundle = new Bundle();
        bundle.putString("cid", product_cid);
        bundle.putString("title", title);
        StartActivity(ActivityCategoryProduct.class, bundle);
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        if (type == 0) {
            // Parsing happens here, but list building is handed to the handler as message 4.
            groupEntity = JSONObject.parseObject(json, GroupEntity.class);
            handler.sendEmptyMessage(4);
        } else if (type == 1) {
            // Indicators are stopped before parsing, so they end even on a non-success code or a
            // JSON error.
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(json);
                // Only code "40000" counts as success; any other code shows the reply's hint text.
                if (jsonObject.optString("code").equals("40000")) {//获取数据正确
                    //利用fastjson将json数据转换成实体类
                    productEntity = JSON.parseObject(json, ProductEntity.class);
                    // An empty page turns off further load-more and posts message 3.
                    if (productEntity.getList().getProduct_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        if (flag) {
                            // Appending keeps the adapter's list object, so message 2 only needs
                            // to notify it.
                            listBean.addAll(productEntity.getList().getProduct_list());
                            handler.sendEmptyMessage(2);
                        } else {
                            // Message 1 builds a new adapter over this list, so replacing the
                            // reference is enough.
                            listBean = productEntity.getList().getProduct_list();
                            handler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // A failed load-more steps page back. For example, if page 3 fails it returns to 2, so the
        // next load-more asks for 3 again.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        if (flag) {
            page--;
        }
    }

    /**
     * Message codes: 1 builds the grid from listBean, 2 refreshes it after an append, 3 handles an
     * empty page, 4 builds the area list from groupEntity.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            stopLoad();
            if (msg.what == 1) {
                mBinding.rvProduct.setVisibility(View.VISIBLE);
                mBinding.loadend.setVisibility(View.GONE);
                // Each refresh creates a fresh adapter and layout manager, hides the child list
                // and shows the product area.
                productAdapter = new ProductGroupAdapter(context, listBean);
                fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
                mBinding.rvProduct.setAdapter(productAdapter);
                mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                // The item click listener is attached only when there are products to tap.
                if (listBean.size() > 0) {
                    ProductItemOnclick();
                }
                mBinding.rvPrice.setVisibility(View.GONE);
                mBinding.relProduct.setVisibility(View.VISIBLE);
            } else if (msg.what == 2) {
                productAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                // An empty first page hides the grid and shows loadend; an empty load-more keeps
                // the rows already shown.
                if (!flag) {
                    mBinding.rvProduct.setVisibility(View.GONE);
                    mBinding.loadend.setVisibility(View.VISIBLE);
                } else {
                    mBinding.loadend.setVisibility(View.GONE);
                }
                stopLoad();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 4) {
                if (groupEntity.getList().getCategory().getChild().size() > 0) {
                    mBinding.rvArea.setVisibility(View.VISIBLE);
                    for (int i = 0; i < groupEntity.getList().getCategory().getChild().size(); i++) {
                        GroupItemEntity entity = new GroupItemEntity();
                        // Both branches leave every row unchecked, so no area appears selected
                        // until one is tapped.
                        if (i == 0) {
                            entity.setCheck(false);
                        } else {
                            entity.setCheck(false);
                        }
                        // Only cid, logo, name and parent_id are copied from each category child
                        // into its row.
                        entity.setCid(groupEntity.getList().getCategory().getChild().get(i).getCid());
                        entity.setLogo(groupEntity.getList().getCategory().getChild().get(i).getLogo());
                        entity.setName(groupEntity.getList().getCategory().getChild().get(i).getName());
                        entity.setParent_id(groupEntity.getList().getCategory().getChild().get(i).getParent_id());
                        list_area.add(entity);
                    }
                    adapter_area = new GroupItemAdapter(context, list_area);
                    mBinding.rvArea.setAdapter(adapter_area);
                    mBinding.rvArea.setLayoutManager(new LinearLayoutManager(context));
                    AreaItemOnclick();
                } else {
                    // With no children the area list is hidden, but products are still loaded
                    // below.
                    mBinding.rvArea.setVisibility(View.GONE);
                }
                // Products are first requested only after the category tree has arrived.
                startLoad(4);
                initProductData();
            }
        }
    };

    //点击事件
    private void ProductItemOnclick() {
        productAdapter.setOnItemClickLitener(new ProductGroupAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The product id comes from listBean at the tapped position.
                bundle.putString("id", listBean.get(position).getProduct_id());
                GoToActivity.gotoProductDetail(context, bundle);
            }
        });
    }

    //产品分类
    private void AreaItemOnclick() {
        adapter_area.setOnItemClickLitener(new GroupItemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: clear every row, then check the tapped one.
                for (int i = 0; i < list_area.size(); i++) {
                    list_area.get(i).setCheck(false);
                }
                list_area.get(position).setCheck(true);
                adapter_area.notifyDataSetChanged();
                area_index = position;
                list_price.clear();
                // An area with children hides the products and shows the child list instead of
                // navigating.
                if (groupEntity.getList().getCategory().getChild().get(position).getChild().size() > 0) {//判断具体型号是否为空
                    mBinding.relProduct.setVisibility(View.GONE);
                    mBinding.rvPrice.setVisibility(View.VISIBLE);
                    for (int i = 0; i < groupEntity.getList().getCategory().getChild().get(position).getChild().size(); i++) {
                        GroupItemEntity entity = new GroupItemEntity();
                        entity.setCheck(false);
                        entity.setCid(groupEntity.getList().getCategory().getChild().get(position).getChild().get(i).getCid());
                        entity.setLogo(groupEntity.getList().getCategory().getChild().get(position).getChild().get(i).getLogo());
                        entity.setName(groupEntity.getList().getCategory().getChild().get(position).getChild().get(i).getName());
                        entity.setParent_id(groupEntity.getList().getCategory().getChild().get(position).getChild().get(i).getParent_id());
                        list_price.add(entity);
                    }
                    // The child adapter and its click handler are created once, on the first area
                    // that has children; later areas reuse them after the list is refilled.
                    if (adapter_price == null) {
                        adapter_price = new GroupItemAdapter(context, list_price);
                        mBinding.rvPrice.setAdapter(adapter_price);
                        mBinding.rvPrice.setLayoutManager(new LinearLayoutManager(context));
                        PriceItemOnclick();
                    } else {
                        adapter_price.notifyDataSetChanged();
                    }
                } else {//型号为空 直接刷新
                    // Hiding the child list first makes refreshData pick the tapped area itself.
                    mBinding.rvPrice.setVisibility(View.GONE);
                    refreshData();
                    mBinding.relProduct.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //点击事件
    private void PriceItemOnclick() {
        adapter_price.setOnItemClickLitener(new GroupItemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same single selection as the area list; with the child list visible, refreshData
                // then picks this child.
                for (int i = 0; i < list_price.size(); i++) {
                    list_price.get(i).setCheck(false);
                }
                list_price.get(position).setCheck(true);
                adapter_price.notifyDataSetChanged();
                price_index = position;
                refreshData();
            }
        });
    }

}
