/*
 * Binds the reload layout to a LinearLayout and a Button found by id under a FrameLayout root.
 * mapBindings fills one array in a single pass over the tree, and the constructor casts each slot
 * into its field and then marks the binding dirty. The layout has no variables or observed fields,
 * so the dirty flags only show whether a rebind is pending.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.obvaren.ajmh.R;

public class IncludeReloadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * R.id.layout is put first and takes slot 1, and R.id.btn_ok takes slot 2, so btnOk is read
     * from bindings[2] even though its field is declared first.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnOk;
    public final LinearLayout layout;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.btn_ok, 2);
    }

    public IncludeReloadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 3 covers the root slot and both id slots.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnOk = (Button) bindings[2];
        this.layout = (LinearLayout) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the root's layout tag, and setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags already start at -1, and this call sets them to 1 and requests a rebind.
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
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observable fields, so nothing here is ever watched.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Clearing the flags is the whole rebind, because the layout binds no expressions.
            this.mDirtyFlags = 0;
        }
    }

    public static IncludeReloadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws a RuntimeException that names the tag it found.
        if ("layout/include_reload_0".equals(view.getTag())) {
            return new IncludeReloadBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
