/*
 * Wraps the inflated product-details dialog layout so each of its views is reachable through a
 * typed final field. The static id table places the root at slot 0 and 24 id-mapped views at slots
 * 1 to 24, with no included layouts. The class declares no variables and tracks no fields, so
 * invalidateAll and executeBindings only move the dirty flag between 1 and 0. Instances come from
 * the static inflate and bind methods, which check the root's tag first.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.TagGroup;
import com.custom.TagGroups;

import org.obvaren.ajmh.R;

public class ActivityProductDetailsDialogBinding extends ViewDataBinding {
    /**
     * Null because the layout has no includes, so mapBindings uses only the id table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout Lin;
    public final LinearLayout LinOk;
    public final RelativeLayout alp;
    public final RelativeLayout btnClose;
    public final Button btnL;
    public final Button btnOk;
    public final Button btnR;
    /**
     * The view in slot 18 must be a Button or a subclass for the constructor's cast to succeed.
     */
    public final Button etNum;
    public final LinearLayout guigeline;
    public final ImageView image;
    public final TextView linBuy;
    public final LinearLayout linCount;
    public final TextView linGoshop;
    private final LinearLayout mboundView0;
    public final LinearLayout relTag;
    public final TextView sducr;
    public final TagGroup tagGroup;
    public final ScrollView tagScroll;
    public final TagGroups tagTop;
    public final TextView tvBuymin;
    public final TextView tvNum;
    public final TextView tvSize;
    public final TextView tvTitleName;
    public final TextView tvType;
    public final TextView yanse;
    /**
     * Starts at -1 so hasPendingBindings is true before the first execution. invalidateAll sets it
     * to 1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots run from 1 to 24; slot 0 is the root, which has no id entry.
        sViewsWithIds.put(R.id.tv_titleName, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
        sViewsWithIds.put(R.id.tv_buymin, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.alp, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.tag_scroll, 9);
        sViewsWithIds.put(R.id.guigeline, 10);
        sViewsWithIds.put(R.id.rel_tag, 11);
        sViewsWithIds.put(R.id.yanse, 12);
        sViewsWithIds.put(R.id.tag_group, 13);
        sViewsWithIds.put(R.id.sducr, 14);
        sViewsWithIds.put(R.id.tag_Top, 15);
        sViewsWithIds.put(R.id.lin_count, 16);
        sViewsWithIds.put(R.id.btn_l, 17);
        sViewsWithIds.put(R.id.et_num, 18);
        sViewsWithIds.put(R.id.btn_r, 19);
        sViewsWithIds.put(R.id.Lin, 20);
        sViewsWithIds.put(R.id.lin_goshop, 21);
        sViewsWithIds.put(R.id.lin_buy, 22);
        sViewsWithIds.put(R.id.Lin_ok, 23);
        sViewsWithIds.put(R.id.btn_ok, 24);
    }

    public ActivityProductDetailsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Zero tracked local fields, so the base class never has a field change to report.
        super(bindingComponent, root, 0);
        // Fills a 25-entry array by walking the view tree once; each cast below depends on the
        // slot numbers in the static table.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.Lin = (LinearLayout) bindings[20];
        this.LinOk = (LinearLayout) bindings[23];
        this.alp = (RelativeLayout) bindings[7];
        this.btnClose = (RelativeLayout) bindings[6];
        this.btnL = (Button) bindings[17];
        this.btnOk = (Button) bindings[24];
        this.btnR = (Button) bindings[19];
        this.etNum = (Button) bindings[18];
        this.guigeline = (LinearLayout) bindings[10];
        this.image = (ImageView) bindings[8];
        this.linBuy = (TextView) bindings[22];
        this.linCount = (LinearLayout) bindings[16];
        this.linGoshop = (TextView) bindings[21];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker tag, which setRootTag then replaces with a link to this
        // binding.
        this.mboundView0.setTag(null);
        this.relTag = (LinearLayout) bindings[11];
        this.sducr = (TextView) bindings[14];
        this.tagGroup = (TagGroup) bindings[13];
        this.tagScroll = (ScrollView) bindings[9];
        this.tagTop = (TagGroups) bindings[15];
        this.tvBuymin = (TextView) bindings[5];
        this.tvNum = (TextView) bindings[3];
        this.tvSize = (TextView) bindings[2];
        this.tvTitleName = (TextView) bindings[1];
        this.tvType = (TextView) bindings[4];
        this.yanse = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag to 1 and schedules a rebind; there are no includes to forward to.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending means the flag is non-zero; this has no include to consult.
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
     * No variables are declared, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With no tracked fields, every change notification is ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock; there are no expressions or includes to run.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductDetailsDialogBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_details_dialog, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, then routes through bind for the tag check.
     */
    public static ActivityProductDetailsDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_details_dialog, null, false), bindingComponent);
    }

    public static ActivityProductDetailsDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals the exact marker string. Any other tag, including null,
     * throws a RuntimeException that shows the actual tag.
     */
    public static ActivityProductDetailsDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_product_details_dialog_0".equals(view.getTag())) {
            return new ActivityProductDetailsDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
