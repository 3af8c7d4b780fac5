/*
 * Drives the product detail page. It fetches the detail JSON and posts cart additions through
 * OkHttp with itself as the callback, and it turns taps into navigation, chat, calls and favourite
 * toggles on the view. Both requests return to responseSucceed, which tells them apart by the LOAD
 * and ADD_SHOP request codes and sends an expired login to view.error. The loaded flag decides
 * whether a later network failure is a page error or only a toast. dataProcessing fills the spec
 * tags of the choose-spec dialog and needs the view to be an ActivityProductDetail.
 */
package com.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupMenu;

import com.activity.ActivityLogin;
import com.activity.ActivityMain;
import com.activity.ActivityMyMessage;
import com.activity.ActivityProductDetail;
import com.activity.ActivityShoppingCar;
import com.activity.ActivityWeb;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.PhoneUtils;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.UserUntil;
import com.entity.ProductDetailEntity;
import com.mvp.view.ProductDetailView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.ActivityProductDetailsDialogBinding;

/**
 * 商品详情业务逻辑: 请求详情、加入进货单、收藏、跳转, 结果交给 ProductDetailView
 */
public class ProductDetailPresenter implements IHttpRequest {

    /**
     * Request codes passed to OkHttp and returned as type in responseSucceed.
     */
    private static final int LOAD = 0, ADD_SHOP = 1;

    private ProductDetailView mView;
    private Context mContext;
    private String mProductId;
    private boolean loaded = false;//详情已加载

    public ProductDetailPresenter(ProductDetailPresenter presenter, ProductDetailView view, Context context, String productId) {
        this.mView = view;
        this.mContext = context;
        this.mProductId = productId;
    }

    /**
     * 请求商品详情
     */
    public void load() {
        // The reply arrives in responseSucceed with type LOAD.
        OkHttp.GetRequset(this, "apps/product/detail?id=" + mProductId + "&token=" + UserUntil.getToken(mContext), null, null, LOAD);
    }

    /**
     * 加入进货单
     */
    public void addProdcutShop(HashMap<String, String> map) {
        // The map is sent as given; the reply only produces a hint toast.
        OkHttp.PostRequset(this, "apps/cart/add", map, null, null, ADD_SHOP);
    }

    @Override
    public void responseSucceed(int type, String json, Object mClass) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code");
            // This is checked before the type, so an expired login on either request goes to
            // view.error, with the code itself as the text.
            if (code.equals("40004")) {//登录失效
                mView.error(code);
            } else if (type == LOAD) {
                // Set on any detail reply other than 40004, even one carrying another error code.
                loaded = true;
                mView.getRefreshView(json);
            } else {
                mView.ToastMsg(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            // An unparseable body is reported as a page error for both request types.
            mView.error(e.getMessage());
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Before the first detail reply, a failure is a page error; after it, e.g. a failed cart
        // add, it is only a toast, so the loaded page stays.
        if (loaded) {
            mView.ToastMsg(e.getMessage());
        } else {
            mView.error(e.getMessage());
        }
    }

    /**
     * 返回: 从分享链接(guideurl)进入时回到首页
     */
    public void goback(String guideurl) {
        if (!TextUtils.isEmpty(guideurl)) {
            finishAllActivity();
        } else {
            mView.gotofinish();
        }
    }

    /**
     * 回到首页并关闭其上的页面
     */
    public void finishAllActivity() {
        Intent intent = new Intent(mContext, ActivityMain.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing ActivityMain forward and closes everything
        // above it, instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
        // The detail page finishes as well, through the view.
        mView.gotofinish();
    }

    /**
     * 功能菜单: 首页 消息 进货单 客服电话
     */
    public void showfunction(View v) {
        PopupMenu menu = new PopupMenu(mContext, v);
        // Item ids 0–3 match the cases in the switch below.
        menu.getMenu().add(0, 0, 0, R.string.e_home);
        menu.getMenu().add(0, 1, 1, R.string.e_message);
        menu.getMenu().add(0, 2, 2, R.string.e_shop_car);
        menu.getMenu().add(0, 3, 3, R.string.e_service_phone);
        menu.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case 0:
                    finishAllActivity();
                    break;
                case 1:
                    // Messages need a login; otherwise isLogin opens the login page.
                    if (isLogin()) {
                        mView.goActivity(ActivityMyMessage.class);
                    }
                    break;
                case 2:
                    mView.goActivity(ActivityShoppingCar.class);
                    break;
                // default covers id 3, the service phone item.
                default:
                    mView.call();
            }
            // Returning true marks every item click as handled.
            return true;
        });
        menu.show();
    }

    /**
     * 商品咨询: 与店铺聊天
     */
    public void gochat(String companyId, String companyName) {
        // Chat also needs a login.
        if (isLogin()) {
            CommonUntil.ToRongYun(mContext, companyId, companyName);
        }
    }

    public void goCompany(String companyId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", companyId);
        GoToActivity.gotoCompany(mContext, bundle);
    }

    /**
     * 收藏 或 取消收藏 (collectCode 40005 为未收藏)
     */
    public void Onclickcollect(Collects collects, String collectCode, String title, String productId) {
        // Any code other than "40005", including an empty one, is treated as already collected and
        // deletes.
        if (collectCode.equals("40005")) {
            collects.addCollect(mContext, title, productId);
        } else {
            collects.delCollect(mContext, productId);
        }
    }

    public void callPhone(String phone) {
        PhoneUtils.call(mContext, phone);
    }

    /**
     * 查看大图
     */
    public void lookPicture(ArrayList<String> list, int index, String companyId) {
        // An out-of-range index is ignored; the chosen image url opens in ActivityWeb.
        if (index >= 0 && index < list.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("url", list.get(index));
            mView.goActivity(ActivityWeb.class, bundle);
        }
    }

    /**
     * 规格标签: spec1 在 tagGroup, spec2 在 tagTop, 点击后由详情页计算所选规格
     */
    public void dataProcessing(ProductDetailEntity entity, ActivityProductDetailsDialogBinding binding) {
        List<String> spec1 = entity.getList().getSpec1();
        List<String> spec2 = entity.getList().getSpec2();
        // With no first spec there is no spec line at all, and spec2 is not looked at.
        if (spec1.size() == 0) {
            binding.tvType.setText("");
            return;
        }
        binding.tvType.setVisibility(View.VISIBLE);
        binding.guigeline.setVisibility(View.VISIBLE);
        // 本页面(而非静态的 activity: 推荐商品详情关闭后它为 null)
        ActivityProductDetail host = (ActivityProductDetail) mView;
        // Tag clicks call back into the detail page, which works out the chosen spec, so mView
        // must be an ActivityProductDetail here.
        binding.tagGroup.setTags(spec1);
        binding.tagGroup.setOnTagClickListener(host::setTagGroupCheckIndex);
        // The summary is tips_choose plus the first spec label; the second label is appended only
        // when spec2 has items.
        String choose = mContext.getString(R.string.tips_choose) + " " + binding.yanse.getText();
        if (spec2.size() > 0) {
            binding.tagTop.setTags(spec2);
            binding.tagTop.setOnTagClickListener(host::setTagTopCheckIndex);
            choose = choose + " " + binding.sducr.getText();
        } else {
            // Without spec2, its label and tag row are hidden.
            binding.sducr.setVisibility(View.GONE);
            binding.tagTop.setVisibility(View.GONE);
        }
        binding.tvType.setText(choose);
    }

    private boolean isLogin() {
        if (UserUntil.isLogin(mContext)) {
            return true;
        }
        // A false result has already opened the login page.
        mView.goActivity(ActivityLogin.class);
        return false;
    }
}
