/*
 * Runs the app's home screen: it requests a paged home feed, shows the sections in a RecyclerView
 * under a carousel header, and styles a top bar from server-supplied navigation items. A page-1
 * response rebuilds the list and replaces the cached copy. Later pages are appended only while the
 * list ends in a "page" section. A separate start-config request stores a template value and
 * clears app caches when that config changes. AMap location fills the city label and stores
 * coordinates in preferences, and every feed request reads them from there. Top-bar clicks are
 * routed by each navigation item's href_model.
 */
package com.quarevex;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.activity.ActivityMyMessage;
import com.activity.ActivitySearchNew;
import com.activity.ActivityShoppingCar;
import com.activity.ActivityWeb;
import com.adapter.homeadapter.HomeNewAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseFragment;
import com.base.http.IHttpRequest;
import com.base.http.OkHttp;
import com.blankj.utilcode.utils.CleanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.ClassUtils;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.common.LSharePreference;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.ACache;
import com.custom.Loger;
import com.entity.HomeNewEntity;
import com.module.SignIn.SignIn;
import com.services.LocationService;
import com.youth.banner.listener.OnBannerClickListener;
import com.zxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.Fragment1Binding;
import org.obvaren.ajmh.databinding.HomeCarouselBinding;

/**
 * 首页
 */
