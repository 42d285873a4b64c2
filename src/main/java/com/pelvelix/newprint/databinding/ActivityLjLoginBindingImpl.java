/*
 * Builds the login screen's binding from an inflated tree held in 25 slots. A static table gives
 * each view id its slot, mapBindings fills the array by walking the tree, and the private
 * constructor passes 20 of those views to the parent in its parameter order. Every later call
 * touches only mDirtyFlags, a single bit that invalidateAll sets and executeBindings clears,
 * because the layout binds no variables or expressions.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
public class ActivityLjLoginBindingImpl extends ActivityLjLoginBinding {

    /**
     * Slot numbers are array positions, not view ids. The 24 entries take slots 1 to 24 and the
     * root takes slot 0, so editing an entry moves a view into a different parent field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.v_status_bar, 2);
        sViewsWithIds.put(R.id.tv_skip, 3);
        sViewsWithIds.put(R.id.tv_title1, 4);
        sViewsWithIds.put(R.id.tv_title2, 5);
        sViewsWithIds.put(R.id.ll_phone, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.ll_email, 8);
        sViewsWithIds.put(R.id.et_email, 9);
        sViewsWithIds.put(R.id.barrier_account, 10);
        sViewsWithIds.put(R.id.cl_code, 11);
        sViewsWithIds.put(R.id.et_code, 12);
        sViewsWithIds.put(R.id.tv_send_code, 13);
        sViewsWithIds.put(R.id.tv_login, 14);
        sViewsWithIds.put(R.id.cb_agree, 15);
        sViewsWithIds.put(R.id.tv_privacy_service, 16);
        sViewsWithIds.put(R.id.cl_other_login, 17);
        sViewsWithIds.put(R.id.v_divider_left, 18);
        sViewsWithIds.put(R.id.tv_other_login, 19);
        sViewsWithIds.put(R.id.v_divider_right, 20);
        sViewsWithIds.put(R.id.ll_login_types, 21);
        sViewsWithIds.put(R.id.btn_login_phone, 22);
        sViewsWithIds.put(R.id.btn_login_email, 23);
        sViewsWithIds.put(R.id.btn_login_google, 24);
    }

    public ActivityLjLoginBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 25 is one more than the highest slot in sViewsWithIds, which gives every mapped view a
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
    }
    private ActivityLjLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The first three views passed are slots 23, 24 and 22, which the table gives to
        // R.id.btn_login_email, btn_login_google and btn_login_phone. The last view passed is slot
        // 2, R.id.v_status_bar.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[23], (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[22], (com.dorvivia.common.view.DrawableTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12], (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7], (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6], (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5], (android.view.View) bindings[18]
            , (android.view.View) bindings[20], (android.view.View) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view depends on the flag, so resetting it is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs because 0x1 is the only bit in use. requestRebind then schedules
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and reports it as set while keeping nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so this returns false for every call.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
