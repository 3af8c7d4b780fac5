/*
 * Gives typed access to the dialog_change_num views: subtract and add buttons around an editable
 * count, plus cancel and confirm texts. Unlike the activity layouts there is no toolbar, so the
 * five ids fill slots 1 to 5 under the root LinearLayout in slot 0. The rebind cycle sets and
 * clears one dirty bit, because no variables or observed fields exist.
 */
package org.obvaren.ajmh.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.ajmh.R;

public class DialogChangeNumBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow the layout order of the views: lin_sub 1, tv_count_edit 2, lin_add 3, cancle 4,
     * confirm 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView cancle;
    public final TextView confirm;
    public final LinearLayout linAdd;
    public final LinearLayout linSub;
    private final LinearLayout mboundView0;
    public final EditText tvCountEdit;
    /**
     * Starts as -1 so the binding counts as pending before its first invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.lin_sub, 1);
        sViewsWithIds.put(R.id.tv_count_edit, 2);
        sViewsWithIds.put(R.id.lin_add, 3);
        sViewsWithIds.put(R.id.cancle, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }

    public DialogChangeNumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the highest slot, 5, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cancle = (TextView) bindings[4];
        this.confirm = (TextView) bindings[5];
        this.linAdd = (LinearLayout) bindings[3];
        this.linSub = (LinearLayout) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The count view is read as an EditText, so the layout must declare that class for
        // tv_count_edit.
        this.tvCountEdit = (EditText) bindings[2];
        setRootTag(root);
        // Runs after every field is assigned, which lets the first rebind pass read a complete
        // object.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the single dirty bit. Writes happen under the lock shared with
            // executeBindings.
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
     * No variables are declared, so every id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The old flag value is dropped. Setting the flags to 0 is the only effect.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static DialogChangeNumBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Otherwise a RuntimeException names the tag it
        // found.
        if ("layout/dialog_change_num_0".equals(view.getTag())) {
            return new DialogChangeNumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
