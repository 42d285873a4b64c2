/*
 * Builds the concrete binding for the result layout. The public constructor has mapBindings fill
 * 27 slots from the id table. The private constructor casts nineteen of them into the superclass,
 * clears the root's tag, registers itself on the root and starts the dirty-flag cycle that
 * invalidateAll, hasPendingBindings and executeBindings share. Nothing is written into views
 * during a pass.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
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
 * Generated binding for layout R.layout.tattoo_activity_ai_result. It has no variables, only view mapping and a dirty
 * flag.
 */
public class TattooActivityAiResultBindingImpl extends TattooActivityAiResultBinding  {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 26 and slot 0 is the root, so the array must hold 27 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_free_badge, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.bg_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.view_gallery, 7);
        sViewsWithIds.put(R.id.view_content, 8);
        sViewsWithIds.put(R.id.lottieView, 9);
        sViewsWithIds.put(R.id.tv_tip1, 10);
        sViewsWithIds.put(R.id.tv_cancel, 11);
        sViewsWithIds.put(R.id.view_result, 12);
        sViewsWithIds.put(R.id.iv_content, 13);
        sViewsWithIds.put(R.id.tv_ai_tip, 14);
        sViewsWithIds.put(R.id.tv_download, 15);
        sViewsWithIds.put(R.id.tv_edit, 16);
        sViewsWithIds.put(R.id.tv_favorites, 17);
        sViewsWithIds.put(R.id.tv_print, 18);
        sViewsWithIds.put(R.id.tv_tip2, 19);
        sViewsWithIds.put(R.id.view_bottom, 20);
        sViewsWithIds.put(R.id.view_try_again, 21);
        sViewsWithIds.put(R.id.tv_try_again, 22);
        sViewsWithIds.put(R.id.tv_lucky_star_value, 23);
        sViewsWithIds.put(R.id.view_regenerate, 24);
        sViewsWithIds.put(R.id.tv_regenerate, 25);
        sViewsWithIds.put(R.id.group_bottom, 26);
    }

    public TattooActivityAiResultBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Any id missing from the inflated tree leaves its slot null rather than failing here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    private TattooActivityAiResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers: slot 26 (R.id.group_bottom)
        // is cast to Group for contentGroup, and slot 8 (R.id.view_content) to ConstraintLayout
        // for actionLayout. A type mismatch throws ClassCastException during construction.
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
        // Registers this binding on root so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty bit and asks for a rebind; until that pass runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    /**
     * Uses a single dirty bit, 0x1; the lock covers only the write, and the rebind request is made
     * after it is released.
     */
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

    /**
     * Any variableId is reported as set, though nothing is stored.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flags under the lock, which is what makes hasPendingBindings turn false.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Initialized to all ones; the constructor's invalidateAll then leaves just 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
