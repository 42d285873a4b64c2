/*
 * Binds the time template list item layout. mapBindings fills 7 slots: root, image, action button,
 * a DrawableTextView and three TextViews. The private constructor casts slots 1 to 6 in that order
 * for the base constructor, clears the root tag, stores the binding on the root and calls
 * invalidateAll. The flags start with all bits set, become 1 on invalidateAll and return to 0 in
 * executeBindings.
 */
package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

/**
 * The binding of layout/item_time_template, which the tree lacked: it finds the views by id
 * and binds no variables.
 */
public class ItemTimeTemplateBindingImpl extends ItemTimeTemplateBinding {

    /**
     * Each id takes a slot from 1 to 6. The count of 7 in the public constructor must be larger
     * than the highest slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.action_button, 2);
        sViewsWithIds.put(R.id.drawableTextView, 3);
        sViewsWithIds.put(R.id.first_text_view, 4);
        sViewsWithIds.put(R.id.second_text_view, 5);
        sViewsWithIds.put(R.id.third_text_view, 6);
    }

    public ItemTimeTemplateBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The root is taken first and the component second, the reverse of the private
        // constructor's order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ItemTimeTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be an AppCompatButton and slot 3 a DrawableTextView; any other view type in
        // the layout fails these casts.
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (AppCompatButton) bindings[2]
            , (DrawableTextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the item root so a later bind on the same view returns it.
        setRootTag(root);
        // Comes after tagging so the first rebind runs on a complete binding.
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
            // True from construction until the first executeBindings, because the flags are never
            // 0 before then.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only resets the flags.
            mDirtyFlags = 0;
        }
    }

    // All bits set until invalidateAll, so a binding is never taken for bound before its first pass.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
