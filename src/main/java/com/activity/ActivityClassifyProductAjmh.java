/*
 * Shows a three-level product category browser and a paged, two-column product grid. On creation
 * it reads a preselected category id from the intent and fetches the category tree as request type
 * 0; the handler then fills the first column and, when the chosen entry has children, the second.
 * Clicks in columns 1 and 2 rebuild the column below, and a leaf choice either opens a category
 * product screen through refreshData or, for a childless top category, fetches products here as
 * request type 1. Network callbacks parse responses and post numbered messages, handleMessage does
 * most of the view work, and page and flag together decide whether a product result replaces or
 * extends listBean.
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
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.ClassifyEntity;
import com.entity.GroupItemEntity;
import com.entity.ProductEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.ActivityClassifyProductAjmhBinding;

/**
 * The values 0 and 1 passed as the last argument of each OkHttp.GetRequset call are the type
 * values that responseSucceed branches on: 0 for the category tree, 1 for a product page.
 */
public class ActivityClassifyProductAjmh extends BaseActivity implements IHttpRequest{

    private ActivityClassifyProductAjmhBinding mBinding=null;
    private ProductGroupAdapter productAdapter;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private ProductEntity productEntity=new ProductEntity();
    /**
     * Rows shown by the product grid; the adapter built for message 1 holds this same list object,
     * so clear and addAll on it show up after notifyDataSetChanged.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean=new ArrayList<>();
    /**
     * Page number sent with each product request, starting at 1; a load-more raises it before the
     * request and requestFailure lowers it again.
     */
    private int page=1;
    /**
     * True while the latest product request is a load-more, so a success appends and a failure
     * rolls page back; false means the result replaces the list.
     */
    private Boolean flag=false;
    private ClassifyEntity mEntity;
    private GroupItemAdapter adapter_category_1;
    private GroupItemAdapter adapter_category_2;
    private GroupItemAdapter adapter_category_3;
    /**
     * Row models for the three category columns; each adapter keeps the list object it was built
     * with, so the click handlers clear and refill these lists in place rather than assigning new
     * ones.
     */
    private List<GroupItemEntity> list_category_1=new ArrayList<>();
    private List<GroupItemEntity> list_category_2=new ArrayList<>();
    private List<GroupItemEntity> list_category_3=new ArrayList<>();
    /**
     * Selected position in each column, used to walk mEntity's category tree; index_1 starts at
     * the top entry whose cid matches the intent's cid, otherwise 0.
     */
    private int index_1=0,index_2=0,index_3=0;
    /**
     * Category id put into product requests and into the bundle for ActivityCategoryProduct.
     */
    private String product_cid;
    private String title="";
    /**
     * Category id from the intent extra "id", used to preselect a first-column entry.
     */
    private String cid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding=DataBindingUtil.setContentView(this, R.layout.activity_classify_product_ajmh);
        initToolBar(mBinding.toolbar);
        // getBundler runs before initData so cid is already set when message 4 compares category
        // ids against it.
        getBundler();
        initView();
        initData();
    }

    private void getBundler(){
        startLoad(1);
        if(getIntent().getExtras()!=null){
            cid=getIntent().getExtras().getString("id");
        }
    }

    private void initView() {
        CommonUntil.isKeyboard(context,mBinding.edittext);
        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Load-more stays off until a product page comes back non-empty, since there is nothing to
        // extend before the first page.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                flag=false;
                page=1;
                // The list is cleared before the request, so a pull-to-refresh always restarts
                // from page 1; the shown grid is told, so it never outlives its rows.
                listBean.clear();
                if(productAdapter!=null){
                    productAdapter.notifyDataSetChanged();
                }
                initProductData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                // flag is set before the request so the response appends; page moves forward
                // first, for example from 1 to 2, and requestFailure steps it back if the request
                // fails.
                flag=true;
                page++;
                initProductData();
            }
        });
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // The search screen receives the trimmed query as "title" and a fixed "type" of
                // "product".
                bundle.putString("title",mBinding.edittext.getText().toString().trim());
                bundle.putString("type","product");
                StartActivity(ActivitySearchResult.class,bundle);
            }
        });
    }

    private void initData() {
        startLoad(4);
        // Category tree request; its response is handled as type 0 and ends in message 4.
        OkHttp.GetRequset(this, "apps/product/category", null, null,0);
    }

    private void initProductData(){
        // Query is built from product_cid, the user token and page, for example cid 12 and page 2
        // give ...?cid=12&token=...&page=2, so callers set product_cid and page before calling.
        OkHttp.GetRequset(this, "apps/product/index?cid="+product_cid+"&token="+ UserUntil.getToken(context)+"&page="+page, null, null,1);
    }

    /**
     * Uses the deepest category column that is VISIBLE, treating INVISIBLE and GONE as hidden, and
     * opens ActivityCategoryProduct with that entry's cid and name. Example: with column 3 hidden,
     * index_1 = 1 and index_2 = 0, it sends category[1].child[0].
     */
    private void refreshData(){
        if(mBinding.rvCategory3.getVisibility()==View.VISIBLE){
            product_cid=mEntity.getList().getCategory().get(index_1).getChild().get(index_2).getChild().get(index_3).getCid();
            title=mEntity.getList().getCategory().get(index_1).getChild().get(index_2).getChild().get(index_3).getName();
        }else if(mBinding.rvCategory2.getVisibility()==View.VISIBLE){
            product_cid=mEntity.getList().getCategory().get(index_1).getChild().get(index_2).getCid();
            title=mEntity.getList().getCategory().get(index_1).getChild().get(index_2).getName();
        }else{
            product_cid=mEntity.getList().getCategory().get(index_1).getCid();
            title=mEntity.getList().getCategory().get(index_1).getName();
        }
        Bundle bundle=new Bundle();
        bundle.putString("cid",product_cid);
        bundle.putString("title",title);
        StartActivity(ActivityCategoryProduct.class,bundle);
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        if(type==0){
            // The tree is parsed here, and the column building is left to message 4.
            mEntity=JSONObject.parseObject(s, ClassifyEntity.class);
            handler.sendEmptyMessage(4);
        }
        else if(type==1){
            // The loading dialog and both indicators are stopped before parsing, so they end even
            // when the code is not a success or parsing throws.
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
            try {
                org.json.JSONObject jsonObject= new org.json.JSONObject(s);
                // "40000" is treated as success; any other code shows the response's hint, and a
                // missing hint makes getString throw JSONException, which the catch below absorbs.
                if(jsonObject.optString("code").equals("40000")){
                    productEntity= JSON.parseObject(s,ProductEntity.class);
                    // An empty page turns load-more off, so reaching the end of the list stops
                    // further page requests.
                    if(productEntity.getList().getProduct_list().size()==0){
                        mBinding.refresh.setLoadMore(false);
                        handler.sendEmptyMessage(3);
                    }else{
                        mBinding.refresh.setLoadMore(true);
                        if(flag){
                            // Appending keeps the list object the adapter already holds, so
                            // message 2 only has to notify it.
                            listBean.addAll(productEntity.getList().getProduct_list());
                            handler.sendEmptyMessage(2);
                        }else{
                            // A first page replaces the list object itself, so message 1 builds a
                            // new adapter around it; the old adapter would still hold the previous
                            // list.
                            listBean= productEntity.getList().getProduct_list();
                            handler.sendEmptyMessage(1);
                        }
                    }
                }else{
                    Toast(jsonObject.getString("hint"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        // Only a load-more moved page forward, so only then is it undone; a failed first page or
        // category request leaves page unchanged.
        if(flag){
            page--;
        }
    }

    /**
     * Created as a field while the activity is constructed, so it is bound to the main thread's
     * looper; each message first stops the loading dialog. Message 1 is a new first page, 2 an
     * appended page, 3 an empty page and 4 the arrived category tree.
     */
    Handler handler=new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            stopLoad();
            if(msg.what==1){
                mBinding.rvProduct.setVisibility(View.VISIBLE);
                mBinding.loadend.setVisibility(View.GONE);
                // A fresh adapter and a two-column grid are attached for each first page,
                // replacing any earlier adapter.
                productAdapter=new ProductGroupAdapter(context,listBean);
                fullyGridLayoutManager=new FullyGridLayoutManager(context,2);
                mBinding.rvProduct.setAdapter(productAdapter);
                mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
                if (listBean.size()>0){
                    ProductItemOnclick();
                }
            }else if(msg.what==2){
                productAdapter.notifyDataSetChanged();
            }else if(msg.what==3) {
                // For a first page an empty result swaps the grid for the loadend view; after a
                // load-more the rows already shown stay visible.
                if(!flag){
                    mBinding.rvProduct.setVisibility(View.INVISIBLE);
                    mBinding.loadend.setVisibility(View.VISIBLE);
                }else{
                    mBinding.loadend.setVisibility(View.GONE);
                }
                stopLoad();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }else if(msg.what==4){
                // Builds the first column, checking the entry whose cid equals the intent's cid
                // and taking it as index_1. If none matches, no row is checked but index_1 stays
                // 0, so the second column shows the first category's children.
                if(mEntity.getList().getCategory().size()>0){
                    mBinding.rvCategory1.setVisibility(View.VISIBLE);
                    for (int i = 0; i <mEntity.getList().getCategory().size() ; i++) {
                        GroupItemEntity entity=new GroupItemEntity();
                        if(mEntity.getList().getCategory().get(i).getCid().equals(cid)){
                            entity.setCheck(true);
                            index_1=i;
                        }else{
                            entity.setCheck(false);
                        }
                        entity.setCid(mEntity.getList().getCategory().get(i).getCid());
                        entity.setLogo(mEntity.getList().getCategory().get(i).getLogo());
                        entity.setName(mEntity.getList().getCategory().get(i).getName());
                        entity.setParent_id(mEntity.getList().getCategory().get(i).getParent_id());
                        list_category_1.add(entity);
                    }
                    adapter_category_1=new GroupItemAdapter(context,list_category_1);
                    mBinding.rvCategory1.setAdapter(adapter_category_1);
                    mBinding.rvCategory1.setLayoutManager(new LinearLayoutManager(context));
                    Category_1_Onclick();
                }else{
                    mBinding.rvCategory1.setVisibility(View.INVISIBLE);
                    // With no top categories there is nothing to index, so the second-column setup
                    // below is skipped.
                    return;
                }
                if(mEntity.getList().getCategory().get(index_1).getChild().size()>0){
                    mBinding.rvCategory2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mEntity.getList().getCategory().get(index_1).getChild().size(); i++) {
                        GroupItemEntity entity=new GroupItemEntity();
                        // Second-column rows start unchecked; nothing is selected there until the
                        // user clicks.
                        entity.setCheck(false);
                        entity.setCid(mEntity.getList().getCategory().get(index_1).getChild().get(i).getCid());
                        entity.setLogo(mEntity.getList().getCategory().get(index_1).getChild().get(i).getLogo());
                        entity.setName(mEntity.getList().getCategory().get(index_1).getChild().get(i).getName());
                        entity.setParent_id(mEntity.getList().getCategory().get(index_1).getChild().get(i).getParent_id());
                        list_category_2.add(entity);
                    }
                    adapter_category_2=new GroupItemAdapter(context,list_category_2);
                    mBinding.rvCategory2.setAdapter(adapter_category_2);
                    mBinding.rvCategory2.setLayoutManager(new LinearLayoutManager(context));
                    Category_2_Onclick();
                }else{
                    // A childless top category is a leaf, so its products load here as a fresh
                    // first page instead of opening another screen.
                    mBinding.rvCategory2.setVisibility(View.GONE);
                    mBinding.rvCategory3.setVisibility(View.GONE);
                    product_cid=mEntity.getList().getCategory().get(index_1).getCid();
                    flag=false;
                    page=1;
                    startLoad(4);
                    initProductData();
                }
            }
        }
    };

    private void ProductItemOnclick(){
        productAdapter.setOnItemClickLitener(new ProductGroupAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle=new Bundle();
                // position indexes listBean as it is at click time, which matches the grid because
                // the adapter shares that list, appended pages included.
                bundle.putString("id",listBean.get(position).getProduct_id());
                GoToActivity.gotoProductDetail(context,bundle);
            }
        });
    }

    private void Category_1_Onclick(){
        adapter_category_1.setOnItemClickLitener(new GroupItemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every row is unchecked before the clicked one is checked, keeping a single
                // selection in the column.
                for (int i = 0; i <list_category_1.size() ; i++) {
                    list_category_1.get(i).setCheck(false);
                }
                list_category_1.get(position).setCheck(true);
                adapter_category_1.notifyDataSetChanged();
                index_1=position;
                // Cleared and refilled in place because adapter_category_2, once built, keeps
                // showing this list object.
                list_category_2.clear();
                if(mEntity.getList().getCategory().get(index_1).getChild().size()>0){
                    mBinding.rvCategory2.setVisibility(View.VISIBLE);
                    // Column 3 is made INVISIBLE so stale grandchildren vanish and refreshData
                    // will not pick from it.
                    mBinding.rvCategory3.setVisibility(View.INVISIBLE);
                    mBinding.rvProduct.setVisibility(View.INVISIBLE);
                    mBinding.loadend.setVisibility(View.GONE);
                    for (int i = 0; i < mEntity.getList().getCategory().get(index_1).getChild().size(); i++) {
                        GroupItemEntity entity=new GroupItemEntity();
                        entity.setCheck(false);
                        entity.setCid(mEntity.getList().getCategory().get(index_1).getChild().get(i).getCid());
                        entity.setLogo(mEntity.getList().getCategory().get(index_1).getChild().get(i).getLogo());
                        entity.setName(mEntity.getList().getCategory().get(index_1).getChild().get(i).getName());
                        entity.setParent_id(mEntity.getList().getCategory().get(index_1).getChild().get(i).getParent_id());
                        list_category_2.add(entity);
                    }
                    // The second-column adapter and its click handler are created only the first
                    // time a second level is shown; later selections just notify.
                    if(adapter_category_2==null){
                        adapter_category_2=new GroupItemAdapter(context,list_category_2);
                        mBinding.rvCategory2.setAdapter(adapter_category_2);
                        mBinding.rvCategory2.setLayoutManager(new LinearLayoutManager(context));
                        Category_2_Onclick();
                    }else{
                        adapter_category_2.notifyDataSetChanged();
                    }
                }else{
                    mBinding.rvCategory2.setVisibility(View.GONE);
                    mBinding.rvCategory3.setVisibility(View.GONE);
                    // Same leaf path as message 4: the top category's own cid is loaded as page 1
                    // in the grid here.
                    product_cid=mEntity.getList().getCategory().get(index_1).getCid();
                    flag=false;
                    page=1;
                    startLoad(4);
                    initProductData();
                }
            }
        });
    }

    private void Category_2_Onclick(){
        adapter_category_2.setOnItemClickLitener(new GroupItemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i <list_category_2.size() ; i++) {
                    list_category_2.get(i).setCheck(false);
                }
                list_category_2.get(position).setCheck(true);
                adapter_category_2.notifyDataSetChanged();
                index_2=position;
                list_category_3.clear();
                // Grandchildren decide the path: with some, column 3 is filled for another pick;
                // without, the level-2 entry itself is opened.
                if(mEntity.getList().getCategory().get(index_1).getChild().get(index_2).getChild().size()>0){
                    mBinding.rvCategory3.setVisibility(View.VISIBLE);
                    for (int i = 0; i < mEntity.getList().getCategory().get(index_1).getChild().get(index_2).getChild().size(); i++) {
                        GroupItemEntity entity=new GroupItemEntity();
                        entity.setCheck(false);
                        entity.setCid(mEntity.getList().getCategory().get(index_1).getChild().get(index_2).getChild().get(i).getCid());
                        entity.setLogo(mEntity.getList().getCategory().get(index_1).getChild().get(index_2).getChild().get(i).getLogo());
                        entity.setName(mEntity.getList().getCategory().get(index_1).getChild().get(index_2).getChild().get(i).getName());
                        entity.setParent_id(mEntity.getList().getCategory().get(index_1).getChild().get(index_2).getChild().get(i).getParent_id());
                        list_category_3.add(entity);
                    }
                    // Like column 2, the third-column adapter and its handler are built once and
                    // then only notified.
                    if(adapter_category_3==null){
                        adapter_category_3=new GroupItemAdapter(context,list_category_3);
                        mBinding.rvCategory3.setAdapter(adapter_category_3);
                        mBinding.rvCategory3.setLayoutManager(new LinearLayoutManager(context));
                        Category_3_Onclick();
                    }else{
                        adapter_category_3.notifyDataSetChanged();
                    }
                }else{
                    // Setting column 3 to INVISIBLE before refreshData makes it fall back to the
                    // level-2 entry at index_2.
                    mBinding.rvCategory3.setVisibility(View.INVISIBLE);
                    mBinding.rvProduct.setVisibility(View.INVISIBLE);
                    mBinding.loadend.setVisibility(View.GONE);
                    refreshData();
                }
            }
        });
    }

    private void Category_3_Onclick(){
        adapter_category_3.setOnItemClickLitener(new GroupItemAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i <list_category_3.size() ; i++) {
                    list_category_3.get(i).setCheck(false);
                }
                list_category_3.get(position).setCheck(true);
                adapter_category_3.notifyDataSetChanged();
                // index_1 and index_2 still hold the earlier selections, so refreshData resolves
                // category[index_1].child[index_2].child[position].
                index_3=position;
                refreshData();
            }
        });
    }
}
