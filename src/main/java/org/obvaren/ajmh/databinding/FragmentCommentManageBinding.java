/*
 * Binds the comment-manage layout to typed view fields. A static table gives two view ids their
 * slots, and the constructor walks the inflated tree once through mapBindings and casts each slot
 * into its field. The layout has no variables or observed fields, so the dirty-flag cycle only
 * marks a rebind as pending and then clears it. bind() accepts only a root that carries this
 * layout's tag.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ajmh.R;

public class FragmentCommentManageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array: R.id.rvorder goes to slot 2, so
     * bindings[2] is cast to RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    public final RecyclerView rvorder;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rvorder, 2);
    }

    public FragmentCommentManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 3 covers the root at slot 0 plus the two id slots; sIncludes is null because
        // nothing is included.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that marked the root, and setRootTag then records this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[1];
        this.rvorder = (RecyclerView) bindings[2];
        setRootTag(root);
        // Flags start at -1, so the binding is pending even before this call; invalidateAll sets
        // them to 1 and asks for a rebind.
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
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flags to 0 is what makes hasPendingBindings return false, because
            // there are no expressions to apply.
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentCommentManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, a null tag included, throws a RuntimeException that names the tag.
        if ("layout/fragment_comment_manage_0".equals(view.getTag())) {
            return new FragmentCommentManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
