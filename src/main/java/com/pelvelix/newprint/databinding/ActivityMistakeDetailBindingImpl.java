package com.pelvelix.newprint.databinding;

/**
 * Finds thirteen views by id and passes twelve to the base constructor. It has no variables or
 * expressions.
 */
public class ActivityMistakeDetailBindingImpl extends ActivityMistakeDetailBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Values are slots in the bindings array. Slot 0 is the root, so the mapped slots run from
        // 1 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298413, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131297047, 4);
        sViewsWithIds.put(2131298252, 5);
        sViewsWithIds.put(2131297203, 6);
        sViewsWithIds.put(2131296938, 7);
        sViewsWithIds.put(2131297861, 8);
        sViewsWithIds.put(2131298002, 9);
        sViewsWithIds.put(2131298003, 10);
        sViewsWithIds.put(2131298177, 11);
        sViewsWithIds.put(2131298423, 12);
        sViewsWithIds.put(2131297832, 13);
    }

    public ActivityMistakeDetailBindingImpl(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 14 is the root slot plus 13 mapped views. A smaller count leaves the array too short for
        // slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityMistakeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Argument order must match the base constructor's parameters, and each cast must match
        // the layout's view type.
        super(bindingComponent, root
            , (com.dorvivia.common.view.BackPageImageView) bindings[2], (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4], (android.widget.LinearLayout) bindings[6]
            , (com.dorvivia.common.view.DrawableTextView) bindings[13], (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1], (android.view.View) bindings[12]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves one pending bit so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Nothing to evaluate, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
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

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
