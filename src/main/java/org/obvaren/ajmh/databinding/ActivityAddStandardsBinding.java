/*
 * Binds the add-standards layout's views to public fields and has no data variables. The static
 * table gives each id-bearing view a slot from 1 to 6, with slot 0 for the root. The constructor
 * casts the slots returned by mapBindings into the fields. The dirty flags track pending rebinds,
 * which run nothing because there are no variables.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ajmh.R;

public class ActivityAddStandardsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view id to slot; the highest slot must stay below the 7 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSave;
    public final LinearLayout llText;
    private final LinearLayout mboundView0;
    public final RecyclerView rvView;
    public final SwitchCompat switchc;
    public final Toolbar toolbar;
    public final TextView tvAddProdut;
    /**
     * -1 sets every bit, so the binding reports pending work from the start.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.switchc, 2);
        sViewsWithIds.put(R.id.rv_view, 3);
        sViewsWithIds.put(R.id.ll_text, 4);
        sViewsWithIds.put(R.id.tv_add_produt, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
    }

    public ActivityAddStandardsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSave = (Button) bindings[6];
        this.llText = (LinearLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared once it has been matched.
        this.mboundView0.setTag(null);
        this.rvView = (RecyclerView) bindings[3];
        this.switchc = (SwitchCompat) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvAddProdut = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough, since nothing but a full rebind can be pending.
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
        // No variable ids are accepted, so every call reports false.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flags are reset to 0 and nothing else runs.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityAddStandardsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; anything else throws.
        if ("layout/activity_add_standards_0".equals(view.getTag())) {
            return new ActivityAddStandardsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
