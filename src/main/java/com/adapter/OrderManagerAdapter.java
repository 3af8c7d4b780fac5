/*
 * Binds one seller-side order row in a RecyclerView list. convert reads an order entity and uses
 * its state string to pick at most one action panel to show. It then rebuilds the product rows
 * under that panel. Each button does one of three things: it calls OrderManagePresenter with an
 * int code, the row position and the order id; it opens another screen through StartActivity with
 * the id in a Bundle; or it contacts the buyer through CommonUntil.ToRongYun. The presenter and
 * the reason list come from the constructor and are shared by every row. A state that matches no
 * branch leaves all panels hidden.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDelivery;
import com.activity.ActivityOrderManageDetail;
import com.activity.ActivityRefuseRefund;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.OrderManagerEntity;
import com.mvp.presenter.OrderManagePresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.obvaren.ajmh.R;

public class OrderManagerAdapter extends BaseQuickAdapter<OrderManagerEntity.ListBean.OrderListBean> {

    /**
     * Context used to inflate the product rows, create image loaders, contact the buyer and start
     * every target screen.
     */
    private Context context;
    private OrderManagePresenter mPresenter;
    /**
     * Reason strings passed to the close-order dialog and, as an ArrayList extra, to the detail
     * screen. The constructor replaces the empty initial list with the list it is given.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Gives the row layout and initial data to the base adapter. The reason list is stored by
     * reference, not copied, so later changes to the caller's list show up in every row's clicks.
     */
    public OrderManagerAdapter(Context context, OrderManagePresenter mPresenter, List<OrderManagerEntity.ListBean.OrderListBean> data, List<String> reason) {
        super(R.layout.recyclerview_ordermanager_item, data);
        this.context = context;
        this.mPresenter = mPresenter;
        this.list = reason;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderManagerEntity.ListBean.OrderListBean orderManagerEntity) {
        // Keeps this holder out of the recycle pool, so its views are never handed to another
        // order while this one is bound.
        baseViewHolder.setIsRecyclable(false);
        // Captured once at bind time and closed over by every click handler below, so the
        // presenter receives this value even if the row later moves.
        final int position = baseViewHolder.getLayoutPosition();
        final String id = orderManagerEntity.getOrder_id();
        final TextView name = baseViewHolder.getView(R.id.name);
        TextView time = baseViewHolder.getView(com.cjj.R.id.time);
        TextView status = baseViewHolder.getView(R.id.status);
        TextView order = baseViewHolder.getView(R.id.order);
        final LinearLayout lin_product = baseViewHolder.getView(R.id.lin_product);//商品列表
        TextView tv_price = baseViewHolder.getView(R.id.tv_money);//价格

        LinearLayout lin_waitpay = baseViewHolder.getView(R.id.lin_waitpay);//待付款
        LinearLayout lin_waitpay_changeprice = baseViewHolder.getView(R.id.lin_waitpay_changeprice);//改价
        LinearLayout lin_waitpay_close = baseViewHolder.getView(R.id.lin_waitpay_close);//关闭订单
        LinearLayout lin_waitpay_edit = baseViewHolder.getView(R.id.lin_waitpay_edit);//编辑备注
        LinearLayout lin_waitpay_contact = baseViewHolder.getView(R.id.lin_waitpay_contact);//联系买家

        final LinearLayout lin_waitdelivery = baseViewHolder.getView(R.id.lin_waitdelivery);//待发货
        LinearLayout lin_waitdelivery_delivery = baseViewHolder.getView(R.id.lin_waitdelivery_delivery);//发货
        LinearLayout lin_waitdelivery_edit = baseViewHolder.getView(R.id.lin_waitdelivery_edit);//编辑备注
        LinearLayout lin_waitdelivery_contact = baseViewHolder.getView(R.id.lin_waitdelivery_contact);//联系买家

        final LinearLayout lin_delivered = baseViewHolder.getView(R.id.lin_delivered);//已发货
        LinearLayout lin_delivered_edit = baseViewHolder.getView(R.id.lin_delivered_edit);//编辑备注
        LinearLayout lin_delivered_logistics = baseViewHolder.getView(R.id.lin_delivered_logistics);//物流

        LinearLayout lin_waitcomment = baseViewHolder.getView(R.id.lin_waitcomment);//待评论
        LinearLayout lin_waitcomment_edit = baseViewHolder.getView(R.id.lin_waitcomment_edit);//编辑
        LinearLayout lin_waitcomment_tips = baseViewHolder.getView(R.id.lin_waitcomment_tips);
        LinearLayout lin_waitcomment_hexiao = baseViewHolder.getView(R.id.lin_waitcomment_hexiao);//核销
        LinearLayout lin_waitcomment_contact = baseViewHolder.getView(R.id.lin_waitcomment_contact);//联系买家

        LinearLayout lin_waitservice = baseViewHolder.getView(R.id.lin_waitservice);//待售后
        TextView lin_waitservice_agree_tv = baseViewHolder.getView(R.id.lin_waitservice_agree_tv);//同意
        LinearLayout lin_waitservice_agree = baseViewHolder.getView(R.id.lin_waitservice_agree);//同意
        LinearLayout lin_waitservice_refuse = baseViewHolder.getView(R.id.lin_waitservice_refuse);//拒绝
        LinearLayout lin_waitservicecontact = baseViewHolder.getView(R.id.lin_waitservicecontact);//联系客户

        LinearLayout lin_closed = baseViewHolder.getView(R.id.lin_closed);//已关闭
        LinearLayout lin_closed_edit = baseViewHolder.getView(R.id.lin_closed_edit);//编辑备注

        LinearLayout lin_confirm = baseViewHolder.getView(R.id.lin_wait_confirm);//待审核
        LinearLayout lin_confirm_confirm = baseViewHolder.getView(R.id.lin_wait_confirm_confirm);//待审核 同意
        LinearLayout lin_confirm_refuse = baseViewHolder.getView(R.id.lin_wait_confirm_refuse);//待审核 拒绝
        LinearLayout lin_wait_confirm_edit = baseViewHolder.getView(R.id.lin_wait_confirm_edit);//待审核 编辑
        LinearLayout lin_wait_confirm_contact = baseViewHolder.getView(R.id.lin_wait_confirm_contact);//待审核 联系买家

        // Hides every state panel before the branches run, so only the matching branch decides
        // what shows. Without this, a rebind after a state change would leave the old panel
        // visible next to the new one.
        lin_waitpay.setVisibility(View.GONE);
        lin_waitdelivery.setVisibility(View.GONE);
        lin_delivered.setVisibility(View.GONE);
        lin_waitcomment.setVisibility(View.GONE);
        lin_waitservice.setVisibility(View.GONE);
        lin_delivered.setVisibility(View.GONE);
        lin_closed.setVisibility(View.GONE);
        lin_confirm.setVisibility(View.GONE);

        // getState() must be non-null, because each branch calls equals on it. States "0" and "11"
        // share the unpaid panel.
        if (orderManagerEntity.getState().equals("0") || orderManagerEntity.getState().equals("11")) {//待付款
            lin_waitpay.setVisibility(View.VISIBLE);
            lin_waitpay_changeprice.setVisibility(View.GONE);
            lin_waitpay_changeprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: a pay_price of "105.5" and a freight_price of "5" give 100.5, which
                    // formats as "100.50". The pattern always keeps at least one integer digit and
                    // two decimals, so 0.5 becomes "0.50". Both strings must parse as numbers, or
                    // Double.valueOf throws.
                    DecimalFormat df = new DecimalFormat("######0.00");
                    Double price = Double.valueOf(orderManagerEntity.getPay_price()) - Double.valueOf(orderManagerEntity.getFreight_price());
                    // Passes the goods price without freight, together with the raw freight and
                    // total strings, so the dialog gets all three values separately.
                    mPresenter.showDialogChangePrice(1, position, id, df.format(price), orderManagerEntity.getFreight_price(),orderManagerEntity.getPay_price());
                }
            });
            lin_waitpay_close.setVisibility(View.GONE);
            lin_waitpay_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close dialog receives the same shared reason list that the detail screen
                    // gets later.
                    mPresenter.showDialogClose(2, position, id,list);
                }
            });
            lin_waitpay_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 3 is used by the edit-remark button in every state that has one. Each
                    // call also passes the order's current remark text.
                    mPresenter.showDialogEdit(3, position, id,orderManagerEntity.getRemark());
                }
            });
            lin_waitpay_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Contact uses the order's phone and company name. The same call is repeated
                    // in every state that offers contact.
                    CommonUntil.ToRongYun(context,orderManagerEntity.getPhone(),orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("1")) {//待发货
            lin_waitdelivery.setVisibility(View.VISIBLE);
            lin_waitdelivery_delivery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderManagerEntity.getOrder_id());
                    // The delivery screen gets only the order id in its extras.
                    StartActivity(ActivityOrderDelivery.class, bundle);
                }
            });
            lin_waitdelivery_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogEdit(3, position, id,orderManagerEntity.getRemark());
                }
            });
            lin_waitdelivery_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUntil.ToRongYun(context,orderManagerEntity.getPhone(),orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("2")) {//待审核
            lin_confirm.setVisibility(View.VISIBLE);
            lin_confirm_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirmation goes straight to the presenter with code 9, with no dialog in
                    // between.
                    mPresenter.confirmOrder(9, position, id);
                }
            });
            lin_confirm_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("title", "拒绝确认");
                    // Refusal opens ActivityRefuseRefund with the id and a title string. State "6"
                    // opens the same screen with a different title, and that title is the only
                    // extra that tells the two cases apart.
                    StartActivity(ActivityRefuseRefund.class,bundle);
                }
            });
            lin_wait_confirm_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogEdit(3, position, id,orderManagerEntity.getRemark());
                }
            });
            lin_wait_confirm_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUntil.ToRongYun(context,orderManagerEntity.getPhone(),orderManagerEntity.getCompany_name());
                }
            });

        } else if (orderManagerEntity.getState().equals("8")) {//已发货
            lin_delivered.setVisibility(View.VISIBLE);
            lin_delivered_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogEdit(3, position, id,orderManagerEntity.getRemark());
                }
            });
            lin_delivered_logistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    // The logistics screen is keyed only by the order id.
                    StartActivity(ActivityLogistics.class, bundle);
                }
            });
        } else if (orderManagerEntity.getState().equals("3")) {//待评论
            lin_waitcomment.setVisibility(View.VISIBLE);
            lin_waitcomment_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogEdit(3, position, id,orderManagerEntity.getRemark());
                }
            });
            lin_waitcomment_tips.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tips and write-off buttons each call the presenter directly, with codes
                    // 7 and 10, without opening a dialog.
                    mPresenter.tips(7, position, id);
                }
            });
            lin_waitcomment_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUntil.ToRongYun(context,orderManagerEntity.getPhone(),orderManagerEntity.getCompany_name());
                }
            });
            lin_waitcomment_hexiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.hexiao(10, position, id);
                }
            });
        } else if (orderManagerEntity.getState().equals("4")) {//待售后
            lin_waitservice.setVisibility(View.VISIBLE);
            // States "4" and "6" share the after-sales panel. Only the agree label, the agree
            // action and the visibility of the refuse button differ between them.
            lin_waitservice_agree_tv.setText(mContext.getString(R.string.tips_agree_dakuang));
            lin_waitservice_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole pay_price, freight included, as a Double. The change-price
                    // case above subtracts freight instead. pay_price must parse as a number.
                    Double price = Double.valueOf(orderManagerEntity.getPay_price());
                    mPresenter.showDialogEditRefund(8, position, id, price);
                }
            });
            // In state "4" only agree and contact remain, because refuse is hidden here.
            lin_waitservice_refuse.setVisibility(View.GONE);
            lin_waitservicecontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUntil.ToRongYun(context,orderManagerEntity.getPhone(),orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("6")) {//待售后
            lin_waitservice.setVisibility(View.VISIBLE);
            lin_waitservice.setVisibility(View.VISIBLE);
            lin_waitservice_agree_tv.setText(mContext.getString(R.string.tips_agree_refund));
            lin_waitservice_agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In state "6", agreeing goes through a tips dialog with code 5 and an empty
                    // text argument.
                    mPresenter.showDialogTips(5, position, id, "");
                }
            });
            lin_waitservice_refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("title", "拒绝退款");
                    StartActivity(ActivityRefuseRefund.class, bundle);
                }
            });
            lin_waitservicecontact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUntil.ToRongYun(context,orderManagerEntity.getPhone(),orderManagerEntity.getCompany_name());
                }
            });
        } else if (orderManagerEntity.getState().equals("5") || orderManagerEntity.getState().equals("9")) {//已关闭
            // Closed orders, states "5" and "9", offer only remark editing.
            lin_closed.setVisibility(View.VISIBLE);
            lin_closed_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.showDialogEdit(3, position, id,orderManagerEntity.getRemark());
                }
            });
        }else if (orderManagerEntity.getState().equals("7")) {//只能联系买家
            // State "7" reuses the waiting-for-delivery panel but hides its delivery and edit
            // buttons, so contact is the only action left.
            lin_waitdelivery.setVisibility(View.VISIBLE);
            lin_waitdelivery_delivery.setVisibility(View.GONE);
            lin_waitdelivery_edit.setVisibility(View.GONE);
            lin_waitdelivery_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUntil.ToRongYun(context,orderManagerEntity.getPhone(),orderManagerEntity.getCompany_name());
                }
            });
        }
        // Clears the old product rows before inflating them again, so a rebind of the same holder
        // does not append duplicates.
        lin_product.removeAllViews();
        name.setText(orderManagerEntity.getCompany_name());
        status.setText(orderManagerEntity.getStatus());
        time.setText(orderManagerEntity.getEtime());
        order.setText(orderManagerEntity.getOrder_id());
        // Header texts come straight from the entity. The price line shows order_bottom, not
        // pay_price.
        tv_price.setText(orderManagerEntity.getOrder_bottom());
        // If the product list is null or empty, the container stays empty, but its click listener
        // below is still set and still opens the detail screen.
        if (orderManagerEntity.getProduct_list() != null && orderManagerEntity.getProduct_list().size() > 0) {
            for (int i = 0; i < orderManagerEntity.getProduct_list().size(); i++) {
                // The row is inflated with a null parent, so the root layout params from its XML
                // are not applied. addView then gives the row the LinearLayout's default params.
                View view_product = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);
                final ImageView product_img = (ImageView) view_product.findViewById(R.id.img_child);
                TextView product_name = (TextView) view_product.findViewById(R.id.child_name);
                TextView product_type = (TextView) view_product.findViewById(R.id.child_type);
                TextView product_price = (TextView) view_product.findViewById(R.id.child_price);
                TextView product_count = (TextView) view_product.findViewById(R.id.child_count);
                ImageView img = (ImageView) view_product.findViewById(R.id.iv_image);
                final OrderManagerEntity.ListBean.OrderListBean.ProductListBean bean = orderManagerEntity.getProduct_list().get(i);
                // getActivity_img must be non-null, because equals is called on it. The activity
                // image loads only when that string is non-empty, while the product picture always
                // loads.
                if (!bean.getActivity_img().equals("")) {
                    ImageLoad.getInstance().displayImage(img, bean.getActivity_img());
                }
                // The activity image above uses the ImageLoad singleton, but the product picture
                // goes through LoadImage, which builds a new loader for each row.
                LoadImage(product_img, bean.getGpic());
                product_name.setText(bean.getGoodname());
                product_type.setText(bean.getSpec_info());
                product_price.setText("¥ " + bean.getUnitprice());
                product_count.setText("×" + bean.getNums());
                lin_product.addView(view_product);
            }
        }
        // The listener sits on the whole product container, so a tap on any product row opens the
        // same order detail.
        lin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderManagerEntity.getOrder_id());
                // The raw cast needs the reason list to be an ArrayList at runtime, otherwise the
                // click throws ClassCastException. pay and freight are passed on as the raw
                // strings from the entity.
                bundle.putStringArrayList("reasonlist", (ArrayList) list);
                bundle.putString("pay_price",orderManagerEntity.getPay_price());
                bundle.putString("freight_price",orderManagerEntity.getFreight_price());
                StartActivity(ActivityOrderManageDetail.class, bundle);
            }
        });
    }

    /**
     * Creates a fresh ImageLoad around this adapter's context on every call, instead of using the
     * shared instance.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    /**
     * Copies every entry of the given bundle into the intent's extras and launches the target from
     * the stored context. Each click builds its own new bundle.
     */
    protected void StartActivity(Class<?> cla, Bundle bundle) {
        Intent intent = new Intent(context, cla);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
