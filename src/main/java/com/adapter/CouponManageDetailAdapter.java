/*
 * Renders the form rows for creating or editing a coupon, and each SectionBean's type picks the
 * row's form. "hidden" collapses the row, "edit_text" shows an editable field, and "date_time"
 * shows a formatted timestamp with an arrow. Typed text and picked dates are not written to the
 * bound bean. They go to ActivityCouponManageDetail.activity.entity's first section list at the
 * row's position, so the two stay aligned only if this adapter's rows match that list position by
 * position. One DateTimeDialog serves all rows: tapping a date row records changeposition, and
 * onDateSet stores the pick as seconds and rebinds every row. type "3" makes the form read-only.
 */
package com.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityCouponManageDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.DateTimeDialog;
import com.entity.CouponManageDetailEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.obvaren.ajmh.R;

/**
 * 代金券管理 新建优惠券 和 编辑优惠券
 */

public class CouponManageDetailAdapter extends BaseQuickAdapter<CouponManageDetailEntity.ListBean.SectionBean>implements DateTimeDialog.MyOnDateSetListener {

    private Context context;
    private List<CouponManageDetailEntity.ListBean.SectionBean> list=new ArrayList<>();
    private DateTimeDialog dateTimeDialog;
    /**
     * Set when a date row is tapped; onDateSet writes to this index.
     */
    private int changeposition;//点击的item位置
    /**
     * "3" disables the text field and row clicks.
     */
    private String type = "";

    public CouponManageDetailAdapter(Context context, List<CouponManageDetailEntity.ListBean.SectionBean> list ,String type) {
        super(R.layout.recyclerview_addnewcoupon_item, list);
        this.context=context;
        this.dateTimeDialog=new DateTimeDialog(context,null,this);
        this.list=list;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CouponManageDetailEntity.ListBean.SectionBean sectionBean) {
        // Captured at bind time; the watcher and click listener write to this index even if rows
        // move later.
        final int position=baseViewHolder.getLayoutPosition();
        final EditText et=baseViewHolder.getView(R.id.et);
        if (et.getTag() instanceof TextWatcher) et.removeTextChangedListener((TextWatcher) et.getTag());//复用的行先去掉上一行的监听, 否则下面的 setText 会写进上一行
        TextView tv=baseViewHolder.getView(R.id.tv_name);
        TextView tv_time=baseViewHolder.getView(R.id.tv_time);
        ImageView img=baseViewHolder.getView(R.id.iv_arrows);
        LinearLayout lin=baseViewHolder.getView(R.id.ll_items);
        LinearLayout lin_all=baseViewHolder.getView(R.id.lin);
        tv.setText(sectionBean.getTitle());

        /**
         * 隐藏
         */
        if (sectionBean.getType().equals("hidden")) {
            //不显示
            lin.setVisibility(View.GONE);
            // Cleared so a hidden row does not keep text from the row this view showed before.
            et.setText("");
        }
        /**
         * 编辑
         */
        else if (sectionBean.getType().equals("edit_text")) {
            lin.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            et.setVisibility(View.VISIBLE);
            et.setEnabled(true);
            // Each section needs at least one value; an empty first value shows the placeholder as
            // a hint.
            if (sectionBean.getValue().get(0).equals("")){
                et.setHint(sectionBean.getPlaceholder());
                et.setText("");//复用的行可能还留着上一行的字
            }else{
                et.setText(sectionBean.getValue().get(0));
            }
            // The watcher is kept in the tag so the next bind of this view can detach it. Each
            // change stores the whole text as value 0 at the captured position.
            et.setTag(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    //保存输入内容
                    ActivityCouponManageDetail.activity.entity.getList().getSection().get(0).get(position).getValue().set(0,s.toString());
                }
            });
            et.addTextChangedListener((TextWatcher) et.getTag());

        }
        /**
         * 点击
         */
        else if (sectionBean.getType().equals("date_time")) {
            lin.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            et.setText("");
            et.setVisibility(View.GONE);
            et.setEnabled(false);
            tv_time.setText("");//复用的行可能还留着上一行的时间

            // The value is a count of seconds, multiplied by 1000 for Date's milliseconds and
            // shown in the device time zone; a non-numeric string makes new Long throw.
            if (!sectionBean.getValue().get(0).equals("")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Long time = new Long(sectionBean.getValue().get(0));
                java.util.Date date = new Date(time * 1000);
                tv_time.setText(format.format(date));
            }
        }
        // Set on every row, but only date_time rows react; changeposition is recorded in the same
        // tap, before any pick can arrive.
        lin_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sectionBean.getType().equals("date_time")){
                    dateTimeDialog.hideOrShow();
                    changeposition=position;
                }
            }
        });
        // Applied after the branches above, so read-only mode overrides the enabled state they
        // set, and the disabled row no longer fires its click.
        if (type.equals("3")){
            et.setEnabled(false);
            lin_all.setEnabled(false);
        }
    }

    @Override
    public void onDateSet(Date date) {
        // Stores seconds, e.g. 1700000000123 ms becomes "1700000000". notifyDataSetChanged then
        // rebinds all rows, and the date row shows the new time when its bean is the entity's
        // entry at changeposition.
        ActivityCouponManageDetail.activity.entity.getList().getSection().get(0).get(changeposition).getValue().set(0,date.getTime()/1000+"");
        notifyDataSetChanged();
    }




}
