/*
 * Shows one product's detail page. Every resume asks ProductDetailPresenter to load the product,
 * and the JSON comes back through getRefreshView, which parses it into mEntity and posts message 1
 * to mHandler. That handler fills the price header, the embedded web content, the carousel, the
 * shop block and the spec dialog, then attaches the click listeners. A bottom spec dialog and a
 * quantity dialog share spec_id, stockNum and OKSTATE: tag picks set the spec, getStock reads the
 * stock figure from the dialog text, and btnOkOrder either posts a cart request or opens order
 * confirmation, depending on OKSTATE. The stored "index_template" preference decides which action
 * buttons show, and links clicked in the web content come back through getWebUrl, which turns
 * marked URLs into native navigation.
 */
package com.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.adapter.ProductDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.base.BaseActivity;
import com.blankj.utilcode.utils.PhoneUtils;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.custom.Loger;
import com.custom.RecycerScrollView;
import com.entity.ProductDetailEntity;
import com.mvp.presenter.MyWebView;
import com.mvp.presenter.ProductDetailPresenter;
import com.mvp.presenter.SharePresenter;
import com.mvp.view.IMyWebView;
import com.mvp.view.IShare;
import com.mvp.view.ProductDetailView;
import com.umeng.socialize.UMShareAPI;
import com.view.interfaces.ICollects;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.ActivityProductDetailBinding;
import org.obvaren.ajmh.databinding.ActivityProductDetailsDialogBinding;
import org.obvaren.ajmh.databinding.DialogChangeNumBinding;

/**
 * Acts as the presenter's view (ProductDetailView), the collect callback (ICollects), the share
 * callback (IShare) and the web view callback (IMyWebView), so results from those helpers arrive
 * as calls on this activity.
 */
public class ActivityProductDetail extends BaseActivity implements RecycerScrollView.ScrollViewListener, ProductDetailView, ICollects, IShare, IMyWebView {

    /**
     * Both static fields point at the live instance from onCreate until onDestroy sets them back
     * to null, so code reading them must handle null when no detail page exists.
     */
    public static ActivityProductDetail activity = null;
    public static ActivityProductDetail contexts = null;

    private ActivityProductDetailBinding binding = null;

    /**
     * Starts empty and is replaced by each successful load in getRefreshView; most handlers read
     * mEntity.getList().getDetail(), and they are only attached after the first successful load
     * because initClick runs from handler message 1.
     */
    ProductDetailEntity mEntity = new ProductDetailEntity();//参数实例
    private ProductDetailPresenter productDetailPresenter;//业务逻辑处理
    private ProductDeatilAdapter mProductDeatilAdapter;//适配器
    /**
     * Taken from the intent extra "id" and handed to the presenter at construction; getInitData
     * later overwrites it with product_id from the loaded detail, and the comment screen and
     * collect call use that value.
     */
    private String mProductId = "";//产品id 请求参数
    /**
     * Taken from the intent extra "guideurl" and passed to the presenter's goback from both the
     * back icon and the hardware back key.
     */
    private String guideurl = "";//推荐分享id
    private Collects mCollects = null;//收藏业务逻辑
    private ActivityProductDetailsDialogBinding dialogBinding = null;//规格框
    private ViewGroup dialogView = null;//规格框
    private ViewGroup changNumView = null;//添加购物车数量
    private Dialog dialog = null;//dialog
    private Dialog changNumDialog = null;//dialog

    private int index = 500;
    /**
     * Set only by setTagCheckText when a spec row matches the chosen tags; until then it stays ""
     * and is sent as is by addForHttp and btnOkOrder.
     */
    private String spec_id = "";//当前选择的规格id
    /**
     * Holds digits extracted by getStock; the plus buttons and the quantity confirm parse it with
     * Integer.parseInt, so it must be refreshed before those dialogs are used.
     */
    private String stockNum = "";//查询当前选择的库存
    /**
     * One of "chose", "ADD" or "BUY"; btnOkOrder acts only on "ADD" and "BUY", and the field stays
     * null until a spec, cart or buy button first assigns it.
     */
    private String OKSTATE;//当前操作类型
    private SharePresenter mSharePresenter = null;//分享
    private MyWebView mDetailWeb = null;//详情网页
    /**
     * mType and mBuy are filled from confirm-order URLs in getWebUrl and keep their values between
     * calls, so a later URL without a type or buy marker reuses the earlier value.
     */
    private String mType = "";//订单属性
    private String mBuy = "";//订单条数;
    private DialogChangeNumBinding changeNumBinding;
    //地图
    private AMap aMap;
    private MapView mapView;
    private UiSettings mUiSettings;

