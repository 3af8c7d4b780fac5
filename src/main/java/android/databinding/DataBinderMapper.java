/*
 * Binds inflated views to their generated data-binding classes by layout resource id, and turns
 * layout tags back into those ids. getDataBinder dispatches on the layout id to the matching
 * binding's bind call. getLayoutId resolves a tag through the parallel LAYOUTS and IDS arrays.
 * Layouts not listed here get null or 0 from these lookups.
 */
package android.databinding;

import android.view.View;

import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.*;

class DataBinderMapper {
    static final int TARGET_MIN_SDK = 19;

    /**
     * Layout names, kept parallel to IDS: entry i names the layout whose id is IDS[i]. getLayoutId
     * depends on that pairing, so a new layout must go into both arrays at the same index.
     */
    private static final String[] LAYOUTS = {
            "activity_add_standards",
            "activity_address",
            "activity_address_edit",
            "activity_classify_product_ajmh",
            "activity_confirm_order",
            "activity_coupon_manage",
            "activity_group_buy",
            "activity_history_coupon",
            "activity_product_detail",
            "activity_product_details_dialog",
            "dialog_change_num",
            "fragment1",
            "fragment_ajmh_class",
            "fragment_comment_manage",
            "fragment_fragment_classify_product_ajmh",
            "head_confirm_order_adress_item",
            "home_carousel",
            "include_reload",
            "item_confirm_bottom",
            "item_product_activity_url",
            "recyclerview_add_standards_view_head",
            "recyclerview_add_standards_view_item",
    };
    /**
     * Resource ids in the same order as LAYOUTS. For example, index 16 is home_carousel in both
     * arrays.
     */
    private static final int[] IDS = {
            R.layout.activity_add_standards,
            R.layout.activity_address,
            R.layout.activity_address_edit,
            R.layout.activity_classify_product_ajmh,
            R.layout.activity_confirm_order,
            R.layout.activity_coupon_manage,
            R.layout.activity_group_buy,
            R.layout.activity_history_coupon,
            R.layout.activity_product_detail,
            R.layout.activity_product_details_dialog,
            R.layout.dialog_change_num,
            R.layout.fragment1,
            R.layout.fragment_ajmh_class,
            R.layout.fragment_comment_manage,
            R.layout.fragment_fragment_classify_product_ajmh,
            R.layout.head_confirm_order_adress_item,
            R.layout.home_carousel,
            R.layout.include_reload,
            R.layout.item_confirm_bottom,
            R.layout.item_product_activity_url,
            R.layout.recyclerview_add_standards_view_head,
            R.layout.recyclerview_add_standards_view_item,
    };

    public DataBinderMapper() {
    }

    /**
     * Each case calls the generated bind for that layout with the given view and component, so the
     * returned binding type matches the layout id exactly.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_add_standards:
                return ActivityAddStandardsBinding.bind(view, bindingComponent);
            case R.layout.activity_address:
                return ActivityAddressBinding.bind(view, bindingComponent);
            case R.layout.activity_address_edit:
                return ActivityAddressEditBinding.bind(view, bindingComponent);
            case R.layout.activity_classify_product_ajmh:
                return ActivityClassifyProductAjmhBinding.bind(view, bindingComponent);
            case R.layout.activity_confirm_order:
                return ActivityConfirmOrderBinding.bind(view, bindingComponent);
            case R.layout.activity_coupon_manage:
                return ActivityCouponManageBinding.bind(view, bindingComponent);
            case R.layout.activity_group_buy:
                return ActivityGroupBuyBinding.bind(view, bindingComponent);
            case R.layout.activity_history_coupon:
                return ActivityHistoryCouponBinding.bind(view, bindingComponent);
            case R.layout.activity_product_detail:
                return ActivityProductDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_product_details_dialog:
                return ActivityProductDetailsDialogBinding.bind(view, bindingComponent);
            case R.layout.dialog_change_num:
                return DialogChangeNumBinding.bind(view, bindingComponent);
            case R.layout.fragment1:
                return Fragment1Binding.bind(view, bindingComponent);
            case R.layout.fragment_ajmh_class:
                return FragmentAjmhClassBinding.bind(view, bindingComponent);
            case R.layout.fragment_comment_manage:
                return FragmentCommentManageBinding.bind(view, bindingComponent);
            case R.layout.fragment_fragment_classify_product_ajmh:
                return FragmentFragmentClassifyProductAjmhBinding.bind(view, bindingComponent);
            case R.layout.head_confirm_order_adress_item:
                return HeadConfirmOrderAdressItemBinding.bind(view, bindingComponent);
            case R.layout.home_carousel:
                return HomeCarouselBinding.bind(view, bindingComponent);
            case R.layout.include_reload:
                return IncludeReloadBinding.bind(view, bindingComponent);
            case R.layout.item_confirm_bottom:
                return ItemConfirmBottomBinding.bind(view, bindingComponent);
            case R.layout.item_product_activity_url:
                return ItemProductActivityUrlBinding.bind(view, bindingComponent);
            case R.layout.recyclerview_add_standards_view_head:
                return RecyclerviewAddStandardsViewHeadBinding.bind(view, bindingComponent);
            case R.layout.recyclerview_add_standards_view_item:
                return RecyclerviewAddStandardsViewItemBinding.bind(view, bindingComponent);
        }
        // Reached for any layout id not listed above, for example a layout without a binding, so
        // callers must handle null.
        return null;
    }

    /**
     * This overload for several root views returns null for every layout, so none of these layouts
     * is bound that way.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Rebuilds the expected tag for each name and returns the paired id. Example:
     * "layout/home_carousel_0" matches at i = 16 and returns R.layout.home_carousel.
     */
    int getLayoutId(String tag) {
        // A null tag fails the loop condition at once, so the loop body never runs and the method
        // returns 0.
        for (int i = 0; tag != null && i < LAYOUTS.length; i++) {
            // Only the exact "_0" suffix matches, so "layout/home_carousel_1" or a bare layout
            // name falls through to 0.
            if (tag.equals("layout/" + LAYOUTS[i] + "_0")) {
                return IDS[i];
            }
        }
        // 0 means the tag names no layout known here.
        return 0;
    }

    /**
     * Only id 0 has a name ("_all"); every other id maps to null.
     */
    String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
