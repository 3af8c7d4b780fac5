/*
 * Gives typed access to the views of the activity_address_edit form: a toolbar, text fields, two
 * check boxes and a button. mapBindings places each view in the slot that the static table assigns
 * to its id, and the constructor casts those slots into the public fields. No variables or
 * observed fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty bit.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ajmh.R;

public class ActivityAddressEditBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Ten ids take slots 1 to 10. Slot 0 belongs to the root LinearLayout, so the bindings array
     * needs 11 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btn;
    public final CheckBox checkbox1;
    public final CheckBox checkbox2;
    public final EditText etAddressDetail;
    public final EditText etIDcard;
    public final EditText etName;
    public final EditText etPhone;
    public final TextView etProvice;
    public final LinearLayout lin;
    private final LinearLayout mboundView0;
    public final Toolbar toolbar;
    /**
     * -1 sets all bits, so the binding counts as pending from the moment it is created.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.lin, 2);
        sViewsWithIds.put(R.id.et_name, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_provice, 5);
        sViewsWithIds.put(R.id.et_address_detail, 6);
        sViewsWithIds.put(R.id.et_IDcard, 7);
        sViewsWithIds.put(R.id.checkbox1, 8);
        sViewsWithIds.put(R.id.checkbox2, 9);
        sViewsWithIds.put(R.id.btn, 10);
    }

    public ActivityAddressEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast must match the view class declared in the layout for that id. For example,
        // et_provice lands in slot 5 and is read as a TextView, so a different view class there
        // would throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[10];
        this.checkbox1 = (CheckBox) bindings[8];
        this.checkbox2 = (CheckBox) bindings[9];
        this.etAddressDetail = (EditText) bindings[6];
        this.etIDcard = (EditText) bindings[7];
        this.etName = (EditText) bindings[3];
        this.etPhone = (EditText) bindings[4];
        this.etProvice = (TextView) bindings[5];
        this.lin = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's layout tag after mapping, so only the binding set by setRootTag stays
        // on the root.
        this.mboundView0.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Called last, after every final field is assigned, so the first rebind pass sees a fully
        // built object.
        invalidateAll();
    }

    public void invalidateAll() {
        // Writes to the flags are guarded by this object's lock, because executeBindings reads and
        // clears them under the same lock.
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

    /**
     * With no declared variables, every variableId reports false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The local copy of the flags is never used. The only effect is resetting mDirtyFlags to 0.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityAddressEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A view inflated from another layout, or one
        // with no tag, ends in a RuntimeException.
        if ("layout/activity_address_edit_0".equals(view.getTag())) {
            return new ActivityAddressEditBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
