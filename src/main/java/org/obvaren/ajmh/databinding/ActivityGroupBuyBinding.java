/*
 * Binds the activity_group_buy screen: a toolbar with back, title and search icons, an image, area
 * and price lists, and a product list inside a MaterialRefreshLayout with a load-end label. The
 * constructor lets mapBindings place views by the static id-to-slot table, then casts each slot
 * into a field, tags the root and requests a rebind. No variables or observed fields are declared,
 * so later rebinds only clear the dirty flag.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ajmh.R;

public class ActivityGroupBuyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Eleven ids fill slots 1 to 11. Slot 0 is the root LinearLayout, found from its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView back;
    public final ImageView btnsearch;
    public final ImageView ivImg;
    public final TextView loadend;
    private final LinearLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    public final RelativeLayout relProduct;
    public final RecyclerView rvArea;
    public final RecyclerView rvPrice;
    public final RecyclerView rvProduct;
    public final TextView title;
    public final Toolbar toolbar;
    /**
     * Begins at -1, all bits set, so the instance counts as dirty before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btnsearch, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
        sViewsWithIds.put(R.id.rv_area, 6);
        sViewsWithIds.put(R.id.rv_price, 7);
        sViewsWithIds.put(R.id.rel_product, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.rv_product, 10);
        sViewsWithIds.put(R.id.loadend, 11);
    }

    public ActivityGroupBuyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 12 is the highest slot, 11 for loadend, plus one. An index past 11 would be out
        // of range.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        // Slot 4 is btnsearch, an ImageView like back and ivImg. Each cast needs the layout's view
        // class for that id.
        this.btnsearch = (ImageView) bindings[4];
        this.ivImg = (ImageView) bindings[5];
        this.loadend = (TextView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[9];
        // rel_product, in slot 8, is a separate RelativeLayout from the refresh layout in slot 9.
        this.relProduct = (RelativeLayout) bindings[8];
        this.rvArea = (RecyclerView) bindings[6];
        this.rvPrice = (RecyclerView) bindings[7];
        this.rvProduct = (RecyclerView) bindings[10];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Marks everything dirty only after all final fields are set.
        invalidateAll();
    }

    public void invalidateAll() {
        // The value 1 is the single dirty bit, guarded by the same lock that executeBindings uses
        // to clear it.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        // Returns true from construction until an executeBindings pass has reset the flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables exist, so false is returned for any id.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The copied flags are not used. Resetting them is the only work.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityGroupBuyBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only roots tagged for this layout. Others throw and show their tag.
        if ("layout/activity_group_buy_0".equals(view.getTag())) {
            return new ActivityGroupBuyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
