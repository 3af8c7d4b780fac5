/*
 * Binds each order in a list to a card row showing the shop header, one line per product, the
 * order total and a group of action buttons picked by the order's state code. Every button's click
 * listener chooses its action by comparing the button's current label with string resources or a
 * literal. The state branch in convert, which sets those labels, and the listeners, which read
 * them, must therefore stay in step. Actions either open another screen with the order id in a
 * Bundle or, mostly after a confirm dialog, post a form with the user token through the shared
 * HttpRequestPresenter. Replies come back to responseSucceed, which shows the server hint and, for
 * request type 0, asks the owner to reload through RefreshData.
 */
package com.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityApplySubmit;
import com.activity.ActivityComment;
import com.activity.ActivityLogistics;
import com.activity.ActivityOrderDetails;
import com.base.http.HttpRequestPresenter;
import com.base.http.IHttpRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.CommonUntil;
import com.common.GoToActivity;
import com.common.ImageLoad;
import com.common.PayUtils;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.OrderEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.ajmh.R;

/**
 * Acts as its own IHttpRequest listener, so every request started from any row reports to the one
 * responseSucceed below, told apart only by the type number passed with the request (0 for changes
 * that need a list reload, 1 for reminders).
 */
public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ListBean.OrderListBean> implements IHttpRequest {
    /**
     * Built in the constructor with the tag "orderpay" and used only by pay.
     */
    private PayUtils payUtils = null;
    /**
     * Constructed with this adapter as the listener, so all rows share one presenter and one reply
     * handler.
     */
    private HttpRequestPresenter httpRequestPresenter = new HttpRequestPresenter(this);
    private Context context;
    /**
     * Must be set through setRefreshData before any type 0 request succeeds, because
     * responseSucceed calls it without a null check.
     */
    private RefreshData refreshData;
    private RelativeLayout rel_one;
    /**
     * rel_two and rel_three are reassigned at the start of each convert call, so they always point
     * at the button groups of the row most recently bound, which is the row dismissBtn then acts
     * on.
     */
    private RelativeLayout rel_two;
    private RelativeLayout rel_three;

    /**
     * Implemented by the owner of the list to reload orders after a delete, receipt confirmation
     * or refund change reported as successful.
     */
    public interface RefreshData {
        public void refreshData();
    }

    public void setRefreshData(RefreshData refreshData) {
        this.refreshData = refreshData;
    }

    /**
     * Every row uses the same item layout; the context is kept for string lookups, dialogs, image
     * loading and starting activities.
     */
    public OrderAdapter(Context context, List<OrderEntity.ListBean.OrderListBean> data) {
        super(R.layout.recyclerview_waitpay_item, data);
        this.context = context;
        payUtils = new PayUtils(context, "orderpay");
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderEntity.ListBean.OrderListBean orderEntity) {
        // Keeps this holder out of the recycle pool, so label, visibility and style changes made
        // below for one order's state are not carried into a row later bound to a different order.
        baseViewHolder.setIsRecyclable(false);
        ImageView company_img = (ImageView) baseViewHolder.getView(R.id.company_img);
        TextView company_name = (TextView) baseViewHolder.getView(R.id.company_name);
        TextView order_status = (TextView) baseViewHolder.getView(R.id.order_status);
        LinearLayout lin_company = (LinearLayout) baseViewHolder.getView(R.id.lin_company);
        LinearLayout lin_product = (LinearLayout) baseViewHolder.getView(R.id.lin_product);
        TextView tv_price = (TextView) baseViewHolder.getView(R.id.tv_money);
        final Button btn_pay = (Button) baseViewHolder.getView(R.id.btn_pay);
        final Button btn_cancel_order = (Button) baseViewHolder.getView(R.id.btn_cancel_order);
        final Button btn_contact = (Button) baseViewHolder.getView(R.id.btn_contact);
        final Button btn_confirm_receipt = (Button) baseViewHolder.getView(R.id.btn_confirm_receipt);
        final Button btn_logistics = (Button) baseViewHolder.getView(R.id.btn_logistics);
        final Button view = (Button) baseViewHolder.getView(R.id.btn_delete);
        // These two fields must be assigned before any state branch runs, since dismissBtn hides
        // the groups through them.
        rel_three = (RelativeLayout) baseViewHolder.getView(R.id.rel_btn_three);
        rel_two = (RelativeLayout) baseViewHolder.getView(R.id.rel_btn_two);
        order_status.setText(orderEntity.getStatus());
        ImageLoad.getInstance().displayImage(context, company_img, orderEntity.getCompany_logo());
        company_name.setText(orderEntity.getCompany_name());

        lin_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderEntity.getCompany_id());
                GoToActivity.gotoCompany(context, bundle);
            }
        });
        // A null state skips the whole branch and styling, leaving both button groups with the
        // visibility and labels from the layout. Example: state "3" shows the three-button group
        // and relabels it to delete, comment and the refund literal.
        String state = orderEntity.getState();
        if (state != null) {
            if (state.equals("0")) {
                // Each branch first hides both groups, so exactly one group, or none, ends up
                // visible.
                dismissBtn();
                rel_three.setVisibility(View.VISIBLE);

            } else if (state.equals("1")) {
                // State "1" shows the two-button group with only the contact-merchant action; the
                // logistics button gets the refund literal but is hidden.
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setVisibility(View.GONE);
                btn_confirm_receipt.setText(context.getString(R.string.Contact_the_merchant));
                btn_logistics.setText("申请退款");
            } else if (state.equals("2")) {
                // States "2" and "11" are handled the same way: one visible button labeled for
                // refund, which opens ActivityApplySubmit.
                dismissBtn();
                btn_logistics.setVisibility(View.GONE);
                rel_two.setVisibility(View.VISIBLE);
                btn_confirm_receipt.setText(context.getString(R.string.title_refund));
            } else if (state.equals("11")) {
                // Same result as state "2".
                dismissBtn();
                btn_logistics.setVisibility(View.GONE);
                rel_two.setVisibility(View.VISIBLE);
                btn_confirm_receipt.setText(context.getString(R.string.title_refund));
            } else if (state.equals("3")) {
                // The three-button group keeps its layout visibility; here the labels route cancel
                // to doDelete, pay to comment and contact to ActivityApplySubmit.
                dismissBtn();
                rel_three.setVisibility(View.VISIBLE);
                btn_cancel_order.setText(context.getString(R.string.tips_delete_order));
                btn_pay.setText(context.getString(R.string.tips_comment));
                btn_contact.setText("申请退款");
            } else if (state.equals("4")) {
                // Remind-pay on the confirm button posts to the remittance reminder endpoint
                // through rebundTips.
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                btn_confirm_receipt.setText(context.getString(R.string.tips_remind_pay));
            } else if (state.equals("5")) {
                // The logistics label is set and then hidden, so only the delete action on the
                // confirm button is reachable.
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                btn_logistics.setVisibility(View.GONE);
                btn_confirm_receipt.setText(context.getString(R.string.tips_delete_order));
            } else if (state.equals("6")) {
                // States "6" and "7" both offer contact-merchant and refund cancellation.
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                btn_confirm_receipt.setText(context.getString(R.string.tips_refund_cancle));
            } else if (state.equals("7")) {
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                btn_confirm_receipt.setText(context.getString(R.string.tips_refund_cancle));
            } else if (state.equals("8")) {
                // State "8" swaps roles: the logistics button deletes and the confirm button opens
                // the logistics screen.
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText(context.getString(R.string.tips_delete_order));
                btn_confirm_receipt.setText(context.getString(R.string.tips_logistics));
            } else if (state.equals("9")) {
                dismissBtn();
                rel_two.setVisibility(View.VISIBLE);
                btn_logistics.setText(context.getString(R.string.Contact_the_merchant));
                btn_confirm_receipt.setText(context.getString(R.string.tips_delete_order));
            } else {
                // Unknown codes hide both groups, so the row has no actions.
                dismissBtn();
            }
            // States "5" through "9" give the confirm button the dark style; every other non-null
            // state, including ones where it is hidden, gets the light style.
            if (state.equals("5") || state.equals("6") || state.equals("7") || state.equals("8") || state.equals("9")) {
                btn_confirm_receipt.setBackgroundResource(R.drawable.bg_btndark);
                btn_confirm_receipt.setTextColor(context.getResources().getColor(R.color.app_text_dark));
            } else {
                btn_confirm_receipt.setBackgroundResource(R.drawable.bg_btnlogin);
                btn_confirm_receipt.setTextColor(context.getResources().getColor(R.color.app_text_white));
            }
        }
        // Product lines are added by hand, so old ones are removed first; otherwise rebinding the
        // row would append duplicates.
        lin_product.removeAllViews();
        if (orderEntity.getProduct_list() != null && orderEntity.getProduct_list().size() > 0) {

            for (int i = 0; i < orderEntity.getProduct_list().size(); i++) {
                // Inflated with no parent, so the row's root layout attributes are not applied
                // before addView.
                View view_product = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_order_product, null);
                ImageView product_img = (ImageView) view_product.findViewById(R.id.img_child);
                TextView product_name = (TextView) view_product.findViewById(R.id.child_name);
                TextView product_type = (TextView) view_product.findViewById(R.id.child_type);
                TextView product_price = (TextView) view_product.findViewById(R.id.child_price);
                TextView product_count = (TextView) view_product.findViewById(R.id.child_count);
                ImageView img = (ImageView) view_product.findViewById(R.id.iv_image);

                // Products are shown in list order; a null or empty product list leaves the area
                // blank.
                OrderEntity.ListBean.OrderListBean.ProductListBean bean = orderEntity.getProduct_list().get(i);
                ImageLoad.getInstance().displayImage(context, product_img, bean.getGpic());
                // Only a non-empty activity image string is loaded; the string must not be null,
                // since equals is called on it.
                if (!bean.getActivity_img().equals("")) {
                    ImageLoad.getInstance().displayImage(img, bean.getActivity_img());
                }

                product_name.setText(bean.getGoodname());
                product_type.setText(bean.getSpec_info());
                product_price.setText("¥ " + bean.getUnitprice());
                product_count.setText("×" + bean.getNums());
                lin_product.addView(view_product);
            }
        }
        // The bottom line is shown exactly as the server sent it, with no formatting here.
        tv_price.setText(orderEntity.getOrder_bottom());
        // Clicks anywhere in the product area open the order details screen with the order id
        // under "id".
        lin_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", orderEntity.getOrder_id());
                CommonUntil.StartActivity(context, ActivityOrderDetails.class, bundle);
            }
        });
        btn_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // First matching label wins; a label matching none of the three does nothing.
                if (btn_contact.getText().equals(context.getString(R.string.Contact_the_merchant))) {
                    CommonUntil.ToRongYun(mContext, orderEntity.getPhone(), orderEntity.getCompany_name());
                } else if (btn_contact.getText().equals(context.getString(R.string.tips_delete_order))) {
                    doDelete(orderEntity.getOrder_id());
                } else if (btn_contact.getText().equals("申请退款")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderEntity.getOrder_id());
                    CommonUntil.StartActivity(mContext, ActivityApplySubmit.class, bundle);
                }
            }
        });
        btn_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the delete and logistics labels act; any other label leaves the click
                // without effect.
                if (btn_cancel_order.getText().equals(context.getString(R.string.tips_delete_order))) {
                    doDelete(orderEntity.getOrder_id());
                } else if (btn_cancel_order.getText().equals(context.getString(R.string.tips_logistics))) {
                    lookOrder(orderEntity.getOrder_id());
                }
            }
        });
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pay label starts payment with the order's payment id; the comment label
                // collects product ids for the review screen.
                if (btn_pay.getText().equals(context.getString(R.string.tips_pay))) {
                    pay(orderEntity.getPayment_id(), orderEntity.getOrder_id());
                } else if (btn_pay.getText().equals(context.getString(R.string.tips_comment))) {
                    ArrayList<String> list = new ArrayList<String>();
                    // Collects every product's good id in order, e.g. two products give a
                    // two-element list passed as "productid".
                    for (int i = 0; i < orderEntity.getProduct_list().size(); i++) {
                        list.add(orderEntity.getProduct_list().get(i).getGoodid());
                    }
                    comment(orderEntity.getOrder_id(), orderEntity.getCompany_id(), list);
                }
            }
        });
        btn_logistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Labels set by the state branch route this button to logistics, delete,
                // contact-merchant or the refund screen.
                if (btn_logistics.getText().equals(context.getString(R.string.tips_logistics))) {
                    lookOrder(orderEntity.getOrder_id());
                } else if (btn_logistics.getText().equals(context.getString(R.string.tips_delete_order))) {
                    doDelete(orderEntity.getOrder_id());
                } else if (btn_logistics.getText().equals(context.getString(R.string.Contact_the_merchant))) {
                    CommonUntil.ToRongYun(mContext, orderEntity.getPhone(), orderEntity.getCompany_name());
                } else if (btn_logistics.getText().equals("申请退款")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderEntity.getOrder_id());
                    CommonUntil.StartActivity(mContext, ActivityApplySubmit.class, bundle);
                }
            }
        });
        btn_confirm_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm button carries the most labels, so this chain checks each known one
                // in turn and runs its matching action; labels from the layout or state branch
                // decide which entry is reached.
                if (btn_confirm_receipt.getText().equals(context.getString(R.string.tips_delivery))) {
                    // The delivery reminder is sent as type 1, so success shows the hint but does
                    // not reload the list.
                    tips(orderEntity.getCompany_id(), orderEntity.getOrder_id());
                } else if (btn_confirm_receipt.getText().equals(context.getString(R.string.tips_confirm_receipt))) {
                    confirmOrder(orderEntity.getOrder_id());
                } else if (btn_confirm_receipt.getText().equals(context.getString(R.string.tips_refund_cancle))) {
                    cancleRebund(orderEntity.getOrder_id());
                } else if (btn_confirm_receipt.getText().equals(context.getString(R.string.tips_delete_order))) {
                    doDelete(orderEntity.getOrder_id());
                } else if (btn_confirm_receipt.getText().equals(context.getString(R.string.tips_logistics))) {
                    lookOrder(orderEntity.getOrder_id());
                } else if (btn_confirm_receipt.getText().equals(context.getString(R.string.tips_confirm_get_money))) {
                    // Refund receipt confirmation goes through a confirm dialog before posting
                    // with type 0.
                    confirmRebund(orderEntity.getOrder_id());
                } else if (btn_confirm_receipt.getText().equals(context.getString(R.string.tips_remind_pay))) {
                    rebundTips(orderEntity.getCompany_id(), orderEntity.getOrder_id());
                } else if (btn_confirm_receipt.getText().equals(context.getString(R.string.title_refund))) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", orderEntity.getOrder_id());
                    CommonUntil.StartActivity(mContext, ActivityApplySubmit.class, bundle);
                } else if (btn_confirm_receipt.getText().equals(context.getString(R.string.tips_comment))) {
                    // Same id collection as the pay button's comment path.
                    ArrayList<String> list = new ArrayList<String>();
                    for (int i = 0; i < orderEntity.getProduct_list().size(); i++) {
                        list.add(orderEntity.getProduct_list().get(i).getGoodid());
                    }
                    comment(orderEntity.getOrder_id(), orderEntity.getCompany_id(), list);
                } else if (btn_confirm_receipt.getText().equals(context.getString(R.string.Contact_the_merchant))) {
                    CommonUntil.ToRongYun(mContext, orderEntity.getPhone(), orderEntity.getCompany_name());
                }
            }
        });
    }


    /**
     * Hides both button groups of the row currently bound; each state branch calls it before
     * showing the group it wants.
     */
    private void dismissBtn() {
        rel_two.setVisibility(View.GONE);
        rel_three.setVisibility(View.GONE);
    }

    /**
     * Posts a reminder with token, order id and company id; type 1 means a success only shows the
     * hint.
     */
    private void tips(String cid, String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(mContext));
        builder.add("id", id);
        builder.add("company_id", cid);
        httpRequestPresenter.httpPostRequset("apps/order/remind", builder, null, null, 1);
    }

    /**
     * Same form and type as tips but sent to the remittance reminder endpoint.
     */
    private void rebundTips(String cid, String id) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("token", UserUntil.getToken(mContext));
        builder.add("id", id);
        builder.add("company_id", cid);
        httpRequestPresenter.httpPostRequset("apps/order/remindRemittance", builder, null, null, 1);
    }

    /**
     * Payment id "3" asks the user to confirm using the balance first; any other id starts payment
     * at once.
     */
    private void pay(final String payment_id, final String id) {
        if (payment_id.equals("3")) {
            // In this dialog the negative button carries the confirm label and starts payment,
            // while the positive one carries the cancel label and only closes the dialog.
            CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_use_balance))
                    .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            payUtils.initD(4, payment_id, id);
                        }
                    }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            customDialog.show();
        } else {
            // Non-balance payments skip the dialog and call initD with the same arguments.
            payUtils.initD(4, payment_id, id);
        }

    }

    /**
     * Opens the logistics screen, passing the order id under "id".
     */
    private void lookOrder(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CommonUntil.StartActivity(context, ActivityLogistics.class, bundle);
    }

    /**
     * After confirmation, posts to the receive endpoint as type 0, so a success reply reloads the
     * list.
     */
    private void confirmOrder(final String id) {
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_get_receipt))
                .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String url = "apps/order/receive";
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("id", id);
                        builder.add("token", UserUntil.getToken(context));
                        httpRequestPresenter.httpPostRequset(url, builder, null, null, 0);
                    }
                }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        customDialog.show();
    }

    /**
     * Opens the review screen with order id, company id and the product id list under the keys
     * "id", "companyid" and "productid".
     */
    private void comment(String id, String companyid, ArrayList<String> list) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("companyid", companyid);
        bundle.putStringArrayList("productid", list);
        CommonUntil.StartActivity(context, ActivityComment.class, bundle);
    }

    /**
     * After confirmation, posts a refund cancellation as type 0 so the list reloads on success.
     */
    private void cancleRebund(final String id) {
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_cancle_refund))
                .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("token", UserUntil.getToken(mContext));
                        builder.add("id", id);
                        httpRequestPresenter.httpPostRequset("apps/order/refundCancle", builder, null, null, 0);
                    }
                }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        customDialog.show();
    }

    /**
     * After confirmation, posts a refund receipt confirmation as type 0 so the list reloads on
     * success.
     */
    private void confirmRebund(final String id) {
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_get_refund))
                .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("token", UserUntil.getToken(mContext));
                        builder.add("id", id);
                        httpRequestPresenter.httpPostRequset("apps/order/refundConfirm", builder, null, null, 0);
                    }
                }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        customDialog.show();
    }

    /**
     * Every delete path from any button ends here; after confirmation the delete request is posted
     * as type 0.
     */
    private void doDelete(final String id) {
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage(context.getString(R.string.tips_confirm_delete_order))
                .setNegativeButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        String url = "apps/order/del";
                        FormBody.Builder builder = new FormBody.Builder();
                        builder.add("id", id);
                        builder.add("token", UserUntil.getToken(context));
                        httpRequestPresenter.httpPostRequset(url, builder, null, null, 0);
                    }
                }).setPositiveButton(context.getString(R.string.cancle), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        customDialog.show();
    }

    /**
     * Parses every reply as JSON and shows its "hint" whatever the code. Only code "40000" on a
     * request whose type is not 1 triggers a reload. Example: a delete reply with code "40000" and
     * type 0 toasts and reloads; a reminder reply with the same code and type 1 only toasts.
     */
    @Override
    public void responseSucceed(int type, String s, Object mClass) {
        try {
            JSONObject object = new JSONObject(s);
            CommonUntil.Toast(context, object.getString("hint"));
            if (object.getString("code").equals("40000")) {
                if (type != 1) {
                    refreshData.refreshData();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network failures are ignored, so the user sees no message and the list is not reloaded.
     */
    @Override
    public void requestFailure(Request request, IOException e) {

    }
}
