/*
 * Binds one supplier's order group per row of the order confirmation list, covering name, logo,
 * coupon choice, supplier total, freight label, buyer message, nested product list and an order
 * date picker. convert writes derived values back into each bean (couponId, preferential_item,
 * company_total_price_item, buyer_message), so later binds and the activity read them from the
 * beans. When the bound row has a total item, convert also sums every group's
 * company_total_price_item from ActivityConfirmOrder.mEntity and writes the payable amount into
 * the activity's pay label, less a points deduction when that box is checked. The static view
 * fields and lastBoundPosition are overwritten on every bind, so they refer to the row bound last.
 * A single date dialog serves all rows, and its result goes to the date view tapped last.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityConfirmOrder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.DateTimeDialogOnlyDate;
import com.common.ExpressageUtils;
import com.common.ImageLoad;
import com.common.SelectCouponDialog;
import com.entity.ConfirmOrderEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.obvaren.ajmh.R;

public class    ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderEntity.ListBean.OrderListBean>implements DateTimeDialogOnlyDate.MyOnDateSetListener{

    /**
     * Holds "" until a date is picked in onDateSet or set through setTime, and holds one value for
     * the whole adapter, not one per row.
     */
    private String time="";
    private Context mContext;
    private ExpressageUtils expressageUtils;
    private  DateTimeDialogOnlyDate dateTimeDialog;//订单时间
    private ConfirmOrderListAdapter confirmOrderListAdapter;
    /**
     * These three statics are reassigned on each bind, so they point at the views of the row bound
     * most recently.
     */
    public static EditText mEditText;
    public static TextView mTvPayItem;
    public static TextView mTv;
    /**
     * Reassigned on each bind and again in the date click handler, so onDateSet writes into the
     * view that was tapped last.
     */
    private TextView time_tv_1;
    private int postion;

    /**
     * Layout position of the row passed to the latest convert call.
     */
    public  static int lastBoundPosition;

    /**
     * The dialog gets this adapter as its listener, so picked dates come back through onDateSet.
     */
    public ConfirmOrderAdapter(Context context, List<ConfirmOrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.recycleview_confirm_order_item, data);
        mContext = context;
        expressageUtils=new ExpressageUtils(mContext);
        dateTimeDialog=new  DateTimeDialogOnlyDate(context,null,this);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ConfirmOrderEntity.ListBean.OrderListBean orderListBean) {

        // Saved before any view work, so the static reflects this row even if a later step throws.
        lastBoundPosition=baseViewHolder.getLayoutPosition();

        Log.e("xx",lastBoundPosition+""+baseViewHolder.getLayoutPosition());

        //供应商名称
        baseViewHolder.setText(R.id.group_name, orderListBean.getCompany_name());
        //供应商头像
        ImageLoad.getInstance().displayImage((ImageView) baseViewHolder.getView(R.id.group_img), orderListBean.getCompany_logo());
        //优惠券name
        final TextView tvCouponName = baseViewHolder.getView(R.id.tv_youhui_price);
        //优惠券
        final TextView tv_instructions = (TextView) baseViewHolder.getView(R.id.tv_instructions);
        //优惠券
        final LinearLayout llcoupon = baseViewHolder.getView(R.id.ll_coupon);
        //优惠券
        ImageView view = baseViewHolder.getView(R.id.iv_instructions);
        //订单日期
        time_tv_1 = baseViewHolder.getView(R.id.time1);

        // Reads the first product, so each group needs a non-empty product list; the date field is
        // hidden only when that product's activity type is "1".
        if (!orderListBean.getProduct_list().get(0).getActivity_type().equals("1")) {
            time_tv_1.setVisibility(View.VISIBLE);
        } else {
            time_tv_1.setVisibility(View.GONE);
        }
        // With no coupons the coupon row is hidden and couponId becomes "0", so the order carries
        // no coupon.
        if(orderListBean.getCoupon_list().size()==0){
            llcoupon.setVisibility(View.GONE);
            orderListBean.setCouponId("0");
        }else{
            llcoupon.setVisibility(View.VISIBLE);
            // A preferential of -1 in any of its three string forms hides the row and sets
            // couponId to "0"; that non-empty id also makes the default-selection step below skip.
            if(orderListBean.getPreferential().equals("-1")||orderListBean.getPreferential().equals("-1.00")||orderListBean.getPreferential().equals("-1.0")){
                orderListBean.setCouponId("0");
                llcoupon.setVisibility(View.GONE);
            }
            // First bind without a chosen coupon: the first coupon becomes the default. For
            // example, preferential "0" with a first coupon of money "20" gives preferential_item
            // "20", while preferential "15" gives "15".
            if(orderListBean.getCouponId()==null||orderListBean.getCouponId().equals("")){
                orderListBean.setCouponId(orderListBean.getCoupon_list().get(0).getCoupon_id());
                if(!orderListBean.getPreferential().equals("-1")&&!orderListBean.getPreferential().equals("-1.00")&&!orderListBean.getPreferential().equals("-1.0")){
                    if(orderListBean.getPreferential().equals("0")||orderListBean.getPreferential().equals("0.00")||orderListBean.getPreferential().equals("0.0")){
                        orderListBean.setPreferential_item(orderListBean.getCoupon_list().get(0).getMoney());
                    }else{
                        orderListBean.setPreferential_item(orderListBean.getPreferential());
                    }
                }

            }
            // Cleared first so a recycled row does not keep the previous group's note.
            tv_instructions.setText("");
            // Before any coupon name is set, the first coupon's money is shown, and the note
            // tips_coupon_less + preferential + ")" is added unless preferential is a zero form.
            if (orderListBean.getCouponName()==null||orderListBean.getCouponName().equals("")) {
                Log.e("xx","进来了初始化");
                if(orderListBean.getPreferential().equals("0")||orderListBean.getPreferential().equals("0.00")||orderListBean.getPreferential().equals("0.0")){
                    Log.e("xx","进来了初始化11111");
                    tvCouponName.setText("¥ " + orderListBean.getCoupon_list().get(0).getMoney());
                }else{
                    Log.e("xx","进来了初始化22222");
                    tvCouponName.setText("¥ " + orderListBean.getCoupon_list().get(0).getMoney());
                    tv_instructions.setText(mContext.getString(R.string.tips_coupon_less) + orderListBean.getPreferential() + ")");
                }
            } else {
                // Once a name is set, it is shown as is; the note appears only when preferential
                // is non-zero and the name is not the tips_no_use_coupon text.
                Log.e("xx","进来了");
                if(orderListBean.getPreferential().equals("0")||orderListBean.getPreferential().equals("0.00")||orderListBean.getPreferential().equals("0.0")){
                    tvCouponName.setText(orderListBean.getCouponName());
                }else{
                    if (orderListBean.getCouponName().equals(mContext.getString(R.string.tips_no_use_coupon))) {
                        tvCouponName.setText(orderListBean.getCouponName());
                        tv_instructions.setText("");
                    } else {
                        tvCouponName.setText(orderListBean.getCouponName());
                        tv_instructions.setText(mContext.getString(R.string.tips_coupon_less) + orderListBean.getPreferential() + ")");
                    }
                }
            }
        }

        //供应商合计
        TextView tv_heji_price = (TextView) baseViewHolder.getView(R.id.tv_heji_price);
        // The subtraction below starts from company_total_price, not from this item, so binding
        // the row again gives the same figure instead of taking the coupon off twice.
        if(orderListBean.getCompany_total_price_item()!=null&&!orderListBean.getCompany_total_price_item().equals("")){

            tv_heji_price.setText("¥ "+orderListBean.getCompany_total_price_item());
            //当选择代金券的时候
            if(orderListBean.getPreferential_item()!=null&&!orderListBean.getPreferential_item().equals("")){
                Log.e("xx","优惠券进来了");
                // The company total less the coupon is written back into the bean, and the order total summed
                // below reads this field. For example, "100" minus "20" gives 80.0, shown as "¥
                // 80.0". A result of zero or below is shown as "¥ 0.00".
                double v = Double.valueOf(orderListBean.getCompany_total_price()) -Double.valueOf(orderListBean.getPreferential_item());
                orderListBean.setCompany_total_price_item(v+"");
                if (v > 0) {
                    tv_heji_price.setText("¥ " + v);
                } else {
                    tv_heji_price.setText("¥ 0.00");
                }
            }

        }else{
            // Double.valueOf needs a numeric string here; a total of "0" or below shows "¥ 0.00".
            if(Double.valueOf(orderListBean.getCompany_total_price())>0){
                tv_heji_price.setText("¥ "+orderListBean.getCompany_total_price());
            }else{
                tv_heji_price.setText("¥ 0.00");
            }

        }

        //默认选中第一个快递
        mTv = (TextView) baseViewHolder.getView(R.id.tv_kd_price);
        // A stored freight label wins; otherwise the first freight entry is used, e.g. title "Std"
        // and price "10" show "Std ¥10". The freight list must not be empty.
        if(orderListBean.getCompany_price_kd()!=null && !orderListBean.getCompany_price_kd().equals("")){
            mTv.setText(orderListBean.getCompany_price_kd());
        }else{
            mTv.setText(orderListBean.getFreight_list().get(0).getFreight_title() + " ¥" + orderListBean.getFreight_list().get(0).getFreight_price());
        }

        //供应商订单留言
        mEditText = (EditText) baseViewHolder.getView(R.id.edit_liu);
        // The watcher kept in the tag is detached before setText, so filling a recycled view does
        // not write into the bean it showed before.
        if (mEditText.getTag() instanceof TextWatcher) {
            mEditText.removeTextChangedListener((TextWatcher) mEditText.getTag());
        }

        // The field shows this bean's message, so a rebound row keeps what was typed.
        mEditText.setText(orderListBean.getBuyer_message());
        // Each edit is copied into this row's bean, which is where the message is kept.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                orderListBean.setBuyer_message(editable.toString());

            }
        };
        mEditText.addTextChangedListener(textWatcher);
        // Stored so the next bind of this view can detach it.
        mEditText.setTag(textWatcher);

        // Points at the same view as tv_heji_price.
        mTvPayItem = (TextView) baseViewHolder.getView(R.id.tv_heji_price);
        //供应商码值产品列表
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_view);
        // A fresh layout manager and nested adapter are made on each bind, over this group's
        // product list.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        confirmOrderListAdapter = new ConfirmOrderListAdapter(mContext, orderListBean.getProduct_list());
        recyclerView.setAdapter(confirmOrderListAdapter);

        //供应商快递信息
        LinearLayout ll_expressage = (LinearLayout) baseViewHolder.getView(R.id.ll_expressage);
        ll_expressage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断物流信息是否为空
                //如果ID为空的话，需要快递信息时运营自己填写的信息
                if(!orderListBean.getFreight_list().get(0).getFreight_id().equals("")){
                    // The dialog opens only when the first freight id is non-empty, and it gets
                    // the row's layout position as of the click.
                    expressageUtils.isShowDialog(orderListBean.getFreight_list(), baseViewHolder.getLayoutPosition());
                }
            }
        });

        //供应商优惠券展示
        llcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCouponDialog selectCouponDialog = new SelectCouponDialog();
                // A new dialog per tap gets this group's coupons, the current position and the
                // coupon id chosen so far.
                selectCouponDialog.initShow(mContext, orderListBean.getCoupon_list(), baseViewHolder.getLayoutPosition(), orderListBean.getCouponId());

            }
        });

        //供应商联系卖家
        baseViewHolder.getView(R.id.btn_relation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the seller's phone and company name to the shared contact helper.
                CommonUntil.ToRongYun(mContext,orderListBean.getPhone(),orderListBean.getCompany_name());
            }
        });

        // The sum reads every group's company_total_price_item, so each must be a numeric string
        // by now. For example, items "80.0" and "50" give 130.0. With a point score, mIntegral 1
        // and the box checked, a price_point of "10" shows "120.0"; a negative sum shows "0.00".
        if (orderListBean.getCompany_total_price_item()!=null&&!orderListBean.getCompany_total_price_item().equals("")){

            double mpay = 0;
            for (int i = 0; i < ActivityConfirmOrder.mEntity.getList().getOrder_list().size(); i++) {
                mpay += Double.valueOf(ActivityConfirmOrder.mEntity.getList().getOrder_list().get(i).getCompany_total_price_item());
            }
            Log.e("123", mpay + "");

            if (Double.valueOf(mpay) >= 0) {
                //判断是否有抵扣价
                if(!ActivityConfirmOrder.mEntity.getList().getRadio().getPoint_score().equals("")){
                    if (ActivityConfirmOrder.mIntegral == 1) {
                        if (ActivityConfirmOrder.mBottomBinding.cbxIntegral.isChecked()) {
                            ActivityConfirmOrder.mTvPay.setText((Double.valueOf(mpay) - Double.valueOf(ActivityConfirmOrder.mEntity.getList().getRadio().getPrice_point())) + "");
                        } else {
                            ActivityConfirmOrder.mTvPay.setText(Double.valueOf(mpay) + "");
                        }
                    } else {
                        ActivityConfirmOrder.mTvPay.setText(Double.valueOf(mpay) + "");
                    }
                }else{
                    ActivityConfirmOrder.mTvPay.setText(Double.valueOf(mpay) + "");
                }

            } else {

                ActivityConfirmOrder.mTvPay.setText("0.00");
            }
        }

        //订单日期
        time_tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view replaces time_tv_1, so the shared dialog's result lands in this
                // row.
                time_tv_1 = (TextView) view;
                dateTimeDialog.hideOrShow();
            }
        });

    }

    /**
     * One dialog serves all rows, and time_tv_1 is the date field tapped last. The label uses
     * the Chinese pattern. time keeps the yyyy-MM-dd form for getTime.
     */
    @Override
    public void onDateSet(Date date) {
        //转换一下格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
        String s = sdf.format(date);
        // time keeps only the latest pick, whichever row it came from.
        time=sdf1.format(date);
        time_tv_1.setText(s);
    }

    /**
     * Returns "" until a date is picked or setTime is called.
     */
    public String getTime(){
        return time;
    }

    /**
     * Changes only the stored value; no date label is updated.
     */
    public void setTime(String time){
        this.time=time;
    }
}
