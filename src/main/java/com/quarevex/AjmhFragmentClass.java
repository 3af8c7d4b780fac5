/*
 * Shows a product category screen: after the host activity is created it sets up a vertical list,
 * sends one GET request for categories and wires the search box and classify button. On success,
 * responseSucceed parses the reply into mEntity and setData builds a nested list, where each
 * category row holds its own 4-column grid of child categories. Tapping a child opens the category
 * product screen with that child's cid and name. Request failures and non-success codes show a
 * toast.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityCategoryProduct;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivitySearchNew;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AjmhCategoryEntity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.FragmentAjmhClassBinding;

/**
 * Product category list: each category shows its child categories in a grid.
 */

public class AjmhFragmentClass extends BaseFragment implements IHttpRequest {

    /**
     * Null until onCreateView inflates the layout; onActivityCreated runs after it, so the init
     * methods can use the binding.
     */
    private FragmentAjmhClassBinding mBinding = null;
    /**
     * Replaced whole on each successful response; setData reads the category list from it.
     */
    private AjmhCategoryEntity mEntity = new AjmhCategoryEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ajmh_class, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView sets the layout manager before initData starts the request, so the list is
        // ready when setData attaches an adapter.
        initView();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.edittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bd = new Bundle();
                bd.putString("type", "product");
                StartActivity(ActivitySearchNew.class, bd);
            }
        });

        mBinding.btnFenlei.setOnClickListener((v) -> StartActivity(ActivityClassifyProduct.class));
    }

    private void initData() {
        // Shows the loading state; both requestFailure and responseSucceed call stopLoad before
        // anything else.
        startLoad(1);
        // Passes 0 as the request id; responseSucceed does not check it.
        OkHttp.GetRequset(this, "apps/product/categoryNew", null, null, 0);
    }

    private void initView() {
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        Toast(context.getString(R.string.common_timeout));
    }

    @Override
    public void responseSucceed(int what, String result, Object mClass) {
        stopLoad();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // The success code is compared as a string; a missing code makes optString return "",
            // which falls to the else branch and toasts the reply's hint.
            if (jsonObject.optString("code").equals("40000")) {
                // The reply is parsed twice: org.json checks the code, then fastjson maps the
                // whole body into the entity.
                mEntity = JSON.parseObject(result,AjmhCategoryEntity.class);
                setData();
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, so the list keeps its previous content and no toast
            // appears.
            e.printStackTrace();
        }

    }

    private void setData(){
        BaseQuickAdapter<AjmhCategoryEntity.ListBean.CategoryBean> adapter = new BaseQuickAdapter<AjmhCategoryEntity.ListBean.CategoryBean>(context,R.layout.rv_ajmh_catrgory_item,mEntity.getList().getCategory()) {
            @Override
            protected void convert(BaseViewHolder helper, AjmhCategoryEntity.ListBean.CategoryBean item, int position) {
                // Each row builds its own inner RecyclerView and adapter, so recycling is disabled
                // to stop a holder being reused with another category's grid.
                helper.setIsRecyclable(false);
                helper.setText(R.id.tv_title, item.getName());

                RecyclerView recyclerView = helper.getView(R.id.rv_view);
                // Four columns per row, so ten children lay out as rows of 4, 4 and 2.
                GridLayoutManager mLayoutManager = new GridLayoutManager(AjmhFragmentClass.this.context,4);
                recyclerView.setLayoutManager(mLayoutManager);

                // A fresh child adapter is created on every bind of an outer row, fed with that
                // category's children.
                BaseQuickAdapter<AjmhCategoryEntity.ListBean.CategoryBean.ChildBean> adapter = new BaseQuickAdapter<AjmhCategoryEntity.ListBean.CategoryBean.ChildBean>(AjmhFragmentClass.this.context,R.layout.rv_ajmh_catrgory_item_item,item.getChild()) {
                    @Override
                    protected void convert(BaseViewHolder helper, AjmhCategoryEntity.ListBean.CategoryBean.ChildBean item, int position) {
                        helper.setIsRecyclable(false);
                        helper.setText(R.id.tv_title, item.getName());
                        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bd = new Bundle();
                                // The tapped child's cid and name travel as Bundle extras under
                                // "cid" and "title".
                                bd.putString("cid", item.getCid());
                                bd.putString("title", item.getName());
                                StartActivity(ActivityCategoryProduct.class, bd);
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter);
            }
        };

        // Each successful response installs a new outer adapter, replacing any earlier one.
        mBinding.rvView.setAdapter(adapter);
    }
}
