package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvivia.common.view.DrawableTextView;

/**
 * Generated binding for layout 2131493502. It has no variables, only view mapping and a dirty
 * flag.
 */
public class TattooActivityAiResultBindingImpl extends TattooActivityAiResultBinding  {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 26 are found by view id and slot 0 is the root. Every slot must stay unique
        // and below the array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297217, 1);
        sViewsWithIds.put(2131296982, 2);
        sViewsWithIds.put(2131297652, 3);
        sViewsWithIds.put(2131296421, 4);
        sViewsWithIds.put(2131296920, 5);
        sViewsWithIds.put(2131298324, 6);
        sViewsWithIds.put(2131298435, 7);
        sViewsWithIds.put(2131298427, 8);
        sViewsWithIds.put(2131297288, 9);
        sViewsWithIds.put(2131298317, 10);
        sViewsWithIds.put(2131297825, 11);
        sViewsWithIds.put(2131298463, 12);
        sViewsWithIds.put(2131296938, 13);
        sViewsWithIds.put(2131297782, 14);
        sViewsWithIds.put(2131297909, 15);
        sViewsWithIds.put(2131297913, 16);
        sViewsWithIds.put(2131297928, 17);
        sViewsWithIds.put(2131298125, 18);
        sViewsWithIds.put(2131298318, 19);
        sViewsWithIds.put(2131298423, 20);
        sViewsWithIds.put(2131298494, 21);
        sViewsWithIds.put(2131298344, 22);
        sViewsWithIds.put(2131298036, 23);
        sViewsWithIds.put(2131298461, 24);
        sViewsWithIds.put(2131298174, 25);
        sViewsWithIds.put(2131296833, 26);
    }

    public TattooActivityAiResultBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array size is 27, which is the highest slot (26) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    /**
     * Casts follow the superclass parameter order. For example, contentGroup comes from slot 26,
     * backImage from slot 5 and saveButton from slot 23. A wrong type at a slot throws
     * ClassCastException.
     */
    private TattooActivityAiResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[4]
            , (Group) bindings[26]
            , (ImageView) bindings[5]
            , (ImageView) bindings[13]
            , (ImageView) bindings[2]
            , (View) bindings[1]
            , (LottieAnimationView) bindings[9]
            , (TextView) bindings[11]
            , (DrawableTextView) bindings[15]
            , (DrawableTextView) bindings[17]
            , (DrawableTextView) bindings[23]
            , (DrawableTextView) bindings[18]
            , (TextView) bindings[19]
            , (View) bindings[20]
            , (ConstraintLayout) bindings[8]
            , (DrawableTextView) bindings[7]
            , (View) bindings[24]
            , (ConstraintLayout) bindings[12]
            , (View) bindings[21]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above. setRootTag then links this binding to the root
        // view.
        setRootTag(root);
        // Marks the binding dirty so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is read and written only under the instance lock.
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

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at the start, so a rebind counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
