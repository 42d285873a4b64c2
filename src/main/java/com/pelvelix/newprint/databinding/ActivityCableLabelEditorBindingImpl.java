/*
 * Binds layout activity_cable_label_editor to its sticker panel and bottom view, and declares no
 * variables. The only state is the dirty flag. invalidateAll sets it and schedules a pass.
 * executeBindings clears it. hasPendingBindings reports whether a pass is still owed.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dorvivia.sticker.panel.view.StickerPanelView;
import com.pelvelix.newprint.R;

/**
 * The binding of layout/activity_cable_label_editor, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class ActivityCableLabelEditorBindingImpl extends ActivityCableLabelEditorBinding {

    /**
     * Maps view ids to slots of the bindings array. Slot 0 is the root, so the 3 given to
     * mapBindings covers the root plus these two views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sticker_panel, 1);
        sViewsWithIds.put(R.id.bottom_view, 2);
    }

    public ActivityCableLabelEditorBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityCableLabelEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (StickerPanelView) bindings[1]
            , (View) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later lookup of the same root returns this
        // instance instead of mapping the views again.
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any value passed in is dropped.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        // There is nothing to write to the views; the pass only clears the flags, so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // All bits set until invalidateAll, so a binding is never taken for bound before its first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
