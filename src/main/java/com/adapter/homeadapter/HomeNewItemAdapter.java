/*
 * Binds the entries of one home-page section into RecyclerView rows, and the section type string
 * passed to the constructor picks the layout routine. convert() runs for a row and dispatches on
 * mType. List-style types fill a row from that row's own entry, while block types (window,
 * activity_row, activity_three) fill a multi-slot block in row 0 from the shared section object.
 * Taps go through initClick, initClickQy or getActivitySet, which read href_model and href_type to
 * open an in-app screen with a Bundle, or ActivityWeb with a URL. The page type also posts
 * favourite add/remove requests and updates the row when the server answers with a success code.
 */
package com.adapter.homeadapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.activity.ActivityApplyClassify;
import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityCategoryProduct;
import com.activity.ActivityClassifyProductAjmh;
import com.activity.ActivityCompanyAdd;
import com.activity.ActivityCompanyIntroduce;
import com.activity.ActivityFriendCicle;
import com.activity.ActivityGetCoupon;
import com.activity.ActivityGroupBuy;
import com.activity.ActivityInformations;
import com.activity.ActivityInformationsDetails;
import com.activity.ActivityMyTopUp;
import com.activity.ActivityMywallet;
import com.activity.ActivityProduct;
import com.activity.ActivityShopClassify;
import com.activity.ActivityShopManagement;
import com.activity.ActivityTimelimit;
import com.activity.ActivityWeb;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.PhoneUtils;
import com.common.ClassUtils;
import com.common.Collects;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.DialogTool;
import com.custom.GlideImageLoader;
import com.custom.Loger;
import com.custom.MarqueeViewHome;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.HomeNewEntity;
import com.view.TextViewPrice;
import com.view.TextViewPrice2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;

/**
 * Rows are typed as section entries, and the adapter also registers itself as the banner click
 * listener in initCarousel.
 */
public class HomeNewItemAdapter extends BaseQuickAdapter<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> implements OnBannerClickListener {

    /**
     * Each constant below is compared with mType in convert(), so it must match the section type
     * string exactly, case included.
     */
    private static final String TABLE_COLUMN = "news_column";
    /**
     * Company rows, bound by initTableRow with a rounded image and a name.
     */
    private static final String TABLE_ROW = "table_row";
    //页面
    private static final String PAGE = "page";
    //滚动
    private static final String SCROLL = "scroll";
    /**
     * The convert() branch for this type binds nothing. Only initCarousel builds a banner, from
     * the whole section.
     */
    private static final String CAROUSEL = "carousel";
    //表格
    private static final String TABLE = "table";
    //网格
    private static final String GRID = "grid";
    /**
     * Theme rows show a single image whose sizing depends on whether the entry's href_model is
     * recharge.
     */
    private static final String THEME = "theme";
    //产品列表
    private static final String PRODUCT_ROW = "product_row";
    //活动入口每个模块三张图
    private static final String ACTIVITY_THREE = "activity_three";
    //活动入口每个模块两张图
    private static final String ACTIVITY_ROW = "activity_row";
    //窗口推荐
    private static final String WINDOW = "window";
    /**
     * Brand rows, bound by initRowTwo with a rounded image and a title.
     */
    private static final String ROW_TWO = "row_two";
    //不规则的二参样式
    private static final String ACTIVITY_DIVERSE = "activity_diverse";
    /**
     * The whole section this adapter renders. Block layouts and the banner read entries from here
     * by fixed index instead of from the row's own item.
     */
    private HomeNewEntity.ListBean.SectionBean datasBeen;

    /**
     * The section type that selects a branch in convert(). It is compared with equals on this
     * field, so it must not be null.
     */
    private String mType;
    /**
     * Used for image loading, string lookups, login checks and starting screens.
     */
    private Context mContext;
    /**
     * Cast from the constructor's context, so the adapter can only be built with an Activity
     * context.
     */
    private Activity mActivity;
    /**
     * Replaced by a new DialogTool on each service_phone tap in initClickQy, so only the latest
     * dialog is referenced.
     */
    private DialogTool mDialogTool = null;
    private Collects mCollects = null;

    /**
     * type must be one of the string constants above for any row to be bound, and datas should be
     * the section that owns the data list.
     */
    public HomeNewItemAdapter(Context context, int layoutResId, List<HomeNewEntity.ListBean.SectionBean.SectionDatasBean> data, String type, HomeNewEntity.ListBean.SectionBean datas) {
        super(context, layoutResId, data);
        this.mType = type;
        this.mContext = context;
        // The cast throws ClassCastException if context is not an Activity.
        this.mActivity = (Activity) mContext;
        this.datasBeen = datas;
    }

