/*
 * Concrete binding for activity_ai_assistant. A fixed table maps view ids to slot numbers, the
 * public constructor walks the inflated tree once to fill a 19-slot array, and the private
 * constructor casts chosen slots into the parent's fields. Since the class holds no variables or
 * expressions, the rebind cycle only moves a dirty-flag word: invalidateAll sets it and asks for a
 * pass, executeBindings clears it, and hasPendingBindings tests it. All three methods touch that
 * word only inside synchronized(this).
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityAiAssistantBindingImpl extends ActivityAiAssistantBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.iv_chat, 2);
        sViewsWithIds.put(R.id.iv_history, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.appbar, 5);
        sViewsWithIds.put(R.id.view_ai_search, 6);
        sViewsWithIds.put(R.id.view_ai_image, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.rv_msg, 9);
        sViewsWithIds.put(R.id.cl_bottom, 10);
        sViewsWithIds.put(R.id.tv_qa, 11);
        sViewsWithIds.put(R.id.tv_search, 12);
        sViewsWithIds.put(R.id.view_bottom, 13);
        sViewsWithIds.put(R.id.edit, 14);
        sViewsWithIds.put(R.id.iv_voice, 15);
        sViewsWithIds.put(R.id.iv_send, 16);
        sViewsWithIds.put(R.id.group_text, 17);
        sViewsWithIds.put(R.id.tv_take_photo, 18);
    }

    public ActivityAiAssistantBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the tree under root and stores each view whose id appears in
        // sViewsWithIds at its mapped index. For example, the view with id edit lands in slot 14.
        // The length 19 allows indices 0 through 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityAiAssistantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: keywordInputEdit gets slot 14 (edit),
        // group gets slot 17 (group_text), recordImage gets slot 3 (iv_history). Changing a number
        // here or in the table rewires a field, and a view of the wrong type throws
        // ClassCastException at construction.
        super(bindingComponent, root
            , (AppBarLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[14]
            , (Group) bindings[17]
            , (ImageView) bindings[3]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (RecyclerView) bindings[9]
            , (NestedScrollView) bindings[8]
            , (DrawableTextView) bindings[11]
            , (DrawableTextView) bindings[12]
            , (DrawableTextView) bindings[18]
            , (View) bindings[7]
            , (View) bindings[6]
            , (View) bindings[13]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's own tag is cleared just before this call, so that setRootTag can store this
        // binding on the root view, where DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Leaves mDirtyFlags at 1 right after construction, so the first scheduled pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags. After it,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is enough because hasPendingBindings only tests for non-zero.
                // requestRebind is called after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers, so it sees the latest flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variableId and value without storing anything, since this class
        // has no variable fields to hold them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no observed field ever starts a rebind. This matches
        // the 0 local fields given to the base class.
        return false;
    }

    /**
     * Starts with all 64 bits set. Field initializers run right after the super call, and
     * invalidateAll in the constructor then replaces that value with 1 before the object is
     * returned.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
