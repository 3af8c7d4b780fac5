/*
 * Shows a pull-to-refresh list of merchant products, filtered by a type id from the fragment
 * arguments and by group and sort ids read from preferences. Loading starts each time the fragment
 * becomes visible to the user, and again on each pull-down. A pull-up fetches the next page and
 * appends it. Requests and responses share the page and flag fields, so a response knows whether
 * to replace the list or extend it.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.adapter.CommentManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.entity.ProductManageNewEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.FragmentCommentManageBinding;

public class FragmentCommentManage extends BaseFragment implements IHttpRequest {
    private FragmentCommentManageBinding binding;
    /**
     * Taken from the "id" argument and sent as the type parameter; it stays empty when there are
     * no arguments.
     */
    private String id = "";
    private String group_id="",sort_id="";
    /**
     * Same meaning as flag below: page is 1-based, and flag is true only while a load-more request
     * is pending.
     */
    public int page = 1;
    private ProductManageNewEntity entity = new ProductManageNewEntity();
    public List<ProductManageNewEntity.ListBean.ProductListBean> list = new ArrayList<>();
    public boolean flag = false;
    private CommentManageAdapter adapter = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment_manage, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the refresh listener is set up here; the first load is started from
        // setUserVisibleHint.
        initRefrshClick();

    }

    public void initData(){
        // The filters are read again on every request, so new preference values take effect on the
        // next refresh or page.
        group_id = LSharePreference.getInstance(context).getString("comment_group_id");
        sort_id = LSharePreference.getInstance(context).getString("comment_sort_id");
        String url = "apps/merchantsProduct/index?token=" + UserUntil.getToken(context) + "&page=" + page + "&type=" + id + "&flag=" + sort_id + "&group_id=" + group_id;
        httpGetRequset(this,url,ProductManageNewEntity.class,null,0);
    }

    private void initRefrshClick(){
        // Load-more stays off until the first pull-down turns it on.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                binding.refresh.setLoadMore(true);
                // Existing rows are cleared at once so stale items are not shown while the new
                // first page loads.
                if (list.size() > 0){
                    list.clear();
                    adapter.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                page = page + 1;
                initData();
            }
        });
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            stopLoad();
            JSONObject jsonObject = new JSONObject(s);
            // Only a response whose code field is "40000" updates the list; any other code ends
            // both animations and shows the hint text.
            if (jsonObject.getString("code").equals("40000")) {
                entity = JSON.parseObject(s,ProductManageNewEntity.class);
                // An empty page turns load-more off, which stops further paging until the next
                // refresh.
                if (entity.getList().getProduct_list().size() == 0) {
                    binding.refresh.setLoadMore(false);
                } else {
                    binding.refresh.setLoadMore(true);
                }
                // A load-more appends to the existing list and notifies the adapter. A first page
                // replaces the list and gets a new adapter and layout manager.
                if (flag) {
                    list.addAll(entity.getList().getProduct_list());
                    adapter.notifyDataSetChanged();
                } else {
                    list = entity.getList().getProduct_list();
                    adapter = new CommentManageAdapter(context,list);
                    binding.rvorder.setLayoutManager(new LinearLayoutManager(context));
                    binding.rvorder.setAdapter(adapter);
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }else {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                Toast(jsonObject.getString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        stopLoad();
        binding.refresh.finishRefresh();
        binding.refresh.finishRefreshLoadMore();
        // A failed load-more gives its page back, so the next pull asks for it again.
        if (flag) {
            page = page - 1;
        }
        Toast(context.getString(R.string.common_timeout));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the fragment becomes visible, message 1 shows the loading box, and then
            // the first page is fetched again from scratch.
            handler.sendEmptyMessage(1);
            flag = false;
            page = 1;
            initData();
        }
    }

    /**
     * Handles only message 1, which opens the loading box; responseSucceed and requestFailure
     * close it.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                startLoad(1);
            }
        }
    };
}
