/*
 * Gives typed access to the fragment_ajmh_class views: a search text, a category button and a
 * RecyclerView under a root LinearLayout. mapBindings fills slots 1 to 3 from the static id table,
 * and the constructor casts them into fields. With no variables or observed fields, the rebind
 * cycle sets and clears one dirty bit.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ajmh.R;

public class FragmentAjmhClassBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Three ids in slots 1 to 3. Slot 0 is the root, so the array holds 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnFenlei;
    public final TextView edittext;
    private final LinearLayout mboundView0;
    public final RecyclerView rvView;
    /**
     * -1, with all bits set, makes a new instance report pending bindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.edittext, 1);
        sViewsWithIds.put(R.id.btn_fenlei, 2);
        sViewsWithIds.put(R.id.rv_view, 3);
    }

    public FragmentAjmhClassBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the highest slot, 3 for rv_view, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnFenlei = (TextView) bindings[2];
        // The edittext id is read as a TextView here. The cast holds for any TextView subclass the
        // layout declares.
        this.edittext = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[3];
        setRootTag(root);
        // Comes last so the first scheduled rebind sees every field set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the only dirty bit, written under the lock that executeBindings also
            // takes.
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
     * No variables are declared, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is bound. The pass only zeroes the flags.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentAjmhClassBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with a different or missing tag leads to the exception, which reports that tag.
        if ("layout/fragment_ajmh_class_0".equals(view.getTag())) {
            return new FragmentAjmhClassBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
