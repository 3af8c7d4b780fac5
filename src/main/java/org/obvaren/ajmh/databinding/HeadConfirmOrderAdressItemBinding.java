/*
 * Binds the confirm-order address header layout to an inner LinearLayout and a TextView, both
 * found by id. mapBindings fills one array with the root at slot 0 and the two id views after it,
 * and the constructor casts each slot and marks the binding dirty. There are no variables or
 * observed fields, so the dirty flags only record whether a rebind is pending.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ajmh.R;

public class HeadConfirmOrderAdressItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.ll_address takes slot 1 and R.id.tv_name_phone takes slot 2, matching the casts in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llAddress;
    private final LinearLayout mboundView0;
    public final TextView tvNamePhone;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ll_address, 1);
        sViewsWithIds.put(R.id.tv_name_phone, 2);
    }

    public HeadConfirmOrderAdressItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 3 is the root slot plus the two id slots.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llAddress = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping has used it; setRootTag then ties this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.tvNamePhone = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any flag left nonzero, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Setting the flags to 0 ends the pending state, and no views are updated because no
            // expressions exist.
            this.mDirtyFlags = 0;
        }
    }

    public static HeadConfirmOrderAdressItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this exact layout tag is accepted; any other root throws.
        if ("layout/head_confirm_order_adress_item_0".equals(view.getTag())) {
            return new HeadConfirmOrderAdressItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
