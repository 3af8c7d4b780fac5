/*
 * Shows the user's saved contacts fetched from the server. When opened with a "flag" extra, it
 * lets the user tick some and return them. onResume calls onRefresh, which sends a GET through
 * initData. responseSucceed parses an AddressEntity, and getUrlData marks each entry checked if
 * its id is in the comma-separated "id" extra before handing the list to the adapter. The confirm
 * button calls getTotal_id to join the checked ids and build info, then returns both to the
 * caller.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.AddressItemAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.entity.AddressEntity;

import java.io.IOException;

import okhttp3.Request;

import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.ActivityAddressBinding;

public class ActivityAddress extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener {

    private ActivityAddressBinding binding = null;
    /**
     * True only when the launching intent carries a "flag" extra. It is passed to the adapter and
     * is the only thing that lets confirm return a result.
     */
    private boolean flag = false;
    private AddressItemAdapter adapter = null;
    private AddressEntity entity = new AddressEntity();
    /**
     * Filled as a side effect of getTotal_id, so it is only current right after that call.
     */
    private String info = "";
    /**
     * Comma-separated ids of contacts to pre-check; empty means none start checked.
     */
    private String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address);
        if (getIntent() != null && getIntent().hasExtra("flag")) {
            flag = true;
            binding.confirm.setVisibility(View.VISIBLE);
        } else {
            flag = false;
            binding.confirm.setVisibility(View.GONE);
        }

        if (getIntent() != null && getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

        initView();
        initToolBar(binding.toolbar, getString(R.string.title_add_address));
        // This class's own initToolBar runs after the base overload, so its color, back icon and
        // navigation handler are applied last.
        initToolBar();
        initClick();
    }

    private void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When CommonUntil.onClick() returns true the tap is ignored.
                if (CommonUntil.onClick()) {
                    return;
                }
                finish();
            }
        });
    }

    private void initClick() {
        binding.linAddaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddressEdit.class);
            }
        });
        binding.confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUntil.onClick()) {
                    return;
                }
                if (flag) {
                    Intent intent = new Intent();
                    // getTotal_id must run before info is put into the intent, because it is what
                    // fills info. An empty result means nothing was ticked, so a toast asks for a
                    // contact and the screen stays open.
                    if (getTotal_id().equals("")) {
                        Toast("请选择联系人");
                        return;
                    }
                    intent.putExtra("address_id", getTotal_id());
                    intent.putExtra("info", info);
                    // Result code 0 with the joined ids under "address_id" and the summary under
                    // "info".
                    context.setResult(0, intent);
                    context.finish();
                }
            }
        });
    }

    private void initView() {
        binding.swipe.setOnRefreshListener(this);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AddressItemAdapter(context, null, flag, this);
        adapter.isFirstOnly(false);
        binding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_home_color));
        // Shows the spinner right away; the data itself arrives from the refresh that onResume
        // starts.
        CommonUntil.setRefreshing(binding.swipe, true);
    }

    private void initData() {
        String url = "apps/Address/index?token=" + UserUntil.getToken(context);
        httpGetRequset(this, url, AddressEntity.class, binding.swipe, 0);
    }

    private void getUrlData() {
        Log(entity.getList().getAddress_list() + "---00");
        for (int i = 0; i < entity.getList().getAddress_list().size(); i++) {
            if (id.equals("")) {
                entity.getList().getAddress_list().get(i).setCheck("false");
            } else {
                // Wrapping both sides in commas matches whole ids only. For example, with id
                // "3,12", the string ",3,12," contains ",12," but not ",1,", so address 1 stays
                // unchecked.
                if (("," + id + ",").contains("," + entity.getList().getAddress_list().get(i).getAddress_id() + ",")) {
                    entity.getList().getAddress_list().get(i).setCheck("true");
                } else {
                    entity.getList().getAddress_list().get(i).setCheck("false");
                }
            }
        }
        // The adapter is re-attached and footers cleared after every load, since this runs on each
        // refresh.
        adapter.setNewData(entity.getList().getAddress_list());
        binding.recyclerview.setAdapter(adapter);
        adapter.removeAllFooterView();
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        // The raw response is reparsed here, and the mClass argument is not used.
        entity = JSON.parseObject(s, AddressEntity.class);
        getUrlData();
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads the list after returning from ActivityAddressEdit.
        onRefresh();
    }

    /**
     * Walks all entries whose check is "true" and joins their ids with commas. Name and phone come
     * from the first checked entry only. For example, checking 5 then 9 gives "5,9" and info
     * "<name>     <phone>   共2位联系人". With nothing checked it returns "" and the count in info is
     * 0.
     */
    private String getTotal_id() {
        String id = "";
        int num = 0;
        String name = "";
        for (int i = 0; i < entity.getList().getAddress_list().size(); i++) {
            if (entity.getList().getAddress_list().get(i).getCheck().equals("true")) {
                num++;
                if (id.equals("")) {
                    id = entity.getList().getAddress_list().get(i).getAddress_id();
                    name = entity.getList().getAddress_list().get(i).getName() + "     " + entity.getList().getAddress_list().get(i).getPhone();
                } else {
                    id = id + "," + entity.getList().getAddress_list().get(i).getAddress_id();
                }
            }
        }
        info = name + "   共" + num + "位联系人";
        return id;
    }
}
