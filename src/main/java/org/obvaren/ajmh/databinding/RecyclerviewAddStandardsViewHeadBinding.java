/*
 * Binds the add-standards list header layout, which has no views with ids, so the only view kept
 * is the root LinearLayout. The constructor maps the tree once and marks the binding dirty. With
 * no variables or observed fields, the dirty flags only record whether a rebind is pending.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import org.obvaren.ajmh.R;

public class RecyclerviewAddStandardsViewHeadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view in this layout is looked up by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public RecyclerviewAddStandardsViewHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 1 holds just the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting the flags to 1 keeps hasPendingBindings true until executeBindings runs.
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

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is all a rebind does here.
            this.mDirtyFlags = 0;
        }
    }

    public static RecyclerviewAddStandardsViewHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/recyclerview_add_standards_view_head_0" is bound; anything
        // else throws.
        if ("layout/recyclerview_add_standards_view_head_0".equals(view.getTag())) {
            return new RecyclerviewAddStandardsViewHeadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
