/*
 * Confirm-order screen: it reads the chosen product and options from the launching Intent's extras
 * and requests "apps/order/confirm" with them as query parameters. The response fills a list
 * adapter whose header shows the contact/address line and whose footer shows an optional points
 * checkbox. On submit it checks the address and flag rules, writes many LSharePreference keys
 * (subid, num, addressid, kdid, buyermessade, order_type, buy, group_no, point, score) and passes
 * the payment list to PayUtils.ind. initView must run before initData, because the response
 * handler uses the adapter and bindings built there. Picking an address goes through
 * ActivityAddress and returns in onActivityResult.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.adapter.ConfirmOrderAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.http.IHttpRequest;
import com.common.LSharePreference;
import com.common.PayUtils;
import com.common.UserUntil;
import com.custom.Loger;
import com.entity.ConfirmOrderEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.ActivityConfirmOrderBinding;
import org.obvaren.ajmh.databinding.HeadConfirmOrderAdressItemBinding;
import org.obvaren.ajmh.databinding.ItemConfirmBottomBinding;

/**
 * 确定商品
 */

public class ActivityConfirmOrder extends BaseActivity implements IHttpRequest, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener
{
    /**
     * Static handle to the instance most recently created; it is assigned in onCreate and cleared
     * when that instance is destroyed.
     */
    public static ActivityConfirmOrder activityConfirmOrder;
    private ActivityConfirmOrderBinding mBinding=null;
    private HeadConfirmOrderAdressItemBinding HeadBinding=null;
    private String url;
    /**
     * Request parameters copied from the Intent extras in initView; a missing key leaves them as
     * "".
     */
    private String id="";
    private PayUtils mPayUtils=null;
    public ConfirmOrderAdapter mAdapter=null;
    private String subid="";
    private String specid="";
    /**
     * Quantity sent with the request; after each response it is overwritten with the first
     * product's nums and is then used by the contact-count check in onClick.
     */
    private String nums="";
    private String operate="";
    /**
     * Empty until ActivityAddress returns an id. It may hold a comma-separated list of ids, which
     * onClick counts against nums.
     */
    private String address_id="";
    /**
     * Holds the most recently parsed confirm response and is replaced on every successful load;
     * submitData reads all its order data from here.
     */
    public static ConfirmOrderEntity mEntity =new ConfirmOrderEntity();
    /**
     * Static handle to the total-price TextView, looked up in initView.
     */
    public static TextView mTvPay;

    /**
     * Footer binding created in getFooterView; its llItem row holds the points checkbox.
     */
    public static  ItemConfirmBottomBinding mBottomBinding;
    /**
     * A non-empty value switches initData to the score form of the query.
     */
    private String score = "";
    private String scoreid = "";


    private String mType ="";
    private String mGroup_no = "";
    private String mBuy ="";


    /**
     * 1 while the points checkbox is checked, otherwise 0. It is stored as the "point" preference
     * on submit and reset to 0 in onDestroy.
     */
    public static int mIntegral=0;

