/*
 * Lists coupons for management, either as selectable rows or as links to a detail screen. isEdit
 * decides the mode: "true" shows checkboxes whose state is written straight into each bean, and
 * "false" makes a row tap open ActivityCouponManageDetail. id is fixed at construction; it picks
 * which setmPrice overload formats the amount and is forwarded as the "type" extra. Because
 * selection lives in the beans, the caller can read the checked coupons from its own list, and
 * recycled rows show the right state.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityCouponManageDetail;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.entity.CouponManageEntity;
import com.view.TextViewPrice;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ajmh.R;

public class CouponManageAdapter extends BaseQuickAdapter<CouponManageEntity.ListBean.CouponListBean> {

    private List<CouponManageEntity.ListBean.CouponListBean> list = new ArrayList<>();
    /**
     * Compared as a string: "true" shows checkboxes, "false" enables navigation, and any other
     * value does neither.
     */
    private String isEdit = "false";
    /**
     * "3" selects the four-argument setmPrice; any value is forwarded as the "type" extra.
     */
    private String id="";
    private Context context;

    public CouponManageAdapter(Context context, List<CouponManageEntity.ListBean.CouponListBean> list,String isEdit,String id) {
        super(R.layout.recycleview_item_couponmanage, list);
        this.isEdit = isEdit;
        this.context=context;
        this.id=id;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CouponManageEntity.ListBean.CouponListBean couponListBean) {
        //CheckBox
        CheckBox checkBox=baseViewHolder.getView(R.id.checkbox);
        //标题
        TextView title=baseViewHolder.getView(R.id.title);
        //领取人数
        TextView num_person=baseViewHolder.getView(R.id.num_person);
        //使用次数
        TextView num_times=baseViewHolder.getView(R.id.num_times);
        //使用条件
        TextView condition=baseViewHolder.getView(R.id.info);
        //优惠价格
        TextViewPrice price=baseViewHolder.getView(R.id.price);
        //整行
        LinearLayout lin=baseViewHolder.getView(R.id.lin);
        if (id.equals("3")){
            price.setmPrice(couponListBean.getMoney(),25,13,false);
        }else{
            price.setmPrice(couponListBean.getMoney(),25,13,true,true);
        }
        title.setText(couponListBean.getTitle());
        // Counts get a unit suffix, e.g. receive_num 12 shows "12人".
        num_person.setText(couponListBean.getReceive_num()+"人");
        num_times.setText(couponListBean.getUse_num()+"次");
        condition.setText(couponListBean.getCondition());
        if (isEdit.equals("true")) {
            checkBox.setVisibility(View.VISIBLE);
        }else{
            checkBox.setVisibility(View.GONE);
        }
        checkBox.setOnCheckedChangeListener(null);//复用的行先去掉上一条的监听, 否则 setChecked 会改掉上一条的勾选
        if (couponListBean.getCheck()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        // Writes the state into the bean so it survives scrolling and can be collected from the
        // list.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    couponListBean.setCheck(true);
                } else {
                    couponListBean.setCheck(false);
                }
            }
        });

        // Navigation happens only in non-edit mode, so in edit mode a tap does nothing here.
        lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转
                if (isEdit.equals("false")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", id);
                    bundle.putString("id",couponListBean.getCoupon_id());
                    bundle.putString("title",couponListBean.getTitle());
                    StartActivity(ActivityCouponManageDetail.class, bundle);
                }
            }
        });

    }

    /**
     * Launches cls with the bundle as extras, using the context given to the constructor.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
