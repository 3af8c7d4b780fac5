/*
 * Binds the confirm-bottom item layout to a LinearLayout, a TextView and a CheckBox, each found by
 * id. The constructor runs mapBindings once over the inflated tree, casts each slot and marks the
 * binding dirty. There are no variables or observed fields, so executeBindings only clears the
 * flags, and bind() accepts only a root with this layout's tag.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ajmh.R;

public class ItemConfirmBottomBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.ll_item, R.id.tv_integral and R.id.cbx_integral take slots 1, 2 and 3 in the order they
     * are put.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CheckBox cbxIntegral;
    public final LinearLayout llItem;
    private final LinearLayout mboundView0;
    public final TextView tvIntegral;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.tv_integral, 2);
        sViewsWithIds.put(R.id.cbx_integral, 3);
    }

    public ItemConfirmBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length of 4 is the root slot plus the three id slots.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // cbxIntegral is read from slot 3, the last one in the table, although its field is
        // declared first.
        this.cbxIntegral = (CheckBox) bindings[3];
        this.llItem = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout marker; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        this.tvIntegral = (TextView) bindings[2];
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
            // The initial -1 and the value 1 set by invalidateAll both count as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false, because no variable id belongs to this layout.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemConfirmBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only "layout/item_confirm_bottom_0" is accepted; any other tag throws.
        if ("layout/item_confirm_bottom_0".equals(view.getTag())) {
            return new ItemConfirmBottomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