    /**
     * Contact text returned by the address picker and appended to the header label.
     */
    private String info="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        activityConfirmOrder=this;
        // Sets the "wxpay" preference to "1" every time this screen is created.
        LSharePreference.getInstance(context).setString("wxpay","1");
        initToolBar(mBinding.toolbar, getResources().getString(R.string.title_confirm_order),mBinding.ivImg);
        // initView builds the adapter, header and footer that responseSucceed writes into, so it
        // has to come before initData.
        initView();
        mPayUtils=new PayUtils(context,"ConfirmOrder");
        initData();
    }

    /**
     * Registered only when the response carries a non-empty point_score. It flips the static
     * mIntegral and redraws every row so the adapter can pick up the new value.
     */
    private void initClick() {

        mBottomBinding.cbxIntegral.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    mIntegral=1;
                    mAdapter.notifyDataSetChanged();

                }else{
                    mIntegral=0;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Inflated once in initView and added as the list footer; the binding is kept in the static
     * mBottomBinding.
     */
    private View getFooterView() {
        View v= View.inflate(context, R.layout.item_confirm_bottom,null);
        mBottomBinding= DataBindingUtil.bind(v);
        return v;
    }

    private void initData()
    {
        startLoad(1);
        // Example: with score "" the query carries buy=mBuy. With any score it drops buy and sends
        // score=<score> plus the literal scoreid=1.
        if (score.equals("")){
            url = "apps/order/confirm?subid=" + subid + "&address_id=" + address_id +
                    "&nums=" + nums + "&id=" + id + "&specid=" + specid
                    + "&operate=" + operate + "&buy=" +mBuy +"&token=" + UserUntil.getToken(context );

        }else{
            url = "apps/order/confirm?subid=" + subid + "&address_id=" + address_id +
                    "&nums=" + nums + "&id=" + id + "&specid=" + specid
                    + "&operate=" + operate + "" +
                    "&token=" + UserUntil.getToken(context ) + "&score=" + score + "&scoreid=1";

        }
        // the token is left out of the log
        Log(url.substring(0, url.indexOf("&token=")));
        // Request type 0 is passed back as the type argument of responseSucceed.
        httpGetRequset(this, url, ConfirmOrderEntity.class, mBinding.swipe, 0);
    }

    private void initView()
    {
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();


        if (bundle!=null){
            // Both branches read the same keys, except that score is read only when a "score"
            // extra exists; otherwise score keeps its "".
            if (bundle.getString("score")!=null){
                id = bundle.getString("id","");
                subid = bundle.getString("subid","");
                specid = bundle.getString("specid","");
                nums = bundle.getString("nums","");
                operate = bundle.getString("operate","");
                score = bundle.getString("score","");
                mType =bundle.getString("type","");
                mGroup_no=bundle.getString("group_no","");
                mBuy=bundle.getString("buy","");
            }else{
                id = bundle.getString("id","");
                subid = bundle.getString("subid","");
                specid = bundle.getString("specid","");
                nums = bundle.getString("nums","");
                operate = bundle.getString("operate","");
                mType =bundle.getString("type","");
                mGroup_no=bundle.getString("group_no","");
                mBuy=bundle.getString("buy","");
            }

            // Written only when extras exist; submitData writes "buy" again just before payment.
            LSharePreference.getInstance(context).setString("buy",mBuy);

        }

        mTvPay = (TextView) findViewById(R.id.tv_heji_price);
        mBinding.btnSubmitOrder.setOnClickListener(this);
        mBinding.rvView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no data; responseSucceed supplies the order list with setNewData.
        mAdapter= new ConfirmOrderAdapter(context, null);
        mAdapter.addFooterView(getFooterView());
        mAdapter.addHeaderView(getHeadView());
        // HeadBinding exists only after getHeadView has run on the line above.
        HeadBinding.llAddress.setOnClickListener(this);
        mBinding.swipe.setOnRefreshListener(this);
        mBinding.swipe.setColorSchemeColors(ContextCompat.getColor(context, R.color.app_swipe_color));
    }

    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        stopLoad();
        try {
            // The raw JSON is checked first: code "70000" shows its hint, disables submitting and
            // stops before any parsing. A JSONException is only printed, and the fastjson parse
            // below still runs.
            JSONObject  jsonObject = new JSONObject(s);
            if (jsonObject.optString("code").equals("70000")) {
                Toast(jsonObject.optString("hint"));
                mBinding.btnSubmitOrder.setEnabled(false);
                return;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mEntity= JSON.parseObject(s, ConfirmOrderEntity.class);
        // Taken from the first product of the first order, so the response must hold at least one
        // order with one product.
        nums = mEntity.getList().getOrder_list().get(0).getProduct_list().get(0).getNums();
        LSharePreference.getInstance(context).setString("num",mEntity.getList().getOrder_list().get(0).getProduct_list().get(0).getNums());
        mAdapter.setNewData(mEntity.getList().getOrder_list());
        // The adapter is attached again on every response, including refreshes.
        mBinding.rvView.setAdapter(mAdapter);

        // The points row is shown and its listener attached only when point_score is non-empty.
        if (!mEntity.getList().getRadio().getPoint_score().equals("")) {
            mBottomBinding.llItem.setVisibility(View.VISIBLE);
            mBottomBinding.tvIntegral.setText(mEntity.getList().getRadio().getPoint_score());
            initClick();
        }

        // The label depends only on whether a contact was picked on this screen, not on the
        // address inside the response.
        if (address_id.equals(""))
        {
            HeadBinding.tvNamePhone.setText(getString(R.string.tips_confirm_select_address));
        }else {
            HeadBinding.tvNamePhone.setText(getString(R.string.tips_confirm_person)+info);

        }

        mBinding.tvHejiPrice.setText(mEntity.getList().getOrder_total_price());

        // Copies each order's company total into its separate item field.
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++){
            mEntity.getList().getOrder_list().get(i).setCompany_total_price_item(mEntity.getList().getOrder_list().get(i).getCompany_total_price());
        }

        String  subids = "";

        // Joins every product's subid across all orders with a trailing comma; the substring below
        // drops that last comma, e.g. "12,15," is stored as "12,15".
        for (int i = 0; i < mEntity.getList().getOrder_list().size(); i++) {
            for (int j = 0; j < mEntity.getList().getOrder_list().get( i ).getProduct_list().size(); j++) {
                subids = subids + mEntity.getList().getOrder_list().get( i ).getProduct_list().get( j ).getSubid() + ",";
            }
        }

        LSharePreference.getInstance(context).setString("subid",subids.substring(0,subids.length()-1));
        Log(LSharePreference.getInstance(context).getString("subid")+"--000");

        for (int i = 0;i < mEntity.getList().getOrder_list().size(); i++){

            mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).setFreight_id(mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id());
            Log(mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id()+"----000909");
        }
        // Stores the response's address id under "addressid" but leaves the address_id field
        // unchanged, so the submit check still needs a pick from ActivityAddress.
        LSharePreference.getInstance(context).setString("addressid",mEntity.getList().getAddress().getAddress_id());
    }




    @Override
    public void requestFailure(Request request, IOException e)
    {
        // Stops both the loading indicator and the swipe spinner, then shows a connection-timeout
        // toast.
        stopLoad();
        mBinding.swipe.setRefreshing(false);
        Toast( "连接超时");
    }

    @Override
    public void onRefresh() {
        // Clears the time chosen in the adapter, so an order that needs a time must have it picked
        // again after the reload.
        if (mAdapter!=null){
            mAdapter.setTime("");
        }
        initData();
    }

    private View getHeadView() {
        View v= View.inflate(context, R.layout.head_confirm_order_adress_item,null);
        HeadBinding= DataBindingUtil.bind(v);
        return v;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.btn_submit_order://提交订单

                // Submitting needs a contact picked through ActivityAddress; otherwise it shows a
                // prompt to choose one.
                if (address_id.equals(""))
                {
                    Toast("请选择联系人");
                    break;
                }

                // Example: address_id "3,7,9" with nums "2" gives 3 > 2, so it shows a toast and
                // stops. A single id skips this count check.
                if (address_id.contains(",")) {
                    String[] addressIds = address_id.split(",");
                    Log.e("123", "num---------" + nums);
                    if (addressIds.length > Integer.parseInt(nums)) {
                        Toast("联系人数量不能大于商品数量");
                        break;
                    }

                    // A non-empty flag from the response blocks submitting and is shown as the
                    // message.
                    if (mEntity.getList().getFlag().equals(""))
                    {
                        submitData();
                    }else {
                        Toast(mEntity.getList().getFlag());
                    }

                } else {

                    if (mEntity.getList().getFlag().equals(""))
                    {
                        submitData();
                    }else {
                        Toast(mEntity.getList().getFlag());
                    }
                }

                break;

            case R.id.ll_address://收货地址
                // Opens the address picker with request code 0, passing the current selection as
                // "id".
                Bundle bundle=new Bundle();
                bundle.putString("flag","flag");
                bundle.putString("id",address_id);
                StartActivityForResult(ActivityAddress.class,bundle,0);
                break;
        }
    }

    private void submitData() {
        // Nothing happens unless the user is logged in.
        if (UserUntil.isLogin(context))
        {
            String kd_id="";
            // Collects the first freight id of each order, e.g. ids 5 and 8 become the "kdid"
            // value "5,8".
            for (int i = 0;i < mEntity.getList().getOrder_list().size(); i++){
                kd_id=kd_id+mEntity.getList().getOrder_list().get(i).getFreight_list().get(0).getFreight_id()+",";
            }
            LSharePreference.getInstance(context).setString("kdid",kd_id.substring(0,kd_id.length()-1));
            Log(LSharePreference.getInstance(context).getString("kdid")+"kdid");

            // Only the first product's activity_type is checked. For any value other than "1", a
            // time must first be chosen in the adapter.
            if (!mEntity.getList().getOrder_list().get(0).getProduct_list().get(0).getActivity_type().equals("1")){
                if (mAdapter.getTime().equals("")){
                    Toast("请选择时间");
                }else{
                    List<String>buyerMessages=new ArrayList<>();

                    for (int i=0;i<mEntity.getList().getOrder_list().size();i++)
                    {

                        Log(mEntity.getList().getOrder_list().get(i).getBuyer_message()+"^^"+mAdapter.getTime());
                        // Inside this branch that same first-product check is never "1", so every
                        // message gets the ^^time suffix.
                        if (mEntity.getList().getOrder_list().get(0).getProduct_list().get(0).getActivity_type().equals("1")){
                            buyerMessages.add("\""+mEntity.getList().getOrder_list().get(i).getBuyer_message()+"\"");
                        }else{
                            buyerMessages.add("\""+mEntity.getList().getOrder_list().get(i).getBuyer_message()+"^^"+mAdapter.getTime()+"\"" );
                        }
                    }

                    // The list's toString gives a bracketed, comma-separated string, e.g. messages
                    // "hi" and "" with time "T" store ["hi^^T", "^^T"] with each entry in double
                    // quotes.
                    LSharePreference.getInstance(context).setString("buyermessade",buyerMessages.toString());
                    {
                        Loger.e("---0--"+mType);
                        // Null values are stored as "" so the preference always receives a string.
                        if (mType==null){
                            LSharePreference.getInstance(context).setString("order_type","");
                        }else {
                            LSharePreference.getInstance(context).setString("order_type",mType);
                        }

                        if (mBuy==null){
                            LSharePreference.getInstance(context).setString("buy","");
                        }else {
                            LSharePreference.getInstance(context).setString("buy",mBuy);
                        }
                        if (mGroup_no == null) {
                            LSharePreference.getInstance(context).setString("group_no", "");
                        } else {

                            LSharePreference.getInstance(context).setString("group_no", mGroup_no);
                        }


                        LSharePreference.getInstance(context).setString("point",mIntegral+"");
                        LSharePreference.getInstance(context).setString("score",score);
                        // Payment starts only after every preference above has been written.
                        mPayUtils.ind(mEntity.getList().getPayment_list());
                    }
                }

            }else {
                // For activity_type "1" no time is required and the messages carry no time suffix.
                List<String>buyerMessages=new ArrayList<>();
                for (int i=0;i<mEntity.getList().getOrder_list().size();i++) {
                    Log(mEntity.getList().getOrder_list().get(i).getBuyer_message()+"^^"+mAdapter.getTime());
                    if (mEntity.getList().getOrder_list().get(0).getProduct_list().get(0).getActivity_type().equals("1")){
                        buyerMessages.add("\""+mEntity.getList().getOrder_list().get(i).getBuyer_message()+"\"");
                    }else{
                        buyerMessages.add("\""+mEntity.getList().getOrder_list().get(i).getBuyer_message()+"^^"+mAdapter.getTime()+"\"" );
                    }
                }
                LSharePreference.getInstance(context).setString("buyermessade",buyerMessages.toString());
                Loger.e("---0--"+mType);
                if (mType==null){
                    LSharePreference.getInstance(context).setString("order_type","");
                }else {
                    LSharePreference.getInstance(context).setString("order_type",mType);
                }
                if (mBuy==null){
                    LSharePreference.getInstance(context).setString("buy","");
                }else {
                    LSharePreference.getInstance(context).setString("buy",mBuy);
                }
                if (mGroup_no == null) {
                    LSharePreference.getInstance(context).setString("group_no", "");
                } else {
                    LSharePreference.getInstance(context).setString("group_no", mGroup_no);
                }
                LSharePreference.getInstance(context).setString("point",mIntegral+"");
                LSharePreference.getInstance(context).setString("score",score);
                mPayUtils.ind(mEntity.getList().getPayment_list());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static points flag so the next confirm screen starts with points not applied.
        mIntegral=0;
        // The statics let go of this screen's views, unless a newer screen holds them.
        if (activityConfirmOrder==this){
            activityConfirmOrder=null;
            mTvPay=null;
            mBottomBinding=null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, but only result code 0 with data. It updates the selection
        // and header text without reloading the order.
        if (data!=null&&resultCode==0)
        {
            address_id=data.getStringExtra("address_id");
            info=data.getStringExtra("info");
            Log.e("123","address_id------"+address_id);
            Log.e("123","info------"+info);
            HeadBinding.tvNamePhone.setText(getString(R.string.tips_confirm_person)+info);
            LSharePreference.getInstance(context).setString("addressid",address_id);
        }
    }
}
