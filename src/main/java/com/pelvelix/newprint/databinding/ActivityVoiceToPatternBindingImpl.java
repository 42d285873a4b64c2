package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.wifi.view.IrregularCenterBarsView;
import com.dorvivia.common.view.StyleTextView;

/**
 * Binding for the voice-to-pattern screen. It has no variables and no observed fields, so
 * rebinding only clears the pending flag.
 */
public class ActivityVoiceToPatternBindingImpl extends ActivityVoiceToPatternBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // View indices run from 1 to 33, one per id. Index 0 is the root view, and each index must
        // be unique.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297652, 1);
        sViewsWithIds.put(2131296421, 2);
        sViewsWithIds.put(2131296920, 3);
        sViewsWithIds.put(2131298324, 4);
        sViewsWithIds.put(2131297577, 5);
        sViewsWithIds.put(2131298427, 6);
        sViewsWithIds.put(2131296570, 7);
        sViewsWithIds.put(2131296982, 8);
        sViewsWithIds.put(2131298317, 9);
        sViewsWithIds.put(2131296420, 10);
        sViewsWithIds.put(2131298318, 11);
        sViewsWithIds.put(2131298319, 12);
        sViewsWithIds.put(2131296534, 13);
        sViewsWithIds.put(2131296983, 14);
        sViewsWithIds.put(2131298320, 15);
        sViewsWithIds.put(2131298371, 16);
        sViewsWithIds.put(2131296776, 17);
        sViewsWithIds.put(2131296997, 18);
        sViewsWithIds.put(2131297136, 19);
        sViewsWithIds.put(2131297134, 20);
        sViewsWithIds.put(2131297135, 21);
        sViewsWithIds.put(2131296566, 22);
        sViewsWithIds.put(2131298263, 23);
        sViewsWithIds.put(2131298476, 24);
        sViewsWithIds.put(2131298147, 25);
        sViewsWithIds.put(2131298459, 26);
        sViewsWithIds.put(2131297552, 27);
        sViewsWithIds.put(2131297549, 28);
        sViewsWithIds.put(2131298423, 29);
        sViewsWithIds.put(2131297132, 30);
        sViewsWithIds.put(2131297133, 31);
        sViewsWithIds.put(2131296892, 32);
        sViewsWithIds.put(2131298316, 33);
    }

    /**
     * The 21 view arguments are positional. Many share a type (ImageView, ConstraintLayout, View,
     * StyleTextView), so a reordering compiles but binds fields to the wrong views.
     */
    public ActivityVoiceToPatternBindingImpl(DataBindingComponent component, View view, View firstView,
            ConstraintLayout firstLayout, ConstraintLayout secondLayout, EditText editText,
            IrregularCenterBarsView barsView, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
            ImageView fourthImage, ImageView fifthImage, ImageView sixthImage, ImageView seventhImage,
            RecyclerView firstList, RecyclerView secondList, StyleTextView firstStyleText,
            StyleTextView secondStyleText, TextView textView, ConstraintLayout thirdLayout, View secondView,
            View thirdView, View fourthView) {
        // The order must match the superclass constructor exactly.
        super(component, view, firstView, firstLayout, secondLayout, editText, barsView, firstImage, secondImage,
                thirdImage, fourthImage, fifthImage, sixthImage, seventhImage, firstList, secondList, firstStyleText,
                secondStyleText, textView, thirdLayout, secondView, thirdView, fourthView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole rebind, since nothing is bound from data.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran and executeBindings has not yet cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock is the whole rebind and ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags;
}
