/*
 * Binds the activity_classify_product_ajmh screen: a toolbar with a back icon and a search box,
 * three category lists, and a product list inside a MaterialRefreshLayout with a trailing load-end
 * label. A static id-to-slot table drives mapBindings, and the constructor then casts each slot
 * into a public field. The layout binds no variables and observes no fields, so the rebind cycle
 * just sets and clears one dirty bit.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.ajmh.R;

public class ActivityClassifyProductAjmhBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10, one per id that the layout names. Slot 0 is the root, found from its layout
     * tag rather than from this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView back;
    public final TextView btnSearch;
    public final EditText edittext;
    public final TextView loadend;
    private final LinearLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    public final RecyclerView rvCategory1;
    public final RecyclerView rvCategory2;
    public final RecyclerView rvCategory3;
    public final RecyclerView rvProduct;
    public final Toolbar toolbar;
    /**
     * Initialised to -1, all bits set, so a fresh instance reports pending bindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.edittext, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
        sViewsWithIds.put(R.id.rv_category1, 5);
        sViewsWithIds.put(R.id.rv_category2, 6);
        sViewsWithIds.put(R.id.rv_category3, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.rv_product, 9);
        sViewsWithIds.put(R.id.loadend, 10);
    }

    public ActivityClassifyProductAjmhBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 11 equals the largest slot, 10 for loadend, plus one. Adding a view with an id
        // means adding a slot here and in the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[2];
        this.btnSearch = (TextView) bindings[4];
        this.edittext = (EditText) bindings[3];
        this.loadend = (TextView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // MaterialRefreshLayout comes from the com.cjj library. The cast needs the layout to use
        // exactly that class for the refresh id.
        this.refresh = (MaterialRefreshLayout) bindings[8];
        this.rvCategory1 = (RecyclerView) bindings[5];
        this.rvCategory2 = (RecyclerView) bindings[6];
        this.rvCategory3 = (RecyclerView) bindings[7];
        this.rvProduct = (RecyclerView) bindings[9];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind after all fields are set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The single flag value 1 stands for invalidate all. No other bits are defined.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use, so it sees
     * their latest write.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No variables are declared, so any id, known or not, returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is read from the flags. Clearing them is the whole bind step.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityClassifyProductAjmhBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted. Any other view throws and reports
        // the tag it carried.
        if ("layout/activity_classify_product_ajmh_0".equals(view.getTag())) {
            return new ActivityClassifyProductAjmhBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
