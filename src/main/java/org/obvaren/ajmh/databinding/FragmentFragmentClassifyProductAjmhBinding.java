/*
 * Binds the classify-product layout to seven typed view fields found by id: two text views, three
 * lists, a refresh layout and a relative layout. The constructor walks the inflated tree once
 * through mapBindings, casts each slot into its field and marks the binding dirty. The layout
 * declares no variables or observed fields, so executeBindings only clears that mark. bind()
 * builds a binding only for a root tagged with this layout's name.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ajmh.R;

public class FragmentFragmentClassifyProductAjmhBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order the ids are put in the static block, from R.id.btnsearch at 1
     * to R.id.loadend at 7, and the constructor reads each field back from its own slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btnsearch;
    public final TextView loadend;
    private final LinearLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    public final RelativeLayout relProduct;
    public final RecyclerView rvArea;
    public final RecyclerView rvPrice;
    public final RecyclerView rvProduct;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true before the first pass;
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.btnsearch, 1);
        sViewsWithIds.put(R.id.rv_area, 2);
        sViewsWithIds.put(R.id.rv_price, 3);
        sViewsWithIds.put(R.id.rel_product, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rv_product, 6);
        sViewsWithIds.put(R.id.loadend, 7);
    }

    public FragmentFragmentClassifyProductAjmhBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A length of 8 holds the root in slot 0 plus the seven id slots.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnsearch = (TextView) bindings[1];
        this.loadend = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker from the root, and setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[5];
        this.relProduct = (RelativeLayout) bindings[4];
        this.rvArea = (RecyclerView) bindings[2];
        this.rvPrice = (RecyclerView) bindings[3];
        this.rvProduct = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for later rather than running it here.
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
        // Returns false because this layout declares no variables, so no id can match.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so no change ever triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentFragmentClassifyProductAjmhBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged "layout/fragment_fragment_classify_product_ajmh_0" gets a new binding; any
        // other tag, or no tag, throws.
        if ("layout/fragment_fragment_classify_product_ajmh_0".equals(view.getTag())) {
            return new FragmentFragmentClassifyProductAjmhBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