public class Fragment1 extends BaseFragment implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener,
        AMapLocationListener, OnBannerClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Fragment1Binding mBinding = null;

    /**
     * Holds the most recently parsed home response and is replaced on every type-0 response.
     * getData, initCarousel and initWebName read the page-1 copy, so a later page overwrites what
     * they would see.
     */
    private HomeNewEntity mEntity = null;
    private HomeNewAdapter mAdapter = null;
    /**
     * Page of the last requested feed page, starting at 1. Value 1 makes the response rebuild the
     * list and the cache. Load-more raises it before requesting, and both refresh paths set it
     * back to 1.
     */
    private int page = 1;

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient = null;
    /**
     * Relative feed path, left ending in "page=" so initData can append the page number followed
     * by the remaining query parameters.
     */
    private static final String url = "apps/index/index?page=";

    private HomeCarouselBinding mHeadBinding = null;

    /**
     * Sections shown by the adapter. getData points it at the parsed entity's own section list,
     * and later pages are appended to that same list.
     */
    private List<HomeNewEntity.ListBean.SectionBean> mList = new ArrayList<>();
    /**
     * Top-bar navigation items addressed by position. Slot 0 is location, slot 1 is search and
     * slot 2 is the right-hand button.
     */
    private List<HomeNewEntity.ListBean.NavigationBean.NavigationItemsBean> mListNaviat = new ArrayList<>();
    private ACache mAcache = null;
    /**
     * Raw page-1 JSON read back from ACache under the key "Fragment1" by initJson.
     */
    private String home1json;

    /**
     * Set on a successful AMap fix. initData reads the preference copies stored beside these, not
     * these fields.
     */
    private String locLat = "";
    private String loclng = "";
    private SignIn signIn;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment1, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView must run before initData and initStrat, because their responses use mAcache,
        // and the click handlers use signIn, all of which initView creates. initLoc starts at the
        // same moment, so the first feed request uses whatever coordinates earlier runs left in
        // preferences.
        super.onActivityCreated(savedInstanceState);
        StatusBarCompat2.setStatusBarColor(context);
        startLoad(1);
        initLoc();
        initView();

        initStrat();
        initData();

        initClick();
    }


    /**
     * 获取启动页参数用来赋值
     */
    private void initStrat() {
        // Tag 2 sends this start-config response to the type-2 branch of responseSucceed.
        OkHttp.GetRequset(this, "apps/start/index", null, null, 2);
    }

    /**
     * 处理缓存数据
     */
    private void initJson() {
        // When no cached copy exists it falls back to a network load. Otherwise the loading view
        // is stopped and the cached JSON is shown without any request.
        home1json = mAcache.getAsString("Fragment1");
        if (home1json == null) {
            /**
             * 没有缓存数据时直接请求
             */
            startLoad(4);
            initData();
        } else {
            try {
                stopLoad();
                // The cached text is parsed only when its "code" field is "40000". Any other code
                // leaves the screen as it was, and malformed JSON is only logged.
                if (new org.json.JSONObject(home1json).optString("code").equals("40000")) {
                    mEntity = JSON.parseObject(home1json, HomeNewEntity.class);
                    getData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 处理获取的数据
     */
    private void getData() {

        // Both fields now alias the entity's lists, so clearing them on refresh also clears the
        // parsed data.
        mList = mEntity.getList().getSection();
        mListNaviat=mEntity.getList().getNavigation().getNavigation_items();
        mAdapter = new HomeNewAdapter(context, mList, null);
        // A new header is inflated for each rebuild, which replaces mHeadBinding. initCarousel
        // must run after this so that it configures the banner that is actually shown.
        mAdapter.addHeaderView(getHadeView());
        mBinding.rvView.setAdapter(mAdapter);

        // initCarousel reads section 0 of mEntity as carousel data, and initWebName needs
        // mListNaviat filled just above.
        initCarousel();
        initWebName();
    }

    /**
     * 获取头部轮播图view
     *
     * @return View
     */
    private View getHadeView() {
        // Binding the inflated view gives typed access to its banner for initCarousel,
        // OnBannerClick setup and onDestroy.
        View headView = View.inflate(context, R.layout.home_carousel, null);
        mHeadBinding = DataBindingUtil.bind(headView);
        return headView;
    }


    /**
     * 所有点击事件
     */
    private void initClick() {
        //滑动监听
        mBinding.rvView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // This button sits in the error layout that requestFailure shows. Retrying reuses the
        // current page value rather than resetting it.
        mBinding.include.btnOk.setOnClickListener(new View.OnClickListener() {//重新加载
            @Override
            public void onClick(View view) {
                startLoad(1);
                initData();
            }
        });

        /**
         * 头部右侧按钮点击
         */
        mBinding.rIvmessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header control dispatches its own navigation slot: this button uses slot 2,
                // the location area slot 0 and the search field slot 1.
                if (!CommonUntil.onClick()) {
                    setClicks(2);
                }
            }
        });


        /**
         * 首页扫码
         */
        mBinding.ivZxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUntil.onClick()) {
                    StartActivity(CaptureActivity.class);
                }
            }
        });

        /**
         * 头部定位跳链接
         */
        mBinding.llLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUntil.onClick()) {
                    setClicks(0);
                }
            }
        });

        /**
         * 头部搜索点击
         */
        mBinding.tvSou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUntil.onClick()) {
                    setClicks(1);
                }
            }
        });

        /**
         * 签到
         */
        mBinding.relBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-in prompt acts only for a logged-in user. It starts the sign-in request
                // and then hides the prompt.
                if (UserUntil.isLogin(context)) {
                    signIn.initData();
                    mBinding.relBottom.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 签到关闭
         */
        mBinding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.relBottom.setVisibility(View.GONE);
            }
        });

    }

    /**
     * po indexes mListNaviat: 0 is the location entry, 1 is search and 2 is the right-hand button.
     * The list is empty until getData runs and is cleared again on pull-to-refresh; a click while
     * po is missing does nothing.
     */
    private void setClicks(int po) {
        if (mListNaviat.size() <= po) {
            return;
        }
        // These href_model checks are separate ifs, not an else-chain, but each compares against a
        // different literal, so at most one branch runs per click.
        if (mListNaviat.get(po).getHref_model().equals("near_list")) {
            if (isPkgInstalled("com.autonavi.minimap")) {//判断手机是否安装高德地图

                Log("xx 该手机安装高德地图  ");

                // Launches the AMap app through its URI scheme and pins the intent to that
                // package, so no other app can handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication=" + "安吉"));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setPackage("com.autonavi.minimap");
                context.startActivity(intent);

            } else {
                //判断手机是否安装百度
                Log("xx 没有安装高德地图  ");
                if (isPkgInstalled("com.baidu.BaiduMap")) {
                    Log("xx 百度地图  ");
                    Intent intent;
                    try {
                        // Intent.getIntent parses an intent: URI and can throw on bad syntax, and
                        // startActivity throws if nothing resolves. Both cases end in the
                        // address-error toast.
                        intent = Intent.getIntent("intent://map?#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                        context.startActivity(intent); //启动调用
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, context.getString(R.string.tips_address_error), Toast.LENGTH_SHORT).show();
                    }
                } else {//调用网页地图
                    Log("xx 高德，百度等地图都没装  ");
                    Bundle bundle = new Bundle();
                    // With neither map app installed, the AMap mobile web page opens in
                    // ActivityWeb, which receives the address under the bundle key "url".
                    String url = "http://m.amap.com/?from=" + ","
                            + "(from)" + "&to=" + ","
                            + "(to)" + "&type=0&opt=0";
                    Log("xx url   " + url);
                    bundle.putString("url", url);
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        }
        /**
         * 搜索点击
         */
        if (mListNaviat.get(po).getHref_model().equals("search")) {

            Bundle bundle = new Bundle();
            // Opens search limited to products.
            bundle.putString("type", "product");
            StartActivity(ActivitySearchNew.class, bundle);
        }
        /**
         * 联系客服
         */
        if (mListNaviat.get(po).getHref_model().equals("kefu")) {
            // Customer service opens only for a logged-in user. Otherwise the click does nothing.
            if (UserUntil.isLogin(context)) {
                StartActivity(ActivityMyMessage.class);
            }
        }
        /**
         * 购物车
         */
        if (mListNaviat.get(po).getHref_model().equals("cart")) {
            StartActivity(ActivityShoppingCar.class);
        }
        /**
         * 签到
         */
        if (mListNaviat.get(po).getHref_model().equals("sign_in")) {
            if (UserUntil.isLogin(context)) {
                signIn.initData();
                mBinding.relBottom.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 获取数据
     */
    private void initData() {
        String web_url;
        // The token is added only when one exists. For example, page 2 without a token gives
        // "apps/index/index?page=2&lng=<stored lng>&lat=<stored lat>".
        if (UserUntil.getToken(context) != null) {
            web_url = url + page + "&token=" + UserUntil.getToken(context) + "&lng=" + LSharePreference.getInstance
                    (context).getString("loclng") +
                    "&lat=" + LSharePreference.getInstance(context).getString("locLat");
        } else {
            web_url = url + page + "&lng=" + LSharePreference.getInstance(context).getString("loclng") + "&lat=" +
                    LSharePreference.getInstance(context).getString("locLat");
        }

        Loger.e("Fragment1 initData: " + web_url);
        // Tag 0 routes the response to the feed branch of responseSucceed.
        httpGetRequset(this, web_url, null, null, 0);
    }

    /**
     * 初始化
     */
    private void initView() {

        // The cache must exist before any response arrives, since both response branches write to
        // it.
        mAcache = ACache.get(context);

        // Empty placeholder that keeps mEntity non-null until the first response replaces it.
        mEntity = new HomeNewEntity();

        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));


        // Load-more starts enabled and is switched off by responseSucceed once no further page
        // data comes back.
        mBinding.refresh.setLoadMore(true);

        //设置刷新监听
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {


            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more is re-enabled because reaching the last page turns it off. Both lists
                // are cleared (and the adapter told) and page is reset so the next response is
                // treated as page 1.
                mBinding.refresh.setLoadMore(true);
                mList.clear();
                mListNaviat.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Requests the next page. Its response takes the append branch because page is now
                // above 1.
                page++;
                initData();
            }
        });

        // SignIn gets the binding so it can drive the sign-in views. Both sign-in click paths call
        // it, so it must exist before any click.
        signIn = new SignIn(context, mBinding);

    }

    @Override
    public void responseSucceed(int type, String response, Object mClass) {
        // Each response, of either type, hides the error layout and ends the loading view and both
        // refresh animations.
        mBinding.include.layout.setVisibility(View.GONE);
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();

        if (type == 0) {
            mEntity = JSON.parseObject(response, HomeNewEntity.class);
            if (page == 1) {
                // Page 1 replaces the cached home JSON that initJson can show later, then rebuilds
                // the whole list.
                mAcache.remove("Fragment1");
                mAcache.put("Fragment1", response);
                getData();
            } else {
                // More pages are taken only while the current list ends in a "page" section. For
                // example, if the new response's section 0 has 3 items, all its sections are
                // appended. If it has 0 items, load-more is turned off.
                if (mList.get(mList.size() - 1).getSection_type().equals("page")) {
                    if (mEntity.getList().getSection().get(0).getSection_datas().size() > 0) {
                        mList.addAll(mEntity.getList().getSection());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.refresh.setLoadMore(false);
                    }
                } else {
                    mBinding.refresh.setLoadMore(false);
                }
            }

        }
        if (type == 2) {
            // The start response's index_template picks ActivityProductDetail's buttons. The
            // response is compared with the copy cached under "ActivityWelcome" (none on a first
            // start). When it differs, the external cache, internal cache and internal files are
            // cleared before the new value is stored, so the new value is written last.
            LSharePreference.getInstance(context).setString("index_template", JSON.parseObject(response).getJSONObject("list").getString("index_template"));
            if (!response.equals(mAcache.getAsString("ActivityWelcome"))) {
                mAcache.remove("ActivityWelcome");
                CleanUtils.cleanExternalCache(context);
                CleanUtils.cleanInternalCache(context);
                CleanUtils.cleanInternalFiles(context);
                mAcache.put("ActivityWelcome", response);
            }
        }
    }

    @Override
    public void requestFailure(Request request, IOException e) {
        // Stops every loading indicator and shows the error layout, whose reload button retries
        // initData.
        stopLoad();
        mBinding.refresh.finishRefresh();
        mBinding.refresh.finishRefreshLoadMore();
        mBinding.include.layout.setVisibility(View.VISIBLE);
    }


    /**
     * 初始化轮播图
     */
    private void initCarousel() {

        // Builds one map per item of section 0, with the keys data_id, href_type, img, href_model
        // and href, for ClassUtils.CommonCarouse.
        ArrayList<Map<String, String>> list = new ArrayList<>();

        for (int i = 0; i < mEntity.getList().getSection().get(0).getSection_datas().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("data_id", mEntity.getList().getSection().get(0).getSection_datas().get(i).getData_id());
            map.put("href_type", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_type());
            map.put("img", mEntity.getList().getSection().get(0).getSection_datas().get(i).getImg());
            map.put("href_model", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref_model
                    ());
            map.put("href", mEntity.getList().getSection().get(0).getSection_datas().get(i).getHref());

            list.add(map);
        }

        // Clicks on the banner come back to OnBannerClick on this fragment.
        ClassUtils.CommonCarouse(context, mHeadBinding.banner, list);
        mHeadBinding.banner.setOnBannerClickListener(this);
    }

    /**
     * 动态设置首页头部导航
     */
    private void initWebName() {
        // A non-empty list is read at indexes 0, 1 and 2, so it must hold at least three items.
        if (mListNaviat.size() > 0) {

            // Color.parseColor throws IllegalArgumentException on a malformed color string. Slot
            // 0's text color is parsed here without an empty check.
            if (!mListNaviat.get(0).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.IvLoc, mListNaviat.get(0).getIcon());
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
            } else {
                mBinding.IvLoc.setVisibility(View.GONE);
            }

            if (!mListNaviat.get(2).getIcon().equals("")) {
                ImageLoad.glideLoader(context, mBinding.ivMessage, mListNaviat.get(2).getIcon());
            }

            // The sign-in prompt is shown only when slot 2 is of type sign_in, its remind flag is
            // "1" and the user is logged in. A remind value other than "1" hides it.
            if (mListNaviat.get(2).getType().equals("sign_in")) {
                if (mListNaviat.get(2).getRemind().equals("1")) {
                    if (UserUntil.getLogin(context)) {
                        mBinding.relBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.relBottom.setVisibility(View.GONE);
                }
            }

            // Both branches style the search field the same way. Only the non-"webname" branch
            // also applies the navigation background color to the toolbar, and only when that
            // color is non-empty.
            if (mListNaviat.get(0).getType().equals("webname")) {
                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
                mBinding.tvToolBar.setVisibility(View.GONE);
                mBinding.llSearch.setVisibility(View.VISIBLE);

                if (!mListNaviat.get(1).getText().equals("")) {
                    mBinding.tvSou.setText(mListNaviat.get(1).getText());
                }
                if (!mListNaviat.get(1).getText_color().equals("")) {
                    mBinding.tvSou.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                }

                if (!mListNaviat.get(1).getIcon().equals("")) {

                    ImageLoad.glideLoader(context, mBinding.ivSou, mListNaviat.get(1).getIcon());
                    ImageLoad.glideLoader(context, mBinding.ivZxing, mListNaviat.get(1).getSub_icon());

                }
            } else {

                mBinding.tvLoc.setTextColor(Color.parseColor(mListNaviat.get(0).getText_color()));
                if (!mEntity.getList().getNavigation().getBgcolor().equals("")) {
                    mBinding.toolbar.setBackgroundColor(Color.parseColor(mEntity.getList().getNavigation().getBgcolor()));
                }
                mBinding.tvToolBar.setVisibility(View.GONE);
                mBinding.llSearch.setVisibility(View.VISIBLE);

                if (!mListNaviat.get(1).getText().equals("")) {
                    mBinding.tvSou.setText(mListNaviat.get(1).getText());
                }
                if (!mListNaviat.get(1).getText_color().equals("")) {
                    mBinding.tvSou.setTextColor(Color.parseColor(mListNaviat.get(1).getText_color()));
                }

                if (!mListNaviat.get(1).getIcon().equals("")) {

                    ImageLoad.glideLoader(context, mBinding.ivSou, mListNaviat.get(1).getIcon());
                    //扫码
                    ImageLoad.glideLoader(context, mBinding.ivZxing, mListNaviat.get(1).getSub_icon());

                }

            }
        }


    }
    //=====================定位开始=======================

    /**
     * 获取位置信息(经度，纬度，地址)
     */
    private void initLoc() {

        // Results arrive in onLocationChanged. A request is made every 2000 ms until a successful
        // fix or a null result stops the client.
        mLocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置发送定位请求的时间间隔
        mLocationOption.setInterval(2000);
        //设置定位请求时强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 without clearing the lists, because getData replaces them when the
        // page-1 response arrives.
        page = 1;
        initData();
    }

    /**
     * 获取定位坐标
     *
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A non-null location with an error code is ignored, so the client keeps retrying at its
        // interval.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {

                Log("xx 定位成功  ");

                locLat = String.valueOf(aMapLocation.getLatitude());

                loclng = String.valueOf(aMapLocation.getLongitude());

                Log("xx   locLat:  " + locLat + "  loclng: " + loclng);

                Loger.e("xx   locLat:  " + locLat + "  loclng: " + loclng);

                // The trailing city suffix is removed for display. For example, "杭州市" becomes
                // "杭州".
                if (aMapLocation.getCity().contains("市")) {
                    mBinding.tvLoc.setText(aMapLocation.getCity().replace("市", ""));
                } else {
                    mBinding.tvLoc.setText(aMapLocation.getCity());
                }
                Log("xx" + aMapLocation.getCity() + "--" + aMapLocation.getAddress() + "--" + aMapLocation.getAdCode());

                // The coordinates are stored in preferences because initData reads them from there
                // on every request.
                LSharePreference.getInstance(context).setString("locLat", locLat);
                LSharePreference.getInstance(context).setString("loclng", loclng);

                // Stops after the first good fix, so the coordinates are not refreshed later in
                // this fragment's life.
                mLocationClient.stopLocation();

            }
        } else {
            Log("xx 定位失败 ");
            // A null result shows the nationwide label and stops further attempts.
            mBinding.tvLoc.setText(context.getString(R.string.tips_all_country));
            mLocationClient.stopLocation();
        }
    }

    ServiceConnection conn = new ServiceConnection() {

        /**
         * 获取定位服务并注册位置回调
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casting the binder to LocationService.LocationBinder gives direct access to the
            // service, so a listener can be registered on it.
            mLocationService = ((LocationService.LocationBinder) service).getService();
            //注册监听
            mLocationService.setOnGetLocationListener(new LocationService.OnGetLocationListener() {
                @Override
                public void onGetLocationInfo(String lastLatitude, String lastLongitude, final String latitude, final String longitude, String country, final String locality, String street) {

                    // The update is posted to the UI thread because it changes a view, and the
                    // thread of the service's callback is not assumed.
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.tvLoc.setText(locality.toString());
                            LSharePreference.getInstance(context).setString("locLat", latitude);
                            LSharePreference.getInstance(context).setString("loclng", longitude);
                        }
                    });
                }

            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    private LocationService mLocationService;

    //=====================定位结束=======================


    //=============================Destroy=============================

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHeadBinding != null) {
            // Stops the banner's automatic scrolling when the fragment goes away.
            mHeadBinding.banner.stopAutoPlay();
        }
        // The location client still runs when no fix has come.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }
    //=============================Destroy=============================


    /**
     * 轮播图跳转链接
     *
     * @param position 点击的哪一个
     */
    @Override
    public void OnBannerClick(int position) {
        // The banner position is shifted down by one before indexing section 0's data, so position
        // 1 maps to item 0.
        ClassUtils.ivCarouselHome(context, mList.get(0).getSection_datas(), position - 1);
    }


    @Override
    public void onLoadMoreRequested() {
        // Same paging step as the refresh layout's load-more callback, so either path moves to the
        // next page.
        page++;
        initData();
    }

    /**
     * 判断手机是否安装指定包名应用
     *
     * @param pkgName
     * @return
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo pi = null;
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, which leaves pi
            // null and returns false.
            pi = context.getPackageManager().getPackageInfo(pkgName, 0);//pi为null则未安装此应用
        } catch (PackageManager.NameNotFoundException e) {
            pi = null;
            e.printStackTrace();
        }
        if (pi == null) {
            return false;
        } else {
            return true;
        }
    }
}