    /**
     * A chain of equals tests on mType. At most one branch runs, and a type matching no constant
     * leaves the row as inflated.
     */
    @Override
    protected void convert(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item, int position) {
        // The callers that take position build a block only when the row is at position 0, so the
        // section's content appears once however many rows exist.
        if (mType.equals(TABLE_COLUMN)) {//新闻
            initTableColumn(helper, item);
        } else if (mType.equals(TABLE_ROW)) {//公司
            initTableRow(helper, item);
        } else if (mType.equals(PAGE)) {
            initPage(helper, item);
        } else if (mType.equals(SCROLL)) {//滚动条
            initScroll(helper, position, item);
        } else if (mType.equals(TABLE)) {
            initTable(helper, item);
        } else if (mType.equals(GRID)) {
            initGrid(helper, item);
        } else if (mType.equals(CAROUSEL)) {//轮播 头部
        } else if (mType.equals(THEME)) {
            initTheme(helper, item);
        } else if (mType.equals(PRODUCT_ROW)) {
            initProductROW(helper, item);
        } else if (mType.equals(ACTIVITY_THREE)) {//每个模块三张图
            initActivityThree(helper, position);
        } else if (mType.equals(ACTIVITY_ROW)) {//这块是获取券的
            initActivityRow(helper, position);
        } else if (mType.equals(ROW_TWO)) {//品牌联盟
            initRowTwo(helper, item);
        } else if (mType.equals(WINDOW)) {//窗口推荐
            initWindow(helper, position);
        } else if (mType.equals(ACTIVITY_DIVERSE)) {//不规则神两个参数样式
            initActivityDiverse(helper, item);
        }
    }

    /**
     * A single image with a title and an optional countdown. The tap routes through initClick.
     */
    private void initActivityDiverse(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        CountdownView tv_time = helper.getView(R.id.tv_time);
        helper.setText(R.id.tv_title, item.getTitle());
        // An empty time string skips the countdown, leaving the CountdownView as inflated.
        if (!item.getTime().equals("")) {
            // The server time is in seconds, and CountdownView.start takes milliseconds. For
            // example, "3600" gives 3,600,000 ms, a one-hour countdown.
            long hms = 1L * Long.valueOf(item.getTime()) * 1000;
            tv_time.start(hms);
        }
        // Width is the full screen width, and height is half of it less 6dp. For example, a width
        // of 1080px where dip2px(6) returns 18 gives a height of 522px.
        ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_image),
                item.getImg(), CommonUntil.getScreenWidth(mContext), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        // The tap action runs only when CommonUntil.onClick() returns false, the same check used
        // by most row taps in this adapter.
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * Builds the three-slot window block from the first three section entries, regardless of which
     * item the row holds. The section needs at least three entries.
     */
    private void initWindow(BaseViewHolder helper, int position) {
        // Rows past the first do nothing here, so lllayout keeps the visibility its layout gives
        // it.
        if (position == 0) {
            LinearLayout layout = helper.getView(R.id.lllayout);
            layout.setVisibility(View.VISIBLE);
            LinearLayout layout1 = helper.getView(R.id.ll_item1);
            LinearLayout layout2 = helper.getView(R.id.ll_item2);
            LinearLayout layout3 = helper.getView(R.id.ll_item3);
            ImageView iv_image1 = helper.getView(R.id.iv_image1);
            ImageView iv_image2 = helper.getView(R.id.iv_image2);
            ImageView iv_image3 = helper.getView(R.id.iv_image3);
            // Titles and images are taken by index 0, 1 and 2, matching the slot numbers in the
            // layout ids.
            helper.setText(R.id.tv_name1, datasBeen.getSection_datas().get(0).getTitle())
                    .setText(R.id.tv_name2, datasBeen.getSection_datas().get(1).getTitle())
                    .setText(R.id.tv_name3, datasBeen.getSection_datas().get(2).getTitle());
            // LoadImage is the adapter's own loader. Unlike the glideLoader calls elsewhere, no
            // radius or size is passed.
            LoadImage(iv_image1, datasBeen.getSection_datas().get(0).getImg());
            LoadImage(iv_image2, datasBeen.getSection_datas().get(1).getImg());
            LoadImage(iv_image3, datasBeen.getSection_datas().get(2).getImg());
            // Each slot passes its section index to initClickQy, which reads the entry again from
            // datasBeen on every tap.
            layout1.setOnClickListener(v -> {
                if (!CommonUntil.onClick()) {
                    initClickQy(0);
                }
            });
            layout2.setOnClickListener(v -> {
                if (!CommonUntil.onClick()) {
                    initClickQy(1);
                }
            });
            layout3.setOnClickListener(v -> {
                if (!CommonUntil.onClick()) {
                    initClickQy(2);
                }
            });
        }
    }

