/*
 * Binds the add-standards list item layout to three EditTexts found by id under a LinearLayout
 * root. The constructor runs mapBindings once, casts each slot into its field and marks the
 * binding dirty. The layout declares no variables or observed fields, so executeBindings only
 * resets the flags, and bind() checks the root's tag before building.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.obvaren.ajmh.R;

public class RecyclerviewAddStandardsViewItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.et_standards, R.id.et_price and R.id.et_stock take slots 1, 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final EditText etPrice;
    public final EditText etStandards;
    public final EditText etStock;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.et_standards, 1);
        sViewsWithIds.put(R.id.et_price, 2);
        sViewsWithIds.put(R.id.et_stock, 3);
    }

    public RecyclerviewAddStandardsViewItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length of 4 is the root plus the three edit fields.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // etPrice comes from slot 2 and etStandards from slot 1, so the casts follow the slot
        // table, not the field order.
        this.etPrice = (EditText) bindings[2];
        this.etStandards = (EditText) bindings[1];
        this.etStock = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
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
            if (this.mDirtyFlags != 0) {
                // Both the starting -1 and the value 1 from invalidateAll report pending.
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false, because the layout declares no variables.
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

    public static RecyclerviewAddStandardsViewItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, or with none, throws a RuntimeException.
        if ("layout/recyclerview_add_standards_view_item_0".equals(view.getTag())) {
            return new RecyclerviewAddStandardsViewItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
