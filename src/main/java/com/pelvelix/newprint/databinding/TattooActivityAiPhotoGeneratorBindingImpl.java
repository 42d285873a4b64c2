package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.RoundImageView;
import com.dorvivia.common.view.StyleTextView;

/**
 * Generated binding for layout 2131493501. It has no variables, only view mapping and a dirty
 * flag.
 */
public class TattooActivityAiPhotoGeneratorBindingImpl extends TattooActivityAiPhotoGeneratorBinding  {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 19 are found by view id. Slot 0 is the root, and slot 1 has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297217, 2);
        sViewsWithIds.put(2131297652, 3);
        sViewsWithIds.put(2131296421, 4);
        sViewsWithIds.put(2131296920, 5);
        sViewsWithIds.put(2131298324, 6);
        sViewsWithIds.put(2131298435, 7);
        sViewsWithIds.put(2131297288, 8);
        sViewsWithIds.put(2131296938, 9);
        sViewsWithIds.put(2131298419, 10);
        sViewsWithIds.put(2131296904, 11);
        sViewsWithIds.put(2131297769, 12);
        sViewsWithIds.put(2131298316, 13);
        sViewsWithIds.put(2131297878, 14);
        sViewsWithIds.put(2131298175, 15);
        sViewsWithIds.put(2131298035, 16);
        sViewsWithIds.put(2131298036, 17);
        sViewsWithIds.put(2131297866, 18);
        sViewsWithIds.put(2131298000, 19);
    }

    public TattooActivityAiPhotoGeneratorBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array size is 20, which is the highest slot (19) plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Casts follow the superclass parameter order. For example, divider comes from slot 4,
     * container from slot 1 and previewImage from slot 11. Changing a slot or a type breaks the
     * cast.
     */
    private TattooActivityAiPhotoGeneratorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[5]
            , (RoundImageView) bindings[9]
            , (View) bindings[2]
            , (LottieAnimationView) bindings[8]
            , (DrawableTextView) bindings[18]
            , (TextView) bindings[14]
            , (DrawableTextView) bindings[19]
            , (DrawableTextView) bindings[17]
            , (TextView) bindings[15]
            , (StyleTextView) bindings[6]
            , (View) bindings[10]
            , (DrawableTextView) bindings[7]
            );
        // Slot 1 has no id entry, so it is mapped by its tag. Like the root's tag, it is cleared
        // once mapping is done.
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