    /**
     * Routes a tap on a window slot by the entry's href_model. Only four models are handled:
     * service_phone, recruitment, company_introduce and weburl. The checks are separate ifs, but
     * the values are distinct, so at most one branch acts.
     */
    private void initClickQy(int position) {
        // For a phone entry, data_id holds the number. An empty number shows a toast and returns
        // without opening a dialog.
        if (datasBeen.getSection_datas().get(position).getHref_model().equals("service_phone")) {
            // Without this check the dialog would offer to call an empty number.
            if (datasBeen.getSection_datas().get(position).getData_id().equals("")) {
                Toast(mContext.getString(R.string.No_contact));//暂无联系方式
                return;
            }
            // The dialog text joins the confirm-call string with the number, so the user sees
            // which number will be dialled before confirming.
            mDialogTool = new DialogTool(mContext);
            mDialogTool.dialogShow(mContext.getString(R.string.Review_tips), mContext.getString(R.string.Determine_the_call) + datasBeen.getSection_datas().get(position).getData_id());
            // Cancel does nothing. Only OK dials.
            mDialogTool.setOnDialogClickListener(new DialogTool.OnDialogClickListener() {
                @Override
                public void onDialogOkClick() {
                    // The position is read from datasBeen again when OK is pressed, so a change to
                    // the section list before then changes which number is called.
                    PhoneUtils.call(mContext, datasBeen.getSection_datas().get(position).getData_id());
                }

                @Override
                public void onDialogCancelClick() {

                }
            });
        }
        // href "2" opens the native detail screen with data_id as "id". Any other href treats
        // data_id as a URL for ActivityWeb.
        if (datasBeen.getSection_datas().get(position).getHref_model().equals("recruitment")) {
            // For recruitment, "2" opens ActivityInformationsDetails.
            if (datasBeen.getSection_datas().get(position).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // Same split for company_introduce: "2" opens ActivityCompanyIntroduce by id, and
        // otherwise data_id is loaded as a web page.
        if (datasBeen.getSection_datas().get(position).getHref_model().equals("company_introduce")) {
            if (datasBeen.getSection_datas().get(position).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityCompanyIntroduce.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // For weburl, href "2" also opens ActivityCompanyIntroduce with data_id as id. Only other
        // href values open data_id as a page in ActivityWeb.
        if (datasBeen.getSection_datas().get(position).getHref_model().equals("weburl")) {
            if (datasBeen.getSection_datas().get(position).getHref().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityCompanyIntroduce.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", datasBeen.getSection_datas().get(position).getData_id());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
    }

    /**
     * The image is loaded only when radius is present and non-empty. An empty radius leaves the
     * ImageView with whatever it last showed, which may be a recycled row's image.
     */
    private void initRowTwo(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // The radius string is parsed with Integer.valueOf, so it must hold a whole number, for
        // example "8".
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_image),
                    item.getImg(), Integer.valueOf(item.getRadius()));
        }
        // The title is set whether or not an image was loaded.
        helper.setText(R.id.tv_name, item.getTitle());
        // The tap action runs only when CommonUntil.onClick() returns false, and then routes
        // through initClick by href_model.
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * Builds the image banner from every section entry. It is only set up in row 0.
     */
    private void initCarousel(BaseViewHolder helper, int p) {
        // Only the first row gets a banner, so the image list is gathered once for the section.
        if (p == 0) {
            Banner banner = helper.getView(R.id.banner);
            banner.setOnBannerClickListener(this);
            // The banner's height is half the screen width, which gives a 2:1 strip. For example,
            // 1080px wide gives 540px high.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUntil.getScreenWidth(mContext) / 2);
            banner.setLayoutParams(params1);
            // Images are added in section order, and OnBannerClick relies on this to map a banner
            // position back to the same entry.
            List<String> mlist = new ArrayList<String>();
            for (int i = 0; i < datasBeen.getSection_datas().size(); i++) {
                mlist.add(datasBeen.getSection_datas().get(i).getImg());
            }
            // Glide loading is set up through GlideImageLoader before start() begins the banner.
            banner.setImages(mlist).setImageLoader(new GlideImageLoader()).start();
        }
    }

    /**
     * Builds the two-slot activity block in row 0 from section entries 0 and 1, so the section
     * needs at least two entries with numeric time strings.
     */
    private void initActivityRow(BaseViewHolder helper, int position) {
        // Later rows do nothing here. llrusp3 is made visible only for row 0.
        if (position == 0) {
            LinearLayout llrusp3 = helper.getView(R.id.llrusp3);
            llrusp3.setVisibility(View.VISIBLE);
            TextView tv_title1_rusp3 = helper.getView(R.id.tv_title1_rusp3);
            TextView tv_title2_rusp3 = helper.getView(R.id.tv_title2_rusp3);
            LinearLayout rl_1_rusp3 = helper.getView(R.id.rl_1_rusp3);
            LinearLayout rl_2_rusp3 = helper.getView(R.id.rl_2_rusp3);
            LinearLayout rl_3_rusp3 = helper.getView(R.id.rl_3_rusp3);
            LinearLayout rl_4_rusp3 = helper.getView(R.id.rl_4_rusp3);
            TextView tv_desc3_rusp3 = helper.getView(R.id.tv_desc3_rusp3);
            TextView tv_desc2_rusp3 = helper.getView(R.id.tv_desc2_rusp3);
            TextView tv_desc1_rusp3 = helper.getView(R.id.tv_desc1_rusp3);
            ImageView iv_iamge2_rusp3 = helper.getView(R.id.iv_iamge2_rusp3);
            ImageView iv_iamge1_rusp3 = helper.getView(R.id.iv_iamge1_rusp3);
            TextView tv_time2_rusp3 = helper.getView(R.id.tv_time2_rusp3);
            TextView tv_time3_rusp3 = helper.getView(R.id.tv_time3_rusp3);
            CountdownView tv_time1_rusp3 = helper.getView(R.id.tv_time1_rusp3);
            tv_title1_rusp3.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp3.setText(datasBeen.getSection_datas().get(1).getTitle());

            // The first slot has two looks. For flash_list, rl_4 shows a live countdown. Otherwise
            // rl_3 shows a whole-day count.
            if (datasBeen.getSection_datas().get(0).getHref_model().equals("flash_list")) {
                rl_4_rusp3.setVisibility(View.VISIBLE);
                tv_desc1_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
                // Seconds to milliseconds for the countdown. For example, "7200" gives 7,200,000
                // ms, two hours.
                long hms1 = 1L * Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1000;
                tv_time1_rusp3.start(hms1);
            } else {
                rl_3_rusp3.setVisibility(View.VISIBLE);
                // Seconds divided by 86,400 with integer division, so only whole days count. For
                // example, "200000" gives 2, because 2.31 days is truncated.
                int time1 = (int) (Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) / 60 / 60 / 24);
                tv_time3_rusp3.setText(String.valueOf(time1));
                tv_desc3_rusp3.setText(datasBeen.getSection_datas().get(0).getSub_title());
            }
            // The second slot always uses the day count, whatever its href_model.
            tv_desc2_rusp3.setText(datasBeen.getSection_datas().get(1).getSub_title());
            // Same whole-day conversion as above. For example, "86399" gives 0.
            int time2 = (int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60 / 24);
            tv_time2_rusp3.setText(String.valueOf(time2));

            // An empty image string skips loading, so the ImageView keeps its layout default.
            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp3, datasBeen.getSection_datas().get(0).getImg());
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp3, datasBeen.getSection_datas().get(1).getImg());
            }
            // Each slot passes its section index to getActivitySet. The tap acts only when
            // CommonUntil.onClick() returns false.
            rl_1_rusp3.setOnClickListener(v -> {
                if (!CommonUntil.onClick()) {
                    getActivitySet(0);
                }
            });
            rl_2_rusp3.setOnClickListener(v -> {
                if (!CommonUntil.onClick()) {
                    getActivitySet(1);
                }
            });
        }
    }

