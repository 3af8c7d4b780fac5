/*
 * Binds the smallest of these layouts, activity_history_coupon: a toolbar and a RecyclerView
 * inside a SwipeRefreshLayout under a root LinearLayout. The static table places three ids in
 * slots 1 to 3, and the constructor casts them after mapBindings fills the array. The single dirty
 * bit is set by invalidateAll and cleared by executeBindings, with nothing else bound.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import org.obvaren.ajmh.R;

public class ActivityHistoryCouponBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Three ids use slots 1 to 3, leaving slot 0 for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    public final RecyclerView rvView;
    public final SwipeRefreshLayout swipe;
    public final Toolbar toolbar;
    /**
     * -1 marks every bit dirty, so a new instance reports pending bindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.swipe, 2);
        sViewsWithIds.put(R.id.rv_view, 3);
    }

    public ActivityHistoryCouponBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the top slot, 3 for rv_view, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[3];
        this.swipe = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Called after the fields are set, so the scheduled rebind never meets an unassigned
        // field.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only flag. requestRebind queues the pass that clears it.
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
     * With no declared variables, every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags to 0, which ends the pending state.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityHistoryCouponBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's, including a null tag.
        if ("layout/activity_history_coupon_0".equals(view.getTag())) {
            return new ActivityHistoryCouponBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