    private boolean isFirstLoc = true;// 是否首次定位
    private LatLng company_LatLng;
    private Marker Marker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle, which changes view visibility right after.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        mapView = binding.aMapView;
        // The map view needs the saved state here before any map call; onResume, onPause,
        // onSaveInstanceState and onDestroy forward the matching lifecycle events below.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        activity = this;
        contexts = this;
        initBundle();
        //应为业务逻辑各自管理  所以需要环境变量
        productDetailPresenter = new ProductDetailPresenter(productDetailPresenter, this, context, mProductId);
        mCollects = new Collects(this);
        // initview creates the spec and quantity dialogs and their bindings, which initClick later
        // needs when it attaches listeners to dialogBinding and changeNumBinding.
        initview();
    }


    /**
     * 初始化传递参数  和界面初始化显示
     */
    private void initBundle() {
        // Template "2" hides all purchase buttons, "1" keeps buy and spec choice, "3" hides the
        // company and shop links, and "4" turns the page into a company-inquiry layout; any other
        // value leaves the layout as inflated.
        if (LSharePreference.getInstance(context).getString("index_template").equals("2")) {
            binding.tvBuy.setVisibility(View.GONE);
            binding.tvGoshop.setVisibility(View.GONE);
            binding.tvChooseguige.setVisibility(View.GONE);
            binding.ivShops.setVisibility(View.GONE);
        } else if (LSharePreference.getInstance(context).getString("index_template").equals("1")) {
            binding.tvBuy.setVisibility(View.VISIBLE);
            binding.tvGoshop.setVisibility(View.GONE);
            binding.tvChooseguige.setVisibility(View.VISIBLE);
            binding.ivShops.setVisibility(View.GONE);
        } else if (LSharePreference.getInstance(context).getString("index_template").equals("3")) {
            binding.llCompany.setVisibility(View.GONE);
            binding.shangpu.setVisibility(View.GONE);
        } else if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {

            binding.tvBuy.setVisibility(View.GONE);
            binding.tvGoshop.setVisibility(View.GONE);
            binding.shangpu.setVisibility(View.GONE);

            binding.llCompany.setVisibility(View.GONE);
            binding.lpingjia.setVisibility(View.GONE);
            binding.lpingjia1.setVisibility(View.GONE);
            binding.llLayout.setVisibility(View.GONE);
            binding.tvoldbuy.setVisibility(View.INVISIBLE);
            binding.tvShengyu.setVisibility(View.GONE);

            binding.llLayoutCompany.setVisibility(View.VISIBLE);
        }

        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras both fields keep "", and if a key is absent getString returns null, which
        // the field then holds.
        if (bundle != null) {
            mProductId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    /**
     * 初始化页面显示
     */
    private void initview() {
        mSharePresenter = new SharePresenter(context, this);
        binding.zsvView.setScrollViewListener(this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);

        // The spec dialog is inflated once, with no parent, and reused for every showBuyDialog
        // call, so its tag and text state carries over between openings.
        dialogView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.activity_product_details_dialog, null);
        dialogBinding = DataBindingUtil.bind(dialogView);
        dialog = new Dialog(ActivityProductDetail.this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogView, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        changNumView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_change_num, null);
        changeNumBinding = DataBindingUtil.bind(changNumView);
        // The quantity dialog is sized from the screen: on a 1080-pixel-wide screen the width
        // becomes 1080 - 150 = 930 pixels, with wrap-content height and a vertical offset of 10.
        changNumDialog = new AlertDialog.Builder(context).setView(changNumView).create();
        WindowManager.LayoutParams params = changNumDialog.getWindow().getAttributes();
        params.width = CommonUntil.getScreenWidth(context) - 150;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.y = 10;
        changNumDialog.getWindow().setAttributes(params);
        // Touching outside does not close the quantity dialog; only its confirm or cancel handler
        // dismisses it.
        changNumDialog.setCanceledOnTouchOutside(false);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon leaves closing the page to the presenter, passing guideurl so it
                // can decide where to return.
                productDetailPresenter.goback(guideurl);
            }
        });

    }

    /**
     * 初始化请求数据
     */
    private void initData() {
        // Called from onResume, so each return to this screen reloads the product and runs the
        // whole fill and initClick sequence again.
        startLoad(1);
        productDetailPresenter.load();
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {

        // Toggles the map panel; when a latitude exists and the panel opens, initLoc centres the
        // map on the product and adds a marker, and when the panel is already visible it is just
        // hidden.
        binding.llXaddress.setOnClickListener(v -> {
            String lat = mEntity.getList().getDetail().getLat();
            String lng = mEntity.getList().getDetail().getLng();
            if (!TextUtils.isEmpty(lat)) {
                if(binding.rlXmap.getVisibility()==View.VISIBLE){
                    binding.rlXmap.setVisibility(View.GONE);
                }else {
                    binding.rlXmap.setVisibility(View.VISIBLE);
                    initLoc(Double.valueOf(lat), Double.valueOf(lng));
                }

            } else {
                Toast("没有经纬度！");
            }
        });

        binding.ivXdaohang.setOnClickListener(v->{
            // Navigation starts only when CommonUntil.onClick() returns false for this tap.
            if (!CommonUntil.onClick()){
                map();
            }
        });


        //返回 与 首页
        binding.ivShops.setOnClickListener(v -> {
            // Under template 4 this icon works as the collect toggle (getInitData and the handler
            // swap its image); in other templates it ends all activities through the presenter.
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                initCollection();
            } else {
                productDetailPresenter.finishAllActivity();
            }
        });
        //功能菜单
        binding.ivFunction.setOnClickListener(v -> productDetailPresenter.showfunction(v));
        //QQ在线客服
        binding.qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty linkqq means no chat contact is set up; otherwise a chat-scheme URL is
                // opened, and if no installed app can handle it startActivity throws and the
                // install prompt is shown instead.
                if (mEntity.getList().getDetail().getLinkqq().equals("")) {
                    Toast.makeText(context, "暂未开通QQ客服", Toast.LENGTH_SHORT).show();
                } else {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + mEntity.getList().getDetail().getLinkqq();
                    try {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Toast("请先下载安装QQ");
                    }
                }
            }
        });
        //热线在线客服
        binding.kefu.setOnClickListener(ActivityProductDetail$$Lambda$5.lambdaFactory$(this));
        binding.relZxzx.setOnClickListener(ActivityProductDetail$$Lambda$6.lambdaFactory$(this));
        binding.relDhzx.setOnClickListener(ActivityProductDetail$$Lambda$7.lambdaFactory$(this));
        binding.shangpu.setOnClickListener(ActivityProductDetail$$Lambda$8.lambdaFactory$(this));
        binding.ivShare.setOnClickListener(ActivityProductDetail$$Lambda$9.lambdaFactory$(this));
        binding.llCompany.setOnClickListener(ActivityProductDetail$$Lambda$10.lambdaFactory$(this));
        binding.lshoucang.setOnClickListener(ActivityProductDetail$$Lambda$11.lambdaFactory$(this));
        binding.tvChooseguige.setOnClickListener(ActivityProductDetail$$Lambda$12.lambdaFactory$(this));
        binding.llcouopn.setOnClickListener(ActivityProductDetail$$Lambda$13.lambdaFactory$(this));
        binding.lpingjia.setOnClickListener(ActivityProductDetail$$Lambda$14.lambdaFactory$(this));
        binding.tvGoshop.setOnClickListener(ActivityProductDetail$$Lambda$15.lambdaFactory$(this));
        binding.tvBuy.setOnClickListener(ActivityProductDetail$$Lambda$16.lambdaFactory$(this));
        dialogBinding.linBuy.setOnClickListener(ActivityProductDetail$$Lambda$17.lambdaFactory$(this));
        dialogBinding.linGoshop.setOnClickListener(ActivityProductDetail$$Lambda$18.lambdaFactory$(this));
        dialogBinding.btnL.setOnClickListener(ActivityProductDetail$$Lambda$19.lambdaFactory$(this));
        dialogBinding.btnR.setOnClickListener(ActivityProductDetail$$Lambda$20.lambdaFactory$(this));
        dialogBinding.btnClose.setOnClickListener(ActivityProductDetail$$Lambda$21.lambdaFactory$(this));
        dialogBinding.btnOk.setOnClickListener(ActivityProductDetail$$Lambda$22.lambdaFactory$(this));
        dialogBinding.etNum.setOnClickListener(ActivityProductDetail$$Lambda$23.lambdaFactory$(this));
        changeNumBinding.confirm.setOnClickListener(ActivityProductDetail$$Lambda$24.lambdaFactory$(this));
        changeNumBinding.cancle.setOnClickListener(ActivityProductDetail$$Lambda$25.lambdaFactory$(this));
        changeNumBinding.linSub.setOnClickListener(ActivityProductDetail$$Lambda$26.lambdaFactory$(this));
        //加数量
        changeNumBinding.linAdd.setOnClickListener(v -> {
            // The plus button compares the current count with stockNum: with stock "5", a count of
            // 5 shows the no-stock toast, while 4 becomes 5; stockNum is refreshed by getStock
            // when this dialog opens.
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast.makeText(context, getString(R.string.tips_no_storage), Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) + 1;
                changeNumBinding.tvCountEdit.setText("" + nums);
            }
        });
    }

        void _lambda$initClick$6(View v) {
            // Asks for confirmation first; the positive button calls the detail's subphone number
            // and the negative one only dismisses.
            new AlertDialog.Builder(context).setTitle("联系客服").setMessage("确定联系客服吗？")
                    .setPositiveButton("确定", ActivityProductDetail$$Lambda$28.lambdaFactory$(this))
                    .setNegativeButton("取消", ActivityProductDetail$$Lambda$29.lambdaFactory$()).show();
        }
        void _lambda$null$4(DialogInterface dialog, int which) {
            // Calls the sub-phone number from the loaded detail through PhoneUtils.call.
            PhoneUtils.call(context, mEntity.getList().getDetail().getSubphone());
        }
        /**
         * The cancel choice of the service-call confirmation only closes that dialog.
         */
        static void _lambda$null$5(DialogInterface dialog, int which) {
            dialog.dismiss();
        }

        //商品咨询 点击事件
        void _lambda$initClick$7(View v) {
            // Opens a chat with the product's company, using its id and name from the detail.
            productDetailPresenter.gochat(
                    mEntity.getList().getDetail().getCompany_id(),
                    mEntity.getList().getDetail().getCompany_name()
            );
        }
        //店铺电话 点击事件
        void _lambda$initClick$8(View v) {
            // A logged-out user is sent to login; otherwise the shop telephone number goes to
            // ActivityCall under "telephoneNum".
            if (!UserUntil.isLogin(context)) {
                StartActivity(ActivityLogin.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("telephoneNum", mEntity.getList().getDetail().getTelephone_num());
                StartActivity(ActivityCall.class, bundle);
            }
        }
        //进入店铺 点击事件
        void _lambda$initClick$9(View v) {
            // Opens the shop page by company_id through the presenter.
            productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
        }
        //点击分享
        void _lambda$initClick$10(View v)

        {
            // Shares the product's title, short title, share URL and share image; the trailing
            // flag is passed through to SharePresenter unchanged.
            mSharePresenter.initShare(
                    mEntity.getList().getDetail().getTitle(),
                    mEntity.getList().getDetail().getShort_title(),
                    mEntity.getList().getDetail().getShareurl(),
                    mEntity.getList().getDetail().getShare_img(),
                    true);
        }

        //公司logo or 公司名称 点击事件
        void _lambda$initClick$11(View v) {
            // Company logo and name lead to the same shop page as the shop button.
            productDetailPresenter.goCompany(mEntity.getList().getDetail().getCompany_id());
        }
        //点击 收藏 事件
        void _lambda$initClick$12(View v) {
            initCollection();
        }
        //规格选择 点击事件
        void _lambda$initClick$13(View v)

        {
            // Both branches set OKSTATE to "chose", which btnOkOrder ignores, so this opening is
            // for picking a spec: template 4 shows the single OK button relabelled as an inquiry,
            // and the others show the button row with the cart button hidden.
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                OKSTATE = "chose";
                dialogBinding.LinOk.setVisibility(View.VISIBLE);
                dialogBinding.Lin.setVisibility(View.GONE);
                dialogBinding.btnOk.setText("立即询价");
                showBuyDialog();
            } else {
                OKSTATE = "chose";
                dialogBinding.LinOk.setVisibility(View.GONE);
                dialogBinding.linGoshop.setVisibility(View.GONE);
                dialogBinding.Lin.setVisibility(View.VISIBLE);
                showBuyDialog();
            }
        }
        //领取优惠券 点击事件
        void _lambda$initClick$14(View v) {
            // Only a logged-in user reaches the coupon screen; a logged-out tap does nothing.
            if (UserUntil.isLogin(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", mEntity.getList().getDetail().getCompany_id());
                StartActivity(ActivityGetCoupon.class, bundle);
            }
        }
        //产品评价 点击事件
        void _lambda$initClick$15(View v) {
            // Opens product comments using mProductId, which is the loaded product_id once the
            // page has filled.
            Bundle bundle = new Bundle();
            bundle.putString("id", mProductId);
            StartActivity(ActivityProductComment.class, bundle);
        }
        //加入进货单  立即购买  点击事件
        void _lambda$initClick$16(View v) {
            // Enters cart mode and shows the dialog with the single OK footer; a logged-out tap is
            // ignored.
            if (UserUntil.isLogin(context)) {
                OKSTATE = "ADD";
                dialogBinding.Lin.setVisibility(View.GONE);
                dialogBinding.LinOk.setVisibility(View.VISIBLE);
                showBuyDialog();
            }
        }

        void _lambda$initClick$17(View v) {
            if (UserUntil.isLogin(context)) {
                OKSTATE = "BUY";
                // Buy mode opens the spec dialog when no spec has been confirmed yet (the page
                // label still shows the default prompt, or the dialog type text still contains the
                // choose prompt); otherwise it goes straight to btnOkOrder.
                String typeText = dialogBinding.tvType.getText().toString();
                String specText = binding.tvChooseguige.getText().toString();
                if (specText.equals(getString(R.string.tips_subid_category)) || typeText.contains(getString(R.string.tips_choose))) {
                    dialogBinding.Lin.setVisibility(View.GONE);
                    dialogBinding.LinOk.setVisibility(View.VISIBLE);
                    showBuyDialog();
                } else {
                    btnOkOrder();
                }
            }
        }

        /**
         * 加入进货单body
         */

        void _lambda$initClick$18(View v) {
            // The dialog's buy button switches the mode to "BUY" before running the shared order
            // step.
            OKSTATE = "BUY";
            btnOkOrder();
        }
        /**
         * 加入进货单body
         */

        void _lambda$initClick$19(View v) {
            // The dialog's cart button switches the mode to "ADD" before running the shared order
            // step.
            OKSTATE = "ADD";
            btnOkOrder();
        }
        /**
         * 加入进货单footer　份数加减计算
         */
        void _lambda$initClick$20(View v) {
            // The count cannot go below 1: at "1" a toast is shown, and any higher number is
            // decreased by one.
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) == 1) {
                Toast.makeText(context, getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) - 1;
                dialogBinding.etNum.setText("" + nums);
            }
        }
        void _lambda$initClick$21(View v) {
            // The count cannot exceed stockNum: with stock "3", a count of 3 shows the no-stock
            // toast, while 2 becomes 3.
            if (Integer.parseInt(dialogBinding.etNum.getText().toString()) >= Integer.parseInt(stockNum.trim())) {
                Toast(getString(R.string.tips_no_storage));
            } else {
                int nums = Integer.parseInt(dialogBinding.etNum.getText().toString()) + 1;
                dialogBinding.etNum.setText("" + nums);
            }
        }
        /**
         * 加入进货单header
         */
        void _lambda$initClick$22(View v) {
            // The chosen spec text is copied to the page label only when the dialog's type line is
            // visible, so the label keeps its default until a spec has been shown there.
            if (dialogBinding.tvType.getVisibility() == View.VISIBLE) {
                binding.tvChooseguige.setText(dialogBinding.tvType.getText());
            }
            dialog.dismiss();
        }
        //联系卖家 立即询价 点击事件
        void _lambda$initClick$23(View v) {
            // Under template 4 the OK button opens a chat with the company instead of ordering;
            // other templates run btnOkOrder with whatever OKSTATE was last set.
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                CommonUntil.ToRongYun(context, mEntity.getList().getDetail().getCompany_id(), mEntity.getList().getDetail().getCompany_name());
                dialog.dismiss();
            } else {
                btnOkOrder();
            }
        }
        //显示修改 购买数量dialog
        void _lambda$initClick$24(View v) {
            // The quantity editor opens only after a spec is picked; it starts from the current
            // count, selects all text on focus, and calls getStock first so plus and confirm
            // compare against the chosen spec's stock.
            if (dialogBinding.tvType.getText().toString().contains(getString(R.string.tips_choose))) {
                Toast(getString(R.string.tips_choose_subid));
            } else {
                changeNumBinding.tvCountEdit.setText(dialogBinding.etNum.getText().toString());
                changeNumBinding.tvCountEdit.setSelectAllOnFocus(true);
                getStock();
                changNumDialog.show();
            }
        }
        //确定 按钮
        void _lambda$initClick$25(View v) {
            String num = changeNumBinding.tvCountEdit.getText().toString();
            // An empty count or empty stock counts as 0: 0 is rejected, a count above stock is
            // rejected (stock 8, entry 10 shows the toast), and otherwise the value is written
            // back, so an entry of 3 sets the dialog count to 3.
            if (CommonUntil.isEmpty(num)) {
                num = "0";
            }
            if (CommonUntil.isEmpty(stockNum.trim())) {
                stockNum = "0";
            }
            int stocknum = Integer.parseInt(stockNum.trim());
            int updataNum = Integer.parseInt(num);
            if (updataNum == 0) {
                Toast(getString(R.string.tips_buy_num0));
            } else if (updataNum > stocknum) {
                Toast(getString(R.string.tips_no_storage));
            } else {
                dialogBinding.etNum.setText("" + updataNum);
                changNumDialog.dismiss();
            }
        }
        //取消 按钮
        void _lambda$initClick$26(View v) {
            // Cancel closes the editor without touching the count in the spec dialog.
            changNumDialog.dismiss();
        }
        //减数量
        void _lambda$initClick$27(View v) {
            // Same floor of 1 as the spec dialog's minus button, applied to the editor's own
            // field.
            if (Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) == 1) {
                Toast.makeText(context, getString(R.string.tips_not_less), Toast.LENGTH_SHORT).show();
            } else {
                int nums = Integer.parseInt(changeNumBinding.tvCountEdit.getText().toString()) - 1;
                changeNumBinding.tvCountEdit.setText("" + nums);
            }
        }

    /**
     * 初始化收藏逻辑处理
     */
    private void initCollection() {
        // Logged-out taps are ignored; the current collect_code goes to the presenter so it can
        // choose between adding and removing, and the result comes back through Collect.
        if (UserUntil.isLogin(context)) {//登录后收藏
            startLoad(4);
            productDetailPresenter.Onclickcollect(mCollects, mEntity.getList().getDetail().getCollect_code(), mEntity.getList().getDetail().getTitle(), mProductId);
        }
    }

    /**
     * 加入进货单footer　确定
     */
    private void btnOkOrder() {
        // Requires login and a picked spec: "ADD" closes the dialog and posts the cart request,
        // "BUY" opens ActivityConfirmOrder with product id, count, operate "2" and spec_id, and
        // "chose" does nothing.
        if (UserUntil.isLogin(context)) {
            if (dialogBinding.tvType.getText().toString().contains(getString(R.string.tips_choose))) {
                Toast(getString(R.string.tips_choose_product_subid));
            } else if (OKSTATE.equals("ADD")) {
                dialog.dismiss();
                addForHttp();
            } else if (OKSTATE.equals("BUY")) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntity.getList().getDetail().getProduct_id());
                bundle.putString("nums", dialogBinding.etNum.getText().toString());
                bundle.putString("operate", "2");
                bundle.putString("specid", spec_id);
                StartActivity(ActivityConfirmOrder.class, bundle);
            }
        }
    }

    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {

    }

    //======================= implements ProductDetailView =============================

    @Override
    public void getRefreshView(String response) {
        // Only code "40000" counts as success; the whole response is then parsed with fastjson and
        // the UI work is posted to mHandler, which was created on the main thread, so it runs
        // there. Other codes show the "hint" text, and a malformed body is only logged, leaving
        // the previous mEntity in place.
        stopLoad();
        Loger.e("ActivityProductDetail getRefreshView: " + response);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            if (jsonObject.optString("code").equals("40000")) {
                mEntity = JSON.parseObject(response, ProductDetailEntity.class);
                mHandler.sendEmptyMessage(1);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void error(String text) {
        stopLoad();
        // "40004" is treated as an ended session: chat logout, local logout, login screen, close;
        // any other text is shown as a toast and the page closes.
        if (text.equals("40004")) {
            RongIM.getInstance().logout();
            UserUntil.OutLogin(context);
            StartActivity(ActivityLogin.class);
            finish();
        } else {
            Toast(text);
            finish();
        }

    }

    @Override
    public void gotofinish() {
        finish();
    }

    @Override
    public void gotoshops() {

    }

    @Override
    public void call() {
        // An empty service_phone shows the no-phone tip instead of calling.
        if (!mEntity.getList().getDetail().getService_phone().equals("")) {
            productDetailPresenter.callPhone(mEntity.getList().getDetail().getService_phone());
        } else {
            Toast(getString(R.string.tips_no_phone));
        }
    }

    /**
     * 通用跳转
     */
    @Override
    public void goActivity(Class<?> cls) {
        StartActivity(cls);
    }

    /**
     * 含有Bundle跳转
     */
    @Override
    public void goActivity(Class<?> cls, Bundle bundle) {
        StartActivity(cls, bundle);
    }

    /**
     * toast提示
     */
    @Override
    public void ToastMsg(String msg) {
        Toast(msg);
    }

    //======================= implements ProductDetailView end =============================

    //=======================  implements ICollects =============================

    @Override
    public void Collect(int type) {
        stopLoad();
        // Type 1 means the product is now collected, so message 3 shows the filled icon and sets
        // collect_code to "40006"; any other type posts message 2, which restores "40005", keeping
        // the code in step for the next toggle.
        if (type == 1) {
            Toast(getString(R.string.tips_collect_confirm));
            mHandler.sendEmptyMessage(3);
        } else {
            Toast(getString(R.string.tips_collect_cancle));
            mHandler.sendEmptyMessage(2);
        }
    }

    //=======================  implements ICollects end =============================

    //=======================  implements IShare =============================

    /**
     * 说说分享到行业圈
     */
    @Override
    public void shareIndustryCircle() {
        // Only for logged-in users; the post gets the product id, the title as content, and a copy
        // of every carousel image URL under "list".
        if (UserUntil.isLogin(context)) {
            Bundle bundle = new Bundle();
            bundle.putString("share_model", "product_detail");
            bundle.putString("data_id", mEntity.getList().getDetail().getProduct_id());
            bundle.putString("content", mEntity.getList().getDetail().getTitle());
            ArrayList<String> list = new ArrayList<>();
            if (mEntity.getList().getCarousel().size() > 0) {
                for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
                    list.add(mEntity.getList().getCarousel().get(i));
                }
            }
            bundle.putStringArrayList("list", list);
            StartActivity(ActivityFriendCiclePublishNew.class, bundle);
        }
    }

    //=======================  implements IShare end =============================

    //=======================  implements IMyWebView =============================

    /**
     * WebView接口回调
     */
    @Override
    public void getWebUrl(WebView view, String url) {
        // The checks run in order and the first match wins. An image-click URL ending in "index=3"
        // opens the picture viewer at image 3 of content_img; a non-numeric index makes
        // Integer.parseInt throw.
        if (url.contains("http://shopvendor.m.shopvendor.example/?flag=clickimg&index=")) {
            String splitStr = "index=";
            int imgIndex = Integer.parseInt(url.split(splitStr)[1]);
            productDetailPresenter.lookPicture((ArrayList) mEntity.getList().getDetail().getContent_img(), imgIndex, "");
        } else if (url.contains("apps&m=login&a=login")) {//登录
            CommonUntil.StartActivity(context, ActivityLogin.class);
        } else if (url.contains("&share=1")) {//分享确认订单中的链接
            // The share link gets the login token appended only when isOwnHost accepts its host;
            // any other host is shared unchanged.
            mSharePresenter.initShare(binding.title.getText().toString(), "", isOwnHost(url) ? url + "&token=" + UserUntil.getToken(context) : url, "", false);
        } else if (url.contains("&m=order&a=confirm=")) {//确认订单
            if (url.contains("type=2")) {
                mType = "2";
            } else if (url.contains("type=3")) {
                mType = "3";
            }
            if (url.contains("buy=one")) {
                mBuy = "one";
            } else if (url.contains("buy=more")) {
                mBuy = "more";
            }
            String splitStr = "confirm=";
            String[] split = url.split(splitStr)[1].split(",");
            Bundle bundle = new Bundle();
            // With a fifth field, group_no is that field with any "&appsign=1" suffix removed.
            if (split.length == 5) {
                String group_no;
                if (split[4].contains("&appsign=1")) {
                    group_no = split[4].replace("&appsign=1", "");
                } else {
                    group_no = split[4];
                }
                bundle.putString("group_no", group_no);
                Loger.e(split + "---" + split[4]);
            }
            bundle.putString("id", split[0]);
            bundle.putString("operate", split[3]);
            bundle.putString("specid", split[1]);
            bundle.putString("nums", split[2]);
            bundle.putString("type", mType);
            bundle.putString("buy", mBuy);
            StartActivity(ActivityConfirmOrder.class, bundle);
        } else if (url.contains("&name=pingjia&company_id=")) {//产品评价
            // Everything after the marker becomes the id, so for "...&name=pingjia&company_id=9"
            // the comment screen gets "9".
            String splitStr = "&name=pingjia&company_id=";
            String s = url.split(splitStr)[1];
            Bundle bundle = new Bundle();
            bundle.putString("id", s);
            StartActivity(ActivityProductComment.class, bundle);
        } else if (url.contains("&name=kefu&company_id=")) {//联系客服
            // Opens a chat with the company id taken from the URL, but shows the company name of
            // the loaded product.
            String splitStr = "&name=kefu&company_id=";
            String s = url.split(splitStr)[1];
            CommonUntil.ToRongYun(context, s, mEntity.getList().getDetail().getCompany_name());
        } else if (url.contains("&name=shangpu&company_id=")) {//进入店铺
            // Opens the shop page using the company id taken from everything after the marker.
            String splitStr = "&name=shangpu&company_id=";
            String s = url.split(splitStr)[1];
            Bundle bundle = new Bundle();
            bundle.putString("id", s);
            GoToActivity.gotoCompany(context, bundle);
        } else if (url.contains("&telephone_num=")) {//电话
            // Opens the phone dialer with the number after the marker instead of placing the call.
            String splitStr = "&telephone_num=";
            String s = url.split(splitStr)[1];
            PhoneUtils.dial(context, s);
        } else if (isOwnHost(url)) {//自家页面追加token
            view.loadUrl(url + "&token=" + UserUntil.getToken(context));
        } else {
            view.loadUrl(url);
        }
    }

    private boolean isOwnHost(String url) {
        // A URL without a host (relative or malformed) is rejected; hosts are lowercased, and only
        // the exact domain or a subdomain passes, so "m.shopvendor.example" is accepted and
        // "xshopvendor.example" is not.
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("shopvendor.example") || host.endsWith(".shopvendor.example");
    }

    @Override
    public void getWebTitle(String s) {
        // Styles the toolbar of the embedded page and sets its title from the loaded web page; its
        // navigation icon closes the activity.
        binding.includeUrl.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.includeUrl.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.includeUrl.toolbar.setTitle(s);
        binding.includeUrl.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_bar));
        binding.includeUrl.toolbar.setNavigationOnClickListener(ActivityProductDetail$$Lambda$27.lambdaFactory$(this));
    }

    void _lambda$getWebTitle$28(View v) {
        finish();
    }

    //=======================  implements IMyWebView end =============================

    /**
     * 初始化链接商品信息等于head内容
     */
    private void getInitialize() {
        //商品价格 逻辑  分别判断 活动状态
        if (!TextUtils.isEmpty(mEntity.getList().getDetail().getAddress())) {
            // The address line is only filled when the detail has an address, so the map toggle
            // and the navigation button work from the same record.
            binding.tvXaddress.setText(mEntity.getList().getDetail().getAddress());
        }

        // activity_status "0" shows the normal price with the struck-through old price, "1" shows
        // the timed-discount block, and "4" or "5" show the group-buy or flash-sale web page; any
        // other status fills only the address.
        if (mEntity.getList().getDetail().getActivity_status().equals("0")) {
            binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            binding.tvoldmoney.setText(getString(R.string.tips_old_price) + mEntity.getList().getDetail().getOprice());
            binding.tvoldmoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
            binding.tvShengyu.setText(mEntity.getList().getDetail().getNum());
            binding.tvoldbuy.setText(mEntity.getList().getDetail().getSale_num());
            getInitData();

            if (!mEntity.getList().getDetail().getScore_member().equals("")) {
                binding.tvScoreMember.setText(mEntity.getList().getDetail().getScore_member());
                binding.tvScoreMember.setVisibility(View.VISIBLE);
            }
        } else if (mEntity.getList().getDetail().getActivity_status().equals("1")) {//限时折扣显示
            binding.llactivity.setVisibility(View.VISIBLE);
            binding.tvPrice1.setmPrice(mEntity.getList().getDetail().getPrice().toString());
            binding.tvOldPrice.setText("￥" + mEntity.getList().getDetail().getOprice());
            binding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置删除线
            binding.tvKucun.setText(mEntity.getList().getDetail().getNum());
            binding.tvBuyNum.setText(mEntity.getList().getDetail().getSale_num());
            //状态的处理
            if (mEntity.getList().getDetail().getResidue_time().equals("")) {
                binding.tvTime.setVisibility(View.GONE);
            } else {
                Long time = Long.parseLong(mEntity.getList().getDetail().getResidue_time());
                binding.tvEnd.setVisibility(View.VISIBLE);
                binding.tvTime.start(time * 1000);
            }
            binding.tvmPrice.setVisibility(View.GONE);
            binding.tvoldmoney.setVisibility(View.GONE);

            binding.tvShengyu.setVisibility(View.GONE);
            binding.tvoldbuy.setVisibility(View.GONE);
            // Both the normal and the discount status go on to getInitData, which fills the web
            // content, shop block and spec dialog.
            getInitData();
        } else if (mEntity.getList().getDetail().getActivity_status().equals("4") || mEntity.getList().getDetail().getActivity_status().equals("5")) {
            //团购  或者秒杀
            if (!UserUntil.getToken(context).equals("")) {
                // Group-buy and flash-sale pages load weburl with the token in the included web
                // view; without a token the user is sent to login and this page closes, and in
                // this path getInitData is never called.
                binding.includeUrl.llItem.setVisibility(View.VISIBLE);
                binding.includeUrl.Prs.setVisibility(View.GONE);
                mDetailWeb = new MyWebView(context, binding.includeUrl.webView, this);
                mDetailWeb.initView(mEntity.getList().getDetail().getWeburl() + "&token=" + UserUntil.getToken(context));
            } else {
                //跳转登录
                StartActivity(ActivityLogin.class);
                finish();
            }

        }
    }

    /**
     * 初始化
     * H5加载  店铺信息等
     */
    private void getInitData() {
        // An empty company_id hides both the company block and its divider area.
        if (mEntity.getList().getDetail().getCompany_id().equals("")) {
            binding.llview.setVisibility(View.GONE);
            binding.llCompany.setVisibility(View.GONE);
        }
        // A new MyWebView wrapper is built on each load and points the main web view at the
        // detail's weburl.
        mDetailWeb = new MyWebView(context, binding.webView, this);
        mDetailWeb.initView(mEntity.getList().getDetail().getWeburl());

        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        //商品标题
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        if (!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());

        initProduct();

        // From here on mProductId is the server's product_id rather than the id passed in the
        // intent.
        mProductId = mEntity.getList().getDetail().getProduct_id();
        // "40005" means not collected and shows the empty icon; any other code shows the collected
        // icon, and template 4 mirrors this on the shop icon.
        if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collectionn);
            }
        } else {
            binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);
            if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collections);
            }
        }
        // The points row appears only when give_score is non-empty.
        if (mEntity.getList().getDetail().getGive_score().equals("")) {
            binding.llIntegral.setVisibility(View.GONE);
        } else {
            binding.llIntegral.setVisibility(View.VISIBLE);
            binding.tvIntegral.setText(mEntity.getList().getDetail().getGive_score());
        }

        binding.tvPingjia.setText(mEntity.getList().getDetail().getProduct_comment());
        // The spec dialog is prepared last so it uses the same freshly loaded entity as the page.
        setShopData();
    }

    /**
     * 显示 推荐产品适配器
     */
    private void initProduct() {
        // A new adapter is built each load from the recommend list, shown as a two-column grid.
        mProductDeatilAdapter = new ProductDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }


    //截取数字
    private void getStock() {
        // stockNum is first reset to "0" and then set to the last number found in the stock text,
        // so "abc 12 def 30" gives "30" and text without digits gives "0".
        String stock = dialogBinding.tvNum.getText().toString();
        stockNum = "0";//没有数字时按库存0处理
        String regex = "\\d+(\\.\\d+)?";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(stock);
        while (matcher.find()) {
            System.out.println(matcher.group());
            stockNum = matcher.group();
        }
    }

    private void initClickProduct() {
        mProductDeatilAdapter.setOnItemClickLitener(new ProductDeatilAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // A tapped recommendation opens another detail page for that product's id.
                bundle.putString("id", mEntity.getList().getRecommend().get(position).getProduct_id());
                GoToActivity.gotoProductDetail(context, bundle);
            }
        });
    }

    /**
     * 加载大图轮览
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        /**
         * 加载大图片
         *
         */
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Images are requested at full screen width and half the screen width less 6 dp (as
            // converted by dip2px); nothing loads when the carousel is empty.
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView,
                        imageURL,
                        CommonUntil.getScreenWidth(context),
                        CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
            }
        }

        /**
         * 单击大图后事件
         */
        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            // Opens the picture viewer on the whole carousel at the tapped position, passing the
            // company id.
            productDetailPresenter.lookPicture((ArrayList<String>) mEntity.getList().getCarousel(), postion, mEntity.getList().getDetail().getCompany_id());
        }
    };

    /**
     * 初始化轮览图
     */
    private void initCycle() {
        // Each carousel URL is wrapped in its own map under the key "image", the form the cycle
        // view expects.
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            list.add(map);
        }
        binding.imagecycleview.setImageResources(list, mAdCycleViewListener);
    }

    /**
     * 初始化进货单
     */
    private void setShopData() {

        // Sets the dialog defaults before any spec is picked: base price, raw num text, first
        // carousel image and a hidden type line; the presenter then builds the spec tags into
        // dialogBinding, and getStock reads the num text set here.
        dialogBinding.tvSize.setText("￥：" + mEntity.getList().getDetail().getPrice());
        dialogBinding.tvNum.setText(mEntity.getList().getDetail().getNum());
        if (mEntity.getList().getCarousel().size() != 0) {
            LoadImage(dialogBinding.image, mEntity.getList().getCarousel().get(0).toString());
        }
        dialogBinding.tvType.setVisibility(View.GONE);
        dialogBinding.guigeline.setVisibility(View.GONE);
        //业务逻辑在处理一次==上传标签
        productDetailPresenter.dataProcessing(mEntity, dialogBinding);
        getStock();
    }

    /**
     * Positions of the picked tag in tagTop (indexes spec2) and tagGroup (indexes spec1); -1 means
     * none, and each setter recomputes the dialog text right away.
     */
    public int tagTopCheckIndex = -1;
    public int tagGroupCheckIndex = -1;

    public void setTagTopCheckIndex(int index) {
        this.tagTopCheckIndex = index;
        setTagCheckText();
    }

    public void setTagGroupCheckIndex(int index) {
        this.tagGroupCheckIndex = index;
        setTagCheckText();
    }

    private void setTagCheckText() {
        // With a second spec list both groups need a pick; while one is missing the prompt names
        // that group's label, and while both are missing it names both.
        int specSize = mEntity.getList().getSpec().size();
        if (mEntity.getList().getSpec2().size() > 0) {
            if (dialogBinding.tagGroup.getCheckTags().length > 0 && dialogBinding.tagTop.getCheckTags().length == 0) {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.sducr.getText().toString());
            } else if (dialogBinding.tagGroup.getCheckTags().length == 0 && dialogBinding.tagTop.getCheckTags().length > 0) {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.yanse.getText().toString());
            } else if (dialogBinding.tagGroup.getCheckTags().length == 0 && dialogBinding.tagTop.getCheckTags().length == 0) {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.yanse.getText().toString() + " " + dialogBinding.sducr.getText().toString());
            } else {
                // For spec1 ["red","blue"], spec2 ["S","M"], group index 1 and top index 0, it
                // looks for the row with spec1 "blue" and spec2 "S" and takes its id, price, stock
                // and image; if several rows match, the last one wins.
                String spec1 = mEntity.getList().getSpec1().get(tagGroupCheckIndex).toString();
                String spec2 = mEntity.getList().getSpec2().get(tagTopCheckIndex).toString();
                dialogBinding.tvType.setText(getString(R.string.tips_has_select) + "'" + spec1 + "' '" + spec2 + "'");
                for (int i = 0; i < specSize; i++) {
                    if (mEntity.getList().getSpec().get(i).getSpec1().equals(spec1) && mEntity.getList().getSpec().get(i).getSpec2().equals(spec2)) {
                        spec_id = mEntity.getList().getSpec().get(i).getSpec_id();
                        dialogBinding.tvSize.setText("￥" + mEntity.getList().getSpec().get(i).getPrice());
                        dialogBinding.tvNum.setText(getString(R.string.tips_storage_head) + mEntity.getList().getSpec().get(i).getStock());
                        LoadImage(dialogBinding.image, mEntity.getList().getSpec().get(i).getImg().toString());
                        dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            }
        } else {
            // Without a second spec list only tagGroup matters: its pick is matched on spec1
            // alone, and tagTop is hidden.
            if (dialogBinding.tagGroup.getCheckTags().length > 0) {
                String type = mEntity.getList().getSpec1().get(tagGroupCheckIndex).toString();
                dialogBinding.tvType.setText(getString(R.string.tips_has_select) + "'" + type + "'");
                for (int i = 0; i < specSize; i++) {
                    if (mEntity.getList().getSpec().get(i).getSpec1().equals(type)) {
                        spec_id = mEntity.getList().getSpec().get(i).getSpec_id();
                        dialogBinding.tvSize.setText("￥" + mEntity.getList().getSpec().get(i).getPrice());
                        dialogBinding.tvNum.setText(getString(R.string.tips_storage_head) + mEntity.getList().getSpec().get(i).getStock());
                        LoadImage(dialogBinding.image, mEntity.getList().getSpec().get(i).getImg().toString());
                        dialogBinding.image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            } else {
                dialogBinding.tvType.setText(getString(R.string.tips_choose) + " " + dialogBinding.yanse.getText().toString());
            }
            dialogBinding.tagTop.setVisibility(View.GONE);
        }
        // Refreshes stockNum from the stock text just set, so the plus and confirm buttons use the
        // chosen spec's stock.
        getStock();
    }

    /**
     * 加入购物车
     */
    public void addForHttp() {
        // Posts a cart request with type "1", the login token as uuid, product id, the dialog
        // count and spec_id; a logged-out user sends nothing.
        String nums = dialogBinding.etNum.getText().toString();
        if (UserUntil.isLogin(context)) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("type", "1");
            map.put("uuid", UserUntil.getToken(context));
            map.put("id", mEntity.getList().getDetail().getProduct_id());
            map.put("nums", nums);
            map.put("spec_id", spec_id);
            productDetailPresenter.addProdcutShop(map);
        }

    }

    /**
     * 加入进货单 位置选择
     */
    private void showBuyDialog() {
        // Places the reused spec dialog with x 0 and y at the display height, full width and
        // wrap-content height, closable by an outside touch; getStock runs after each show so
        // stockNum follows the current text.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.Dialog_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();

        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        getStock();
    }


    //=======================  life cycle =============================

    /**
     * 第三方登录  授权回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so share and third-party login flows receive their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the presenter's goback with guideurl and finishes the page, and the
        // key event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            productDetailPresenter.goback(guideurl);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the main web view's history before leaving the page.
        if (binding.webView.canGoBack() == true) {
            binding.webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy() {
        // Clears the web view's cache and history, stops the countdown and drops both static
        // references before the map and the activity are destroyed.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        binding.tvTime.stop();
        contexts = null;
        activity = null;
        mapView.onDestroy();//地图生命周期
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start too, so this is where the initial load happens, not in onCreate.
        initData();//页面加载逻辑
        mapView.onResume();//地图生命周期
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);//地图生命周期
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();//地图生命周期
    }
    //=======================  life cycle end =============================

    /**
     * 判断手机中是否安装指定包名的软件.
     *
     * @return true 安装, false 未安装.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is turned into false.
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 地图导航
     */
    void map() {

        // The destination is the product's lat and lng; the origin comes from the stored "locLat"
        // and "loclng" values, falling back to fixed coordinates when they are absent.
        String lat = mEntity.getList().getDetail().getLat();
        String lng = mEntity.getList().getDetail().getLng();
        String locLat = LSharePreference.getInstance(context).getString("locLat", "39.909381");
        String locLng = LSharePreference.getInstance(context).getString("loclng", "116.404838");

        LatLng latLng = new LatLng(Double.valueOf(locLat), Double.valueOf(locLng));

        //优先使用高德 百度地图 若以上地图都没有就网页高德地图
        if (isPkgInstalled("com.autonavi.minimap")) {
            Log("xx 该手机安装高德地图  ");
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("androidamap://navi?sourceApplication=示例应用&poiname=" + mEntity.getList().getDetail().getAddress() + "&lat=" + lat + "&lon=" + lng + "&dev=1&style=2"));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            context.startActivity(intent);
        } else {
            Log("xx 没有安装高德地图  ");
            if (isPkgInstalled("com.baidu.BaiduMap")) {
                Log("xx 百度地图  ");
                try {
                    // Intent.getIntent parses the intent-scheme string and can throw on bad
                    // syntax; any exception from parsing or starting is caught and shown as an
                    // address error toast.
                    Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:"
                            + latLng.latitude + "," + latLng.longitude + "|name:我的位置&destination=latlng:"
                            + lat + "," + lng + "|name:" + mEntity.getList().getDetail().getAddress()
                            + "&mode=driving&src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                Log("xx 高德，百度等地图都没装  ");
                Bundle bundle = new Bundle();
                String url = "http://m.amap.com/?from=" + latLng.latitude + "," + latLng.longitude + "(from)&to=" + lat + "," + lng + "(to)&type=0&opt=0";
                Log("xx url   " + url);
                bundle.putString("url", url);
                StartActivity(ActivityWeb.class, bundle);
            }
        }

    }

    /**
     * 标记点
     * @param lat
     * @param lng
     */
    private void initLoc(Double lat, Double lng) {
        // Zooms to level 15 and then centres on the product; the anchor of 0.5, 0.5 puts the
        // icon's centre on the point, and each call adds a new marker.
        aMap = mapView.getMap();
        company_LatLng = new LatLng(lat, lng);
        //设置可视化范围缩放级别，也就是缩放大小
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        //设置地图的中心区域(经纬度)
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(company_LatLng));
        //在地图上加入标记 执行addMarker方法可将一个标记添加到地图上，
        //标记可由MarkerOptions设置位置、图标、和底部位于图标的中心点
        Marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .position(company_LatLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point)));
    }

    //=======================  handler =============================

    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Message 1 fills the page; a NullPointerException from a missing field is swallowed
            // so that initClick still runs and the buttons are attached.
            if (msg.what == 1) {
                try {
                    // A non-empty content_img list switches the image label to the click-to-view
                    // tip.
                    if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                        binding.tvImage.setText(getString(R.string.tips_click_show));
                    }

                    getInitialize();
                    // The coupon row appears only when show_coupon is "1".
                    if (mEntity.getList().getDetail().getShow_coupon().equals("1")) {
                        binding.llcouopn.setVisibility(View.VISIBLE);
                    }
                } catch (NullPointerException e) {

                }
                initClick();
            }

            // Message 2 shows the not-collected icons and sets the code to "40005", so the next
            // collect tap adds again.
            if (msg.what == 2) {
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucang);
                if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collectionn);
                }
                mEntity.getList().getDetail().setCollect_code("40005");

            }

            // Message 3 shows the collected icons and sets the code to "40006", so the next
            // collect tap removes.
            if (msg.what == 3) {
                binding.ivshoucang.setBackgroundResource(R.mipmap.ic_shoucangs);

                if (LSharePreference.getInstance(context).getString("index_template").equals("4")) {
                    binding.ivShops.setBackgroundResource(R.mipmap.ic_product_collections);
                }
                mEntity.getList().getDetail().setCollect_code("40006");
            }
        }

        ;
    };

    //=======================  handler end =============================
}