    /**
     * Opens the screen for an activity slot by href_model. Each of the three outcomes runs only
     * when UserUntil.isLogin returns true.
     */
    private void getActivitySet(int position) {
        // mine_wallet opens the wallet, and coupon_receive_list opens coupon collection with an
        // empty companyid.
        if (datasBeen.getSection_datas().get(position).getHref_model().equals("mine_wallet")) {
            if (UserUntil.isLogin(mContext)) {
                StartActivity(ActivityMywallet.class);
            }
        } else if (datasBeen.getSection_datas().get(position).getHref_model().equals("coupon_receive_list")) {
            if (UserUntil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                StartActivity(ActivityGetCoupon.class, bundle);
            }
        } else {
            // Any other href_model, flash_list included, falls through to the time-limited sale
            // screen.
            if (UserUntil.isLogin(mContext)) {
                StartActivity(ActivityTimelimit.class);
            }
        }
    }

    /**
     * Builds the three-slot activity block in row 0 from section entries 0, 1 and 2. The section
     * needs at least three entries, each with a numeric time string.
     */
    private void initActivityThree(BaseViewHolder helper, int position) {
        // Later rows do nothing, so llrusp5 stays as its layout defines.
        if (position == 0) {
            LinearLayout llrusp5 = helper.getView(R.id.llrusp5);
            LinearLayout rl_1_rusp5 = helper.getView(R.id.rl_1_rusp5);
            RelativeLayout rl_3_rusp5 = helper.getView(R.id.rl_3_rusp5);
            RelativeLayout rl_2_rusp5 = helper.getView(R.id.rl_2_rusp5);
            TextView tv_title1_rusp5 = helper.getView(R.id.tv_title1_rusp5);
            TextView tv_title2_rusp5 = helper.getView(R.id.tv_title2_rusp5);
            TextView tv_title3_rusp5 = helper.getView(R.id.tv_title3_rusp5);
            TextView tv_desc3_rusp5 = helper.getView(R.id.tv_desc3_rusp5);
            TextView tv_desc2_rusp5 = helper.getView(R.id.tv_desc2_rusp5);
            TextView tv_desc1_rusp5 = helper.getView(R.id.tv_desc1_rusp5);
            ImageView iv_iamge3_rusp5 = helper.getView(R.id.iv_iamge3_rusp5);
            ImageView iv_iamge2_rusp5 = helper.getView(R.id.iv_iamge2_rusp5);
            ImageView iv_iamge1_rusp5 = helper.getView(R.id.iv_iamge1_rusp5);
            CountdownView tv_time1_rusp5 = helper.getView(R.id.tv_time1_rusp5);
            TextView tv_time2_rusp5 = helper.getView(R.id.tv_time2_rusp5);
            TextView tv_time3_rusp5 = helper.getView(R.id.tv_time3_rusp5);
            // Made visible before the slots are filled, so the block shows in row 0 only.
            llrusp5.setVisibility(View.VISIBLE);
            tv_title1_rusp5.setText(datasBeen.getSection_datas().get(0).getTitle());
            tv_title2_rusp5.setText(datasBeen.getSection_datas().get(1).getTitle());
            tv_title3_rusp5.setText(datasBeen.getSection_datas().get(2).getTitle());

            tv_desc1_rusp5.setText(datasBeen.getSection_datas().get(0).getSub_title());
            tv_desc2_rusp5.setText(datasBeen.getSection_datas().get(1).getSub_title());
            tv_desc3_rusp5.setText(datasBeen.getSection_datas().get(2).getSub_title());

            // Slots 2 and 3 show whole days, with seconds divided by 86,400 and truncated. For
            // example, "259200" gives 3.
            int time1 = (int) (Long.valueOf(datasBeen.getSection_datas().get(1).getTime()) / 60 / 60 / 24);
            tv_time2_rusp5.setText(String.valueOf(time1));
            int time2 = (int) (Long.valueOf(datasBeen.getSection_datas().get(2).getTime()) / 60 / 60 / 24);
            tv_time3_rusp5.setText(String.valueOf(time2));
            // Slot 1 always counts down, converting seconds to milliseconds. For example, "60"
            // gives 60,000 ms.
            long hms1 = Long.valueOf(datasBeen.getSection_datas().get(0).getTime()) * 1L * 1000;
            tv_time1_rusp5.start(hms1);
            // Each image loads only when its URL string is non-empty.
            if (!datasBeen.getSection_datas().get(0).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge1_rusp5, datasBeen.getSection_datas().get(0).getImg());
            }
            if (!datasBeen.getSection_datas().get(1).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge2_rusp5, datasBeen.getSection_datas().get(1).getImg());
            }
            if (!datasBeen.getSection_datas().get(2).getImg().equals("")) {
                ImageLoad.glideLoader(mContext, iv_iamge3_rusp5, datasBeen.getSection_datas().get(2).getImg());
            }
            // These listeners call getActivitySet directly with the slot index, without the
            // CommonUntil.onClick() check.
            rl_1_rusp5.setOnClickListener(v -> getActivitySet(0));
            rl_2_rusp5.setOnClickListener(v -> getActivitySet(1));
            rl_3_rusp5.setOnClickListener(v -> getActivitySet(2));
        }
    }

    /**
     * A product row with title, price and an optional rounded image. The tap goes straight to
     * initClick.
     */
    private void initProductROW(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        TextViewPrice tv = helper.getView(R.id.tvmName);
        // The price string is handed to the custom TextViewPrice, which formats it.
        tv.setmPrice(item.getPrice());
        // The radius gate works as in initRowTwo, so an empty radius loads no image.
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_image),
                    item.getImg(), Integer.valueOf(item.getRadius()));
        }
        // Unlike most rows, this tap calls initClick without the CommonUntil.onClick() check.
        helper.getConvertView().setOnClickListener(v -> initClick(item));
    }

    /**
     * Picks the image loading path by href_model, then routes the tap through initClick.
     */
    private void initTheme(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // A recharge entry loads its image through glideLoader with no target size.
        if (item.getHref_model().equals("recharge")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.iv_image),
                    item.getImg());
        } else {
            // Other themes are loaded at screen width by half width less 6dp. For example, 1080px
            // wide where dip2px(6) is 18 gives 1080×522.
            ImageLoad.getInstance().displayImage((ImageView) helper.getView(R.id.iv_image),
                    item.getImg(), CommonUntil.getScreenWidth(mContext), CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        }
        // The tap acts only when CommonUntil.onClick() returns false.
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * A grid cell with an optional rounded image and a name, bound like initTableRow.
     */
    private void initTable(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // radius must parse as an integer when present. An empty or null radius skips the image.
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage),
                    item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * Scrolling headline strip. Only row 0 shows it, and it feeds every section entry into the
     * marquee at once.
     */
    private void initScroll(BaseViewHolder helper, int p, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // llTop is hidden in every case except row 0 of a non-empty section.
        LinearLayout layout = helper.getView(R.id.llTop);
        // An empty section hides the strip entirely.
        if (datasBeen.getSection_datas().size() > 0) {
            // Rows past the first hide their copy of the strip, so only one marquee is visible.
            if (p == 0) {
                ImageView imageView = helper.getView(R.id.iv_image);
                ImageLoad.getInstance().displayImage(mContext, imageView, datasBeen.getSection_title_icon());
                MarqueeViewHome viewfli = helper.getView(R.id.viewfli);
                // The marquee receives the full entry list, not just this row's item.
                viewfli.startWithList(datasBeen.getSection_datas());
                // The listener gets the clicked entry's id, but the model and href_type checks
                // read item, which in row 0 is the first section entry.
                viewfli.setOnItemClickLitener(id -> {
                    // news_detail opens the article by the clicked id when href_type is "2", or
                    // item's href in ActivityWeb otherwise. Any other model opens the article
                    // list.
                    if (item.getHref_model().equals("news_detail")) {

                        // "2" marks an in-app target throughout this adapter, and other values are
                        // treated as web links.
                        if (item.getHref_type().equals("2")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", id);
                            StartActivity(ActivityInformationsDetails.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", item.getHref());
                            StartActivity(ActivityWeb.class, bundle);
                        }
                    } else {
                        StartActivity(ActivityInformations.class);
                    }
                });
            } else {
                // Hidden with GONE so that recycled rows past the first take no space.
                layout.setVisibility(View.GONE);
            }
        } else {
            // GONE removes the strip's space when the section has no entries.
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * A product card with distance, sales, favourite count, location label, price and image. The
     * favourite icon toggles the entry's favourite state on the server.
     */
    private void initPage(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Distance, favourite count and daily sales are set as the server strings, with no
        // formatting.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tv_aj_dis, item.getDistance())//距离
                .setText(R.id.tvContent, item.getSub_title())
                .setText(R.id.sc_num, item.getFavorite_num())//收藏数量
                .setText(R.id.sale_num, item.getSale_num());//日销量
        // An empty province or city makes the label INVISIBLE rather than GONE, so the card keeps
        // its layout space.
        if (!TextUtils.isEmpty(item.getProvince_city())) {
            helper.setText(R.id.tv_aj_adress, item.getProvince_city());//省份
            helper.getView(R.id.tv_aj_adress).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the row aligned with rows that do have a location.
            helper.getView(R.id.tv_aj_adress).setVisibility(View.INVISIBLE);
        }
        TextViewPrice2 tvPrice = helper.getView(R.id.tvmPrice);
        ImageView ivsc = helper.getView(R.id.iv_sc);
        TextView tvsc = helper.getView(R.id.sc_num);
        // The count is parsed once at bind time and captured by the click handler. favorite_num
        // must be an integer string.
        int sc_num = Integer.valueOf(item.getFavorite_num());
        // 1 means already favourited. Any other value shows the plain icon.
        if (item.getIs_favorited() == 1) {
            ivsc.setBackgroundResource(R.mipmap.ajmhsc_selecte);
        } else {
            ivsc.setBackgroundResource(R.mipmap.ajmh_sc);
        }
        // The icon acts only when CommonUntil.onClick() returns false and UserUntil.isLogin
        // returns true. The current is_favorited then chooses add or remove.
        ivsc.setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                // When not logged in, this handler sends nothing.
                if (UserUntil.isLogin(mContext)) {
                    // 0 posts collectAdd and 1 posts collectDel. Any other value sends nothing.
                    if (item.getIs_favorited() == 0) {
                        // The add request carries the title, category "2", the entry's data_id as
                        // aid, and the stored user token.
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("title", item.getTitle());
                        builder.add("favorite_category", "2");
                        builder.add("aid", item.getData_id());
                        builder.add("token", UserUntil.getToken(mContext));
                        // The callback updates views captured at bind time, ivsc and tvsc, and
                        // then the entry itself.
                        OkHttp.PostRequset(new IHttpRequest() {
                            @Override
                            public void responseSucceed(int type, String response, Object data) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Only code "40000" counts as success. Any other code just
                                    // shows the server's hint text.
                                    if (jsonObject.optString("code").equals("40000")) {
                                        jsonObject.optString("hint");
                                        Toast(jsonObject.optString("hint"));
                                        ivsc.setBackgroundResource(R.mipmap.ajmhsc_selecte);
                                        item.setIs_favorited(1);
                                        // Counts from the bind-time value, not the current field.
                                        // For example, favorite_num "5" gives 6.
                                        int c = sc_num + 1;
                                        Loger.e("HomeNewItemAdapter responseSucceed: " + item.getFavorite_num() + " " + c);
                                        tvsc.setText(c + "");
                                        item.setFavorite_num(c + "");
                                        // Rebinding the list re-reads the updated is_favorited and
                                        // favorite_num into every visible row.
                                        notifyDataSetChanged();
                                    } else {
                                        jsonObject.optString("hint");
                                        Toast(jsonObject.optString("hint"));

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void requestFailure(Request request, IOException e) {

                            }
                        }, "apps/general/collectAdd", builder, null, null, 0);
                    } else if (item.getIs_favorited() == 1) {
                        // Removal sends category, aid and token, but no title.
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("favorite_category", "2");
                        builder.add("aid", item.getData_id());
                        builder.add("token", UserUntil.getToken(mContext));
                        // requestFailure is empty, so a network failure leaves the icon and count
                        // unchanged.
                        OkHttp.PostRequset(new IHttpRequest() {
                            @Override
                            public void responseSucceed(int type, String response, Object data) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Same success code as the add path, and any other code only
                                    // toasts the hint.
                                    if (jsonObject.optString("code").equals("40000")) {
                                        jsonObject.optString("hint");
                                        Toast(jsonObject.optString("hint"));
                                        ivsc.setBackgroundResource(R.mipmap.ajmh_sc);
                                        item.setIs_favorited(0);
                                        // Decrements from the bind-time value. For example, "6"
                                        // gives 5.
                                        int c = sc_num - 1;
                                        tvsc.setText(c + "");
                                        item.setFavorite_num(c + "");
                                        notifyDataSetChanged();
                                    } else {
                                        jsonObject.optString("hint");
                                        Toast(jsonObject.optString("hint"));

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void requestFailure(Request request, IOException e) {

                            }
                        }, "apps/general/collectDel", builder, null, null, 0);
                    }
                }
            }

        });
        // The price is set after the listeners are attached, so the TextViewPrice2 always shows
        // this entry's price.
        tvPrice.setmPrice(item.getPrice());
        ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage),
                item.getImg());
        // For this type, href carries an image URL for a corner label, loaded only when non-empty.
        if (!item.getHref().equals("")) {
            ImageLoad.getInstance().displayImage(mContext,
                    (ImageView) helper.getView(R.id.iv_image_label), item.getHref());
        }
        // The card tap routes through initClick, separately from the favourite icon's own
        // listener.
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * A square grid image: both sides are half the screen width less 6dp. For example, 1080px wide
     * with dip2px(6) at 18 gives 522×522.
     */
    private void initGrid(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // Uses LoadImage with explicit sizes instead of the radius-based glideLoader.
        LoadImage((ImageView) helper.getView(R.id.ivImage), item.getImg(),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6),
                CommonUntil.getScreenWidth(mContext) / 2 - CommonUntil.dip2px(mContext, 6));
        // The tap calls initClick directly, without the CommonUntil.onClick() check.
        helper.getConvertView().setOnClickListener(v -> initClick(item));
    }

    /**
     * A company row with an optional rounded logo and a name, bound the same way as initTable.
     */
    private void initTableRow(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage),
                    item.getImg(), Integer.valueOf(item.getRadius()));
        }
        helper.setText(R.id.tvName, item.getTitle());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * A news row with title, subtitle, time text, price and an optional rounded image.
     */
    private void initTableColumn(BaseViewHolder helper, final HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        if (item.getRadius() != null && !item.getRadius().equals("")) {
            // The radius value is multiplied by 100 before loading. For example, radius "3" is
            // passed as 300.
            ImageLoad.glideLoader(mContext, (ImageView) helper.getView(R.id.ivImage),
                    item.getImg(), Integer.valueOf(item.getRadius()) * 100);
        }
        // Here time is shown as raw text, not converted to a countdown or a day count.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvStitle, item.getSub_title())
                .setText(R.id.tvTime, item.getTime());
        // The custom price view formats the price string itself.
        TextViewPrice mPrice = helper.getView(R.id.tvmPrice);
        mPrice.setmPrice(item.getPrice());
        helper.getConvertView().setOnClickListener(v -> {
            if (!CommonUntil.onClick()) {
                initClick(item);
            }
        });
    }

    /**
     * The main router for a tapped entry, keyed on href_model. The checks are separate ifs on
     * distinct values, so at most one branch acts, and an unknown model does nothing. Most
     * branches use href_type "2" to pick an in-app screen keyed by data_id, and otherwise open
     * href in ActivityWeb.
     */
    public void initClick(HomeNewEntity.ListBean.SectionBean.SectionDatasBean item) {
        // weburl is the exception: the URL comes from data_id, and an empty "flag" extra is added.
        if (item.getHref_model().equals("weburl")) {//直接连接
            Bundle bundle = new Bundle();
            bundle.putString("url", item.getData_id());
            bundle.putString("flag", "");
            CommonUntil.StartActivity(mContext, ActivityWeb.class, bundle);
        }
        // Opens the time-limited sale screen only when UserUntil.isLogin returns true.
        if (item.getHref_model().equals("flash_list")) {//秒杀
            if (UserUntil.isLogin(mContext)) {
                CommonUntil.StartActivity(mContext, ActivityTimelimit.class);
            }
        }
        // An in-app article opens by data_id. Otherwise the page at href is loaded.
        if (item.getHref_model().equals("news_detail")) {//新闻详情 文章

            // Any href_type other than "2", empty included, takes the web path.
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityInformationsDetails.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // An in-app list opens with no extras. Otherwise href is loaded as a page.
        if (item.getHref_model().equals("news_list")) {//文章列表
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityInformations.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // Opens the information list with the category's data_id as "id", whatever href_type is.
        if (item.getHref_model().equals("artcategory_category")) {//资讯分类详情
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getData_id());
            StartActivity(ActivityInformations.class, bundle);
        }
        // Opens the circle screen with no extras.
        if (item.getHref_model().equals("circle_list")) {//圈子
            StartActivity(ActivityFriendCicle.class);
        }
        // A purchase request detail opens by data_id when href_type is "2", and otherwise href is
        // loaded as a page.
        if (item.getHref_model().equals("need_detail")) {//求购详情
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // The purchase request list opens with no extras when href_type is "2".
        if (item.getHref_model().equals("need_list")) {//求购列表
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityAskToBuyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // A company home page needs a data_id. An empty one shows a toast and opens nothing.
        if (item.getHref_model().equals("company_home")) {
            // This check runs before href_type, so an empty data_id blocks the web path as well.
            if (item.getData_id().equals("")) {
                CommonUntil.Toast(mContext, "暂无企业");
            } else {
                // The in-app path goes through GoToActivity.gotoCompany with the id in the bundle,
                // not through StartActivity.
                if (item.getHref_type().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getData_id());
                    GoToActivity.gotoCompany(mContext, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getHref());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        }
        // Opens the company classification screen with no id, unlike company_category below.
        if (item.getHref_model().equals("company_list")) {//公司列表
            StartActivity(ActivityShopClassify.class);
        }
        // Requires login, and writes the "onRefresh" preference as "onRefresh1" before the shop
        // management screen opens.
        if (item.getHref_model().equals("company_member")) {//商家入驻申请
            if (UserUntil.isLogin(mContext)) {
                // The flag is stored in shared preferences before the screen starts, so it is in
                // place when that screen opens.
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                StartActivity(ActivityShopManagement.class);
            }
        }
        // Login is required. ActivityCompanyAdd receives "company_apply" as the mode extra.
        if (item.getHref_model().equals("company_apply")) {//认证企业
            if (UserUntil.isLogin(mContext)) {
                LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
                Bundle bund = new Bundle();
                bund.putString("company_apply", "company_apply");
                StartActivity(ActivityCompanyAdd.class, bund);
            }
        }
        // Same screen as company_apply, but in "company_status" mode, and this branch does not
        // check login.
        if (item.getHref_model().equals("company_status")) {//企业审核状态
            LSharePreference.getInstance(mContext).setString("onRefresh", "onRefresh1");
            Bundle bund = new Bundle();
            bund.putString("company_apply", "company_status");
            StartActivity(ActivityCompanyAdd.class, bund);
        }
        // The in-app product detail goes through GoToActivity.gotoProductDetail with data_id as
        // "id".
        if (item.getHref_model().equals("product_detail")) {//产品详情
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                GoToActivity.gotoProductDetail(mContext, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // A product list opens with no extras when href_type is "2".
        if (item.getHref_model().equals("product_list")) {//产品列表
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityProduct.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // The category screen gets data_id as "cid" and the entry title as "title".
        if (item.getHref_model().equals("product_category")) {//产品分类详情
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("cid", item.getData_id());
                bundle.putString("title", item.getTitle());
                StartActivity(ActivityCategoryProduct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // A group-buy list always opens in-app with "cid" and "title", whatever href_type is.
        if (item.getHref_model().equals("category_tuan")) {//团购列表
            Bundle bundle = new Bundle();
            bundle.putString("cid", item.getData_id());
            bundle.putString("title", item.getTitle());
            StartActivity(ActivityGroupBuy.class, bundle);
        }
        // A goods category opens ActivityClassifyProductAjmh by data_id when href_type is "2".
        if (item.getHref_model().equals("category_detail")) {//商品分类详情
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityClassifyProductAjmh.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // A company category opens ActivityShopClassify with data_id as "id", unlike company_list.
        if (item.getHref_model().equals("company_category")) {//公司分类详情
            if (item.getHref_type().equals("2")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getData_id());
                StartActivity(ActivityShopClassify.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // The apply list opens with no extras when href_type is "2".
        if (item.getHref_model().equals("apply_list")) {
            if (item.getHref_type().equals("2")) {
                StartActivity(ActivityApplyClassify.class);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("url", item.getHref());
                StartActivity(ActivityWeb.class, bundle);
            }
        }
        // Top-up opens without a login check.
        if (item.getHref_model().equals("recharge")) {//充值
            StartActivity(ActivityMyTopUp.class);
        }
        // The wallet opens only when logged in, matching getActivitySet.
        if (item.getHref_model().equals("mine_wallet")) {//钱包
            if (UserUntil.isLogin(mContext)) {
                StartActivity(ActivityMywallet.class);
            }
        }
        // Coupon collection opens when logged in, with an empty companyid, as in getActivitySet.
        if (item.getHref_model().equals("coupon_receive_list")) {//优惠券
            if (UserUntil.isLogin(mContext)) {
                Bundle bundle = new Bundle();
                bundle.putString("companyid", "");
                CommonUntil.StartActivity(mContext, ActivityGetCoupon.class, bundle);
            }
        }
        // Here the number in data_id is dialled at once, without the confirm dialog that
        // initClickQy shows.
        if (item.getHref_model().equals("service_phone")) {//拨打电话
            PhoneUtils.call(mContext, item.getData_id());
        }
    }

    /**
     * Banner taps map back to section entries and are handed to ClassUtils.ivCarouselHome.
     */
    @Override
    public void OnBannerClick(int position) {
        // One is subtracted from the reported position, so position 1 maps to index 0, the first
        // image added in initCarousel.
        ClassUtils.ivCarouselHome(mContext, datasBeen.getSection_datas(), position - 1);
    }
}
