package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.DrawableTextView;

public class ActivityNorvaNexResultBindingImpl extends ActivityNorvaNexResultBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Ten ids map to slots 1 to 10 in insertion order. The map is static, so every instance
        // shares it.
        sViewsWithIds.put(2131298413, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131298324, 3);
        sViewsWithIds.put(2131298193, 4);
        sViewsWithIds.put(2131297921, 5);
        sViewsWithIds.put(2131297269, 6);
        sViewsWithIds.put(2131297063, 7);
        sViewsWithIds.put(2131296602, 8);
        sViewsWithIds.put(2131296723, 9);
        sViewsWithIds.put(2131296839, 10);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables, executing bindings only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that writes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 marks all bindings dirty. The rebind is requested after the lock is
                // released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Reports any variable as set without keeping it.
        boolean variableSet = true;
        return variableSet;
    }

    public ActivityNorvaNexResultBindingImpl(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, DrawableTextView firstText, Group group, ImageView image,
            LinearLayout container, DrawableTextView secondText, View firstView) {
        // Forwards the views in exactly the order the superclass constructor declares.
        super(bindingComponent, root, rootLayout, firstText, group, image, container, secondText, firstView);
    }
}
