/*
 * Binds the activity_confirm_order layout: a toolbar, an image, a swipe-to-refresh list, a
 * total-price text and a submit button. mapBindings distributes the views into slots chosen by the
 * static id table, and the constructor casts them into fields before tagging the root and
 * requesting the first rebind. There are no variables or observed fields, so rebinding only clears
 * the dirty flag.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ajmh.R;

public class ActivityConfirmOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6. Slot 0 is reserved for the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSubmitOrder;
    public final ImageView ivImg;
    private final LinearLayout mboundView0;
    public final RecyclerView rvView;
    public final SwipeRefreshLayout swipe;
    public final Toolbar toolbar;
    public final TextView tvHejiPrice;
    /**
     * Starts at -1, all bits set, so hasPendingBindings is true right after construction.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_img, 2);
        sViewsWithIds.put(R.id.swipe, 3);
        sViewsWithIds.put(R.id.rv_view, 4);
        sViewsWithIds.put(R.id.tv_heji_price, 5);
        sViewsWithIds.put(R.id.btn_submit_order, 6);
    }

    public ActivityConfirmOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the highest slot, 6 for btn_submit_order, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSubmitOrder = (Button) bindings[6];
        this.ivImg = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root after mapping, since bind has already checked it.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[4];
        this.swipe = (SwipeRefreshLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.tvHejiPrice = (TextView) bindings[5];
        setRootTag(root);
        // Must come after every field assignment, because it can lead to executeBindings on this
        // instance.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the lone dirty bit. requestRebind schedules the pass that resets it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so the answer is always false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No views are updated here. The flags are reset to 0 and their old value is discarded.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityConfirmOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws, with the found tag in the message.
        if ("layout/activity_confirm_order_0".equals(view.getTag())) {
            return new ActivityConfirmOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
