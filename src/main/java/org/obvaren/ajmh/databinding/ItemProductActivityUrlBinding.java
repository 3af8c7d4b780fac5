/*
 * Binds the product URL item layout to a ProgressBar, a LinearLayout, a Toolbar and a WebView,
 * each found by id under a FrameLayout root. mapBindings fills one array in a single walk of the
 * tree, and the constructor casts the slots into fields and marks the binding dirty. No variables
 * or observed fields exist, so a rebind only resets the flags.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.obvaren.ajmh.R;

public class ItemProductActivityUrlBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order the ids are put: R.id.Prs takes 1, R.id.ll_item 2, R.id.toolbar 3 and
     * R.id.web_view 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ProgressBar Prs;
    public final LinearLayout llItem;
    private final FrameLayout mboundView0;
    public final Toolbar toolbar;
    public final WebView webView;
    /**
     * At -1 every bit is set, so a rebind is pending from construction.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.Prs, 1);
        sViewsWithIds.put(R.id.ll_item, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.web_view, 4);
    }

    public ItemProductActivityUrlBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 5 covers the root at slot 0 plus the four id slots.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.Prs = (ProgressBar) bindings[1];
        this.llItem = (LinearLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag now that mapping is done, before setRootTag stores the
        // binding on it.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.webView = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings rather than calling it directly.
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
        // Returns false, because the super call registers no observable fields.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 ends the pending state; no view is touched, because no expressions
            // are bound.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemProductActivityUrlBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag but "layout/item_product_activity_url_0" ends in a RuntimeException.
        if ("layout/item_product_activity_url_0".equals(view.getTag())) {
            return new ItemProductActivityUrlBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
