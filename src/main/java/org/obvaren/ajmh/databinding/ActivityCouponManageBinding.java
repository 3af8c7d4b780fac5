/*
 * Gives typed access to the activity_coupon_manage views: a toolbar with an edit text, a TabLayout
 * and a ViewPager. The static table tells mapBindings which slot each id fills, and the
 * constructor casts the slots into fields. With no variables or observed fields, the rebind cycle
 * only sets and clears one dirty bit.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ajmh.R;

public class ActivityCouponManageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids use slots 1 to 4. Slot 0 is the root, so the array is sized 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView edit;
    private final LinearLayout mboundView0;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final ViewPager viewpager;
    /**
     * -1 sets every bit, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.tabs, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    public ActivityCouponManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 is the top slot, 4 for the viewpager, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.edit = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping.
        this.mboundView0.setTag(null);
        this.tabs = (TabLayout) bindings[3];
        this.toolbar = (Toolbar) bindings[1];
        this.viewpager = (ViewPager) bindings[4];
        setRootTag(root);
        // Runs last so the first scheduled rebind sees all fields in place.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only flag. executeBindings sets it back to 0.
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
     * There are no layout variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is no expression to evaluate. The pass just zeroes the flags.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityCouponManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Anything other than this layout's tag, null included, leads to the exception.
        if ("layout/activity_coupon_manage_0".equals(view.getTag())) {
            return new ActivityCouponManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
