/*
 * Shows a product grid for one fixed root category id and a list of its sub-categories. A tap on a
 * sub-category either opens a second-level list or starts the category product screen. initData
 * asks for the category tree (request type 0); responseSucceed parses it and posts message 4. The
 * handler then builds the sub-category list and asks for the first product page (request type 1).
 * Product responses post messages 1 to 3 so the grid is built, extended or emptied inside
 * handleMessage. The page and flag fields are shared by the refresh listener, responseSucceed and
 * requestFailure, and tell replacing the list apart from appending to it.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityCategoryProduct;
import com.activity.ActivitySearchNew;
import com.adapter.GroupItemAdapter;
import com.adapter.ProductGroupAdapter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.base.BaseFragment;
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
import org.obvaren.ajmh.databinding.FragmentFragmentClassifyProductAjmhBinding;

/**
 * 商品分类父Fragment
 */
public class FragmentClassifyProductAjmh extends BaseFragment implements IHttpRequest{

    /**
     * Set in onCreateView; every other method reaches the views through it, so they may only run
     * after inflation.
     */
    private FragmentFragmentClassifyProductAjmhBinding mBinding = null;
    private  ProductGroupAdapter productAdapter;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private ProductEntity productEntity = new ProductEntity();
    /**
     * Products shown in the grid: replaced by the response when flag is false, extended with
     * addAll when flag is true.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();

    /**
     * page is 1-based. flag is true while the pending product request is a load-more, and false
     * for a first page or a refresh. Example: two pull-ups from page 1 ask for page 3; if that
     * request fails, page drops back to 2.
     */
    private int page = 1;
    private Boolean flag = false;
    /**
     * Fixed root category id, sent in both the tree request and every product request.
     */
    private String cid = "52";
    private GroupEntity groupEntity;
    private List<GroupItemEntity> list_area = new ArrayList<>();
    private List<GroupItemEntity> list_price = new ArrayList<>();
    private GroupItemAdapter adapter_area ;
    private GroupItemAdapter adapter_price;
    /**
     * Positions last tapped in the sub-category and second-level lists; refreshData uses them to
     * index into groupEntity's child tree.
     */
    private int area_index = 0;
    private int price_index = 0;
    private String title="";
    private String titlename;
    private String product_cid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_fragment_classify_product_ajmh, container,false);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initClick();
    }

    private void initView() {
        // Load-more starts enabled; responseSucceed turns it off once a product page comes back
        // empty.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // flag must be set before the request goes out so that responseSucceed appends the
                // new page instead of replacing the list.
                flag = true;
                page = page + 1;
                initProductData();
            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A refresh restarts from page 1 with flag false, so the response replaces the
                // list and message 1 rebuilds the adapter.
                flag = false;
                page = 1;
                initProductData();
            }
        });
    }

    private void initClick() {
        mBinding.btnsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "product");
                StartActivity(ActivitySearchNew.class,bundle);
            }
        });
    }

    private void initData() {
        startLoad(4);//开始加载缓冲框
        // Products are not requested here: the product request goes out only after this tree
        // response has been handled in message 4.
        OkHttp.GetRequset(this, "apps/product/categorytuan&cid=" + cid,null,null,0);
    }

    private void initProductData(){
        // Reads the current page, so the refresh listener must change page before calling this.
        OkHttp.GetRequset(this, "apps/product/right?cid=" + cid + "&page=" + page,null,null,1);
    }

    private void refreshData(){
        // A visible second-level list means the selection is two levels deep, so the cid and title
        // come from child[area_index].child[price_index]. Otherwise they come from
        // child[area_index]. Example: tapping area 2 when it has no children hides the list first,
        // so this takes area 2's own cid.
        if (mBinding.rvPrice.getVisibility() == View.VISIBLE){
            product_cid = groupEntity.getList().getCategory().getChild().get(area_index).getChild().get(price_index).getCid();
            title = groupEntity.getList().getCategory().getChild().get(area_index).getChild().get(price_index).getName();
        }else {
            product_cid = groupEntity.getList().getCategory().getChild().get(area_index).getCid();
            title = groupEntity.getList().getCategory().getChild().get(area_index).getName();
        }
        Bundle bundle = new Bundle();
        bundle.putString("cid",product_cid);
        bundle.putString("title",title);
        StartActivity(ActivityCategoryProduct.class,bundle);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        if(type == 0){
            // The tree is kept in groupEntity for later taps, and message 4 does the view work.
            groupEntity = JSONObject.parseObject(s,GroupEntity.class);
            handler.sendEmptyMessage(4);
        }else if(type == 1){
            // The spinner and both refresh animations are stopped before parsing, so they end even
            // when the code check fails or parsing throws.
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                // Only a response whose code field is "40000" is parsed into products; any other
                // code shows its hint text as a toast.
                if (jsonObject.optString("code").equals("40000")) {
                    productEntity = JSON.parseObject(s,ProductEntity.class);
                    // An empty page disables load-more and posts message 3, which decides whether
                    // to show the empty view.
                    if (productEntity.getList().getProduct_list().size() == 0) {
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                        // A load-more appends and message 2 only notifies the adapter. A first
                        // page replaces the list, and message 1 builds a new adapter around it.
                        if (flag) {
                            listBean.addAll(productEntity.getList().getProduct_list());
                            handler.sendEmptyMessage(2);

                        } else {
                            listBean = productEntity.getList().getProduct_list();
                            handler.sendEmptyMessage(1);
                        }
                    }
                } else {
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                // On a JSON error the stack trace is printed and the shown list is left as it was.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();//加载框消失
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (flag) {
            page = page - 1;
        }
    }

    /**
     * Runs the view updates for messages 1 to 4, and each message first hides the loading box.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            stopLoad();
            if (msg.what == 1) {
                mBinding.rvProduct.setVisibility(View.VISIBLE);
                mBinding.loadend.setVisibility(View.GONE);
                // Message 1 builds a new adapter and a two-column grid on every first page. The
                // item click handler is attached only when there are products.
                productAdapter = new ProductGroupAdapter(context, listBean);
                fullyGridLayoutManager = new FullyGridLayoutManager(context,2);
                mBinding.rvProduct.setAdapter(productAdapter);
                mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                if (listBean.size() > 0){
                    ProductItemOnclick();
                }
                // Showing a fresh product page hides the second-level list and shows the product
                // panel again.
                mBinding.rvPrice.setVisibility(View.GONE);
                mBinding.relProduct.setVisibility(View.VISIBLE);
            }else  if (msg.what == 2) {
                productAdapter.notifyDataSetChanged();
            }else  if (msg.what == 3) {
                // An empty first page hides the grid and shows the end view. An empty load-more
                // keeps the existing grid and hides the end view.
                if (!flag ){
                    mBinding.rvProduct.setVisibility(View.GONE);
                    mBinding.loadend.setVisibility(View.VISIBLE);
                }else {
                    mBinding.loadend.setVisibility(View.GONE);
                }
                stopLoad();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }else if (msg.what == 4){
                // Message 4 turns each top-level child into an unchecked list item. The list is
                // hidden when there are no children, and products are requested in both cases.
                if (groupEntity.getList().getCategory().getChild().size() > 0){
                    mBinding.rvArea.setVisibility(View.VISIBLE);
                    for (int i = 0; i < groupEntity.getList().getCategory().getChild().size(); i++){
                        GroupItemEntity groupItemEntity = new GroupItemEntity();
                        if (i == 0){
                            groupItemEntity.setCheck(false);
                        }else {
                            groupItemEntity.setCheck(false);
                        }
                        groupItemEntity.setCid(groupEntity.getList().getCategory().getChild().get(i).getCid());
                        groupItemEntity.setLogo(groupEntity.getList().getCategory().getChild().get(i).getLogo());
                        groupItemEntity.setName(groupEntity.getList().getCategory().getChild().get(i).getName());
                        groupItemEntity.setParent_id(groupEntity.getList().getCategory().getChild().get(i).getParent_id());
                        // list_area is appended to and never cleared, so it is built once, from
                        // the single tree response.
                        list_area.add(groupItemEntity);
                    }
                    adapter_area = new GroupItemAdapter(context,list_area);
                    mBinding.rvArea.setAdapter(adapter_area);
                    mBinding.rvArea.setLayoutManager(new LinearLayoutManager(context));
                    AreaItemOnclick();
                }else {
                    mBinding.rvArea.setVisibility(View.GONE);
                }
                // The loading box is shown again because this message began with stopLoad, and the
                // product request is still pending.
                startLoad(4);
                initProductData();
            }
        }
    };

    private void ProductItemOnclick() {
        productAdapter.setOnItemClickLitener(new ProductGroupAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped position indexes listBean directly, so the list and the adapter rows
                // must stay in the same order.
                bundle.putString("id",listBean.get(position).getProduct_id());
                GoToActivity.gotoProductDetail(context,bundle);
            }
        });
    }

    /**
     * 区域
     */
    private void AreaItemOnclick() {
        adapter_area.setOnItemClickLitener(new GroupItemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Keeps a single selection: every item is unchecked, then only the tapped one is
                // checked.
                for (int i = 0 ;i < list_area.size(); i++){
                    list_area.get(i).setCheck(false);
                }
                list_area.get(position).setCheck(true);
                adapter_area.notifyDataSetChanged();
                area_index = position;
                // list_price is cleared and refilled in place, never reassigned, so the adapter
                // built once around it sees the new items after notifyDataSetChanged.
                list_price.clear();
                // An area with children shows the second-level list and hides the product panel.
                // An area without children opens the product screen straight away.
                if (groupEntity.getList().getCategory().getChild().get(position).getChild().size() > 0){
                    mBinding.relProduct.setVisibility(View.GONE);
                    mBinding.rvPrice.setVisibility(View.VISIBLE);
                    for (int i = 0 ; i < groupEntity.getList().getCategory().getChild().get(position).getChild().size(); i++) {
                        GroupItemEntity groupItemEntity = new GroupItemEntity();
                        groupItemEntity.setCheck(false);
                        groupItemEntity.setCid(groupEntity.getList().getCategory().getChild().get(position).getChild().get(i).getCid());
                        groupItemEntity.setLogo(groupEntity.getList().getCategory().getChild().get(position).getChild().get(i).getLogo());
                        groupItemEntity.setName(groupEntity.getList().getCategory().getChild().get(position).getChild().get(i).getName());
                        groupItemEntity.setParent_id(groupEntity.getList().getCategory().getChild().get(position).getChild().get(i).getParent_id());
                        list_price.add(groupItemEntity);
                    }
                    if (adapter_price == null){
                        adapter_price = new GroupItemAdapter(context,list_price);
                        mBinding.rvPrice.setAdapter(adapter_price);
                        mBinding.rvPrice.setLayoutManager(new LinearLayoutManager(context));
                        // The price click handler is attached only once, together with the
                        // adapter; later taps reuse both.
                        PriceItemOnclick();
                    }else {
                        adapter_price.notifyDataSetChanged();
                    }
                }else {
                    // Hiding the list must come before refreshData, because refreshData picks the
                    // one-level cid from this visibility.
                    mBinding.rvPrice.setVisibility(View.GONE);
                    refreshData();
                    mBinding.relProduct.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 价格
     */
    private void PriceItemOnclick() {
        adapter_price.setOnItemClickLitener(new GroupItemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0 ;i < list_price.size(); i++){
                    list_price.get(i).setCheck(false);
                }
                list_price.get(position).setCheck(true);
                adapter_price.notifyDataSetChanged();
                // The list is visible at this point, so refreshData uses this index for a
                // two-level selection.
                price_index = position;
                refreshData();
            }
        });
    }
}
