/*
 * Binds the fragment1 layout, whose root RelativeLayout holds a toolbar with location, search,
 * scan and message controls, a list inside a MaterialRefreshLayout, and a bottom bar. It also
 * nests the include_reload layout as its own IncludeReloadBinding. Unlike the flat bindings, it
 * observes that nested binding as local field 0: a change there sets a dirty bit, invalidateAll
 * and hasPendingBindings reach into it, and executeBindings runs its pending work after clearing
 * this binding's flags.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ajmh.R;

public class Fragment1Binding extends ViewDataBinding {
    /**
     * Holds include information for all 17 slots of the bindings array. Only slot 0, the root,
     * receives an entry below.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView IvLoc;
    public final ImageView imgClose;
    public final IncludeReloadBinding include;
    public final ImageView ivMessage;
    public final ImageView ivSou;
    public final ImageView ivZxing;
    public final LinearLayout llLoc;
    public final LinearLayout llSearch;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rIvmessage;
    public final MaterialRefreshLayout refresh;
    public final RelativeLayout relBottom;
    public final RecyclerView rvView;
    public final Toolbar toolbar;
    public final TextView tvLoc;
    public final TextView tvSou;
    public final TextView tvToolBar;
    private long mDirtyFlags = -1;

    static {
        // The root, at index 0, includes one layout, include_reload, whose binding is placed in
        // slot 14. That is why 14 is missing from sViewsWithIds and why bindings[14] is cast to
        // IncludeReloadBinding.
        sIncludes.setIncludes(0, new String[]{"include_reload"}, new int[]{14}, new int[]{R.layout.include_reload});
        // Plain views take slots 1 to 13 and 15 to 16 around the include's slot 14.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_loc, 2);
        sViewsWithIds.put(R.id.IvLoc, 3);
        sViewsWithIds.put(R.id.tv_loc, 4);
        sViewsWithIds.put(R.id.tv_toolBar, 5);
        sViewsWithIds.put(R.id.ll_search, 6);
        sViewsWithIds.put(R.id.iv_sou, 7);
        sViewsWithIds.put(R.id.tv_sou, 8);
        sViewsWithIds.put(R.id.iv_zxing, 9);
        sViewsWithIds.put(R.id.r_ivmessage, 10);
        sViewsWithIds.put(R.id.iv_message, 11);
        sViewsWithIds.put(R.id.refresh, 12);
        sViewsWithIds.put(R.id.rv_view, 13);
        sViewsWithIds.put(R.id.rel_bottom, 15);
        sViewsWithIds.put(R.id.img_close, 16);
    }

    public Fragment1Binding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of locally observed fields. Index 0 is the include, which
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // The size 17 covers slots 0 to 16, the include at 14 included.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.IvLoc = (ImageView) bindings[3];
        this.imgClose = (ImageView) bindings[16];
        // The nested binding for include_reload, taken from the slot that setIncludes assigned to
        // it.
        this.include = (IncludeReloadBinding) bindings[14];
        this.ivMessage = (ImageView) bindings[11];
        this.ivSou = (ImageView) bindings[7];
        this.ivZxing = (ImageView) bindings[9];
        this.llLoc = (LinearLayout) bindings[2];
        this.llSearch = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rIvmessage = (RelativeLayout) bindings[10];
        this.refresh = (MaterialRefreshLayout) bindings[12];
        this.relBottom = (RelativeLayout) bindings[15];
        this.rvView = (RecyclerView) bindings[13];
        this.toolbar = (Toolbar) bindings[1];
        this.tvLoc = (TextView) bindings[4];
        this.tvSou = (TextView) bindings[8];
        this.tvToolBar = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the invalidate-all flag here, because bit 1 is the include's change flag
            // set in onChangeInclude. The nested binding is invalidated too, so both rebind.
            this.mDirtyFlags = 2;
        }
        this.include.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released: pending work inside the include keeps this binding
        // pending even when its own flags are 0.
        return this.include.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is observed. Any other index reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeInclude((IncludeReloadBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInclude(IncludeReloadBinding Include, int fieldId) {
        switch (fieldId) {
            // A change with field id 0 sets bit 1 and returns true, which asks for a rebind. Other
            // field ids are not tracked and return false.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Clears both bits at once. The flags are not read further, since this layout binds no
     * expressions itself.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs after this binding's own pass, so one executePendingBindings on the parent also
        // refreshes the nested layout.
        this.include.executePendingBindings();
    }

    public static Fragment1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag. Any other view, or one with no tag,
        // throws.
        if ("layout/fragment1_0".equals(view.getTag())) {
            return new Fragment1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
