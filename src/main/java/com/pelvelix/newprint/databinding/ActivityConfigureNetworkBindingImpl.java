/*
 * Concrete binding for activity_configure_network. An 18-entry id table lets one walk of the
 * inflated tree fill a 19-slot array, and nine slots are cast into the parent's fields. With no
 * variables or expressions, invalidateAll, executeBindings and hasPendingBindings only set, clear
 * and test a dirty-flag word under the instance lock.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityConfigureNetworkBindingImpl extends ActivityConfigureNetworkBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.bg_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.tv_connect, 6);
        sViewsWithIds.put(R.id.tv_connect_tip, 7);
        sViewsWithIds.put(R.id.tv_select, 8);
        sViewsWithIds.put(R.id.et_ssid, 9);
        sViewsWithIds.put(R.id.iv_exchange, 10);
        sViewsWithIds.put(R.id.tv_enter_password, 11);
        sViewsWithIds.put(R.id.et_password, 12);
        sViewsWithIds.put(R.id.iv_hide, 13);
        sViewsWithIds.put(R.id.iv_clear, 14);
        sViewsWithIds.put(R.id.tv_tip_title, 15);
        sViewsWithIds.put(R.id.tv_tip, 16);
        sViewsWithIds.put(R.id.view_bottom, 17);
        sViewsWithIds.put(R.id.tv_confirm, 18);
    }

    public ActivityConfigureNetworkBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Slot 0 is the root and slots 1 to 18 are the mapped ids, so the array length is 19. For
        // example, et_password lands in slot 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityConfigureNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots pick the fields: topView from bg_title (2), passwordEdit from et_password (12),
        // ssidEdit from et_ssid (9), clearIcon from iv_clear (14), wifiIcon from iv_exchange (10),
        // showPasswordIcon from iv_hide (13), connectText from tv_confirm (18), bottomView from
        // view_bottom (17).
        super(bindingComponent, root
            , (View) bindings[2]
            , (EditText) bindings[12]
            , (EditText) bindings[9]
            , (ImageView) bindings[3]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[13]
            , (TextView) bindings[18]
            , (View) bindings[17]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above, so this can store the binding on the root view for
        // later lookup.
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No expressions exist, so the pass only resets the flags.
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending. requestRebind is called outside the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Uses the writers' lock, so the current flag value is read.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variableId and value as set without storing them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind on field change.
        return false;
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll replaces that with 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
