package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.graffiti.GraffitiView;

/**
 * Binding for the AI image layout. It declares no variables, so it only maps views and tracks one
 * dirty flag.
 */
public class TattooActivityAiImageBindingImpl extends TattooActivityAiImageBinding  {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the array that mapBindings returns. Slot 0 is
        // the root, so these run from 1 to 57. Each slot must be unique and below the size passed
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297217, 1);
        sViewsWithIds.put(2131296982, 2);
        sViewsWithIds.put(2131297652, 3);
        sViewsWithIds.put(2131296421, 4);
        sViewsWithIds.put(2131296920, 5);
        sViewsWithIds.put(2131298324, 6);
        sViewsWithIds.put(2131298435, 7);
        sViewsWithIds.put(2131298437, 8);
        sViewsWithIds.put(2131296567, 9);
        sViewsWithIds.put(2131298286, 10);
        sViewsWithIds.put(2131297183, 11);
        sViewsWithIds.put(2131298241, 12);
        sViewsWithIds.put(2131297182, 13);
        sViewsWithIds.put(2131296568, 14);
        sViewsWithIds.put(2131298483, 15);
        sViewsWithIds.put(2131298299, 16);
        sViewsWithIds.put(2131298474, 17);
        sViewsWithIds.put(2131298242, 18);
        sViewsWithIds.put(2131297577, 19);
        sViewsWithIds.put(2131296569, 20);
        sViewsWithIds.put(2131297952, 21);
        sViewsWithIds.put(2131296775, 22);
        sViewsWithIds.put(2131296913, 23);
        sViewsWithIds.put(2131296563, 24);
        sViewsWithIds.put(2131297893, 25);
        sViewsWithIds.put(2131296770, 26);
        sViewsWithIds.put(2131297090, 27);
        sViewsWithIds.put(2131296562, 28);
        sViewsWithIds.put(2131296828, 29);
        sViewsWithIds.put(2131298316, 30);
        sViewsWithIds.put(2131296415, 31);
        sViewsWithIds.put(2131298468, 32);
        sViewsWithIds.put(2131298469, 33);
        sViewsWithIds.put(2131298470, 34);
        sViewsWithIds.put(2131298471, 35);
        sViewsWithIds.put(2131298472, 36);
        sViewsWithIds.put(2131298473, 37);
        sViewsWithIds.put(2131296404, 38);
        sViewsWithIds.put(2131298107, 39);
        sViewsWithIds.put(2131297920, 40);
        sViewsWithIds.put(2131298010, 41);
        sViewsWithIds.put(2131298187, 42);
        sViewsWithIds.put(2131296566, 43);
        sViewsWithIds.put(2131298263, 44);
        sViewsWithIds.put(2131298476, 45);
        sViewsWithIds.put(2131298147, 46);
        sViewsWithIds.put(2131298459, 47);
        sViewsWithIds.put(2131297552, 48);
        sViewsWithIds.put(2131297549, 49);
        sViewsWithIds.put(2131296398, 50);
        sViewsWithIds.put(2131298035, 51);
        sViewsWithIds.put(2131298036, 52);
        sViewsWithIds.put(2131297878, 53);
        sViewsWithIds.put(2131298175, 54);
        sViewsWithIds.put(2131298436, 55);
        sViewsWithIds.put(2131297953, 56);
        sViewsWithIds.put(2131297866, 57);
    }

    public TattooActivityAiImageBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The array size is 58, which is the highest slot (57) plus one. Mapping another view
        // means raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, null, sViewsWithIds));
    }
    /**
     * Views are passed by position, so this cast list must follow the superclass constructor's
     * parameter order. Each cast must also match the view type at that slot, or it throws
     * ClassCastException.
     */
    private TattooActivityAiImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[50]
            , (View) bindings[38]
            , (View) bindings[31]
            , (View) bindings[4]
            , (ConstraintLayout) bindings[28]
            , (ConstraintLayout) bindings[24]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[20]
            , (EditText) bindings[26]
            , (EditText) bindings[22]
            , (GraffitiView) bindings[29]
            , (ImageView) bindings[23]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[27]
            , (View) bindings[13]
            , (View) bindings[11]
            , (View) bindings[1]
            , (RecyclerView) bindings[49]
            , (RecyclerView) bindings[48]
            , (DrawableTextView) bindings[57]
            , (TextView) bindings[53]
            , (DrawableTextView) bindings[40]
            , (DrawableTextView) bindings[21]
            , (DrawableTextView) bindings[41]
            , (DrawableTextView) bindings[52]
            , (DrawableTextView) bindings[39]
            , (StyleTextView) bindings[46]
            , (TextView) bindings[54]
            , (DrawableTextView) bindings[42]
            , (StyleTextView) bindings[12]
            , (DrawableTextView) bindings[18]
            , (StyleTextView) bindings[44]
            , (StyleTextView) bindings[10]
            , (DrawableTextView) bindings[16]
            , (DrawableTextView) bindings[30]
            , (StyleTextView) bindings[6]
            , (DrawableTextView) bindings[7]
            , (View) bindings[55]
            , (View) bindings[8]
            , (View) bindings[47]
            , (ImageView) bindings[32]
            , (ImageView) bindings[33]
            , (ImageView) bindings[34]
            , (ImageView) bindings[35]
            , (ImageView) bindings[36]
            , (ImageView) bindings[37]
            , (View) bindings[17]
            , (View) bindings[45]
            , (View) bindings[15]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root's tag is cleared just above. setRootTag then links this binding to the root
        // view.
        setRootTag(root);
        // Marks the binding dirty so a first rebind is requested.
        invalidateAll();
    }

    /**
     * Any nonzero value means a rebind is pending. 0x1 is the only bit used, since there are no
     * variables.
     */
    @Override
    public final void invalidateAll() {
        // All access to mDirtyFlags goes through the instance lock, so hasPendingBindings and
        // executeBindings see one consistent value.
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
     * Reports every variableId as set, though nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate. Running only clears the flag, after which
     * hasPendingBindings returns false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
