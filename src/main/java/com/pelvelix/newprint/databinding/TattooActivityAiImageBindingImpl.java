/*
 * Maps the views of an inflated screen into typed references and passes them to the
 * TattooActivityAiImageBinding superclass. The public constructor has ViewDataBinding.mapBindings
 * fill a 58-slot array from the sViewsWithIds table. The private constructor then casts chosen
 * slots into the superclass, clears the tag of the root in slot 0, registers itself on the root
 * and calls invalidateAll. The only state is mDirtyFlags: invalidateAll sets it and requests a
 * rebind, and executeBindings just clears it, so no view is written during a pass.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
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
 * Declares no binding variables; mDirtyFlags is read and written under this instance's own lock.
 */
public class TattooActivityAiImageBindingImpl extends TattooActivityAiImageBinding  {

    // view id -> index in the bindings array
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take distinct slots 1 to 57 and slot 0 is kept for the root, so mapBindings below is
        // sized 58 (highest slot 57 plus one); a new id needs the next free slot and a larger
        // size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_free_badge, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.bg_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.view_gallery, 7);
        sViewsWithIds.put(R.id.view_head, 8);
        sViewsWithIds.put(R.id.cl_style1, 9);
        sViewsWithIds.put(R.id.tv_tattoo_ai, 10);
        sViewsWithIds.put(R.id.line_tattoo_ai, 11);
        sViewsWithIds.put(R.id.tv_sketch_to_image, 12);
        sViewsWithIds.put(R.id.line_sketch_to_image, 13);
        sViewsWithIds.put(R.id.cl_style2, 14);
        sViewsWithIds.put(R.id.view_text_to_image_selected, 15);
        sViewsWithIds.put(R.id.tv_text_to_image_1, 16);
        sViewsWithIds.put(R.id.view_sketch_to_image_selected, 17);
        sViewsWithIds.put(R.id.tv_sketch_to_image_1, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.cl_tattoo_ai, 20);
        sViewsWithIds.put(R.id.tv_generate, 21);
        sViewsWithIds.put(R.id.et_tattoo_ai, 22);
        sViewsWithIds.put(R.id.iv_ai_voice, 23);
        sViewsWithIds.put(R.id.cl_sketch_to_image, 24);
        sViewsWithIds.put(R.id.tv_descriptor, 25);
        sViewsWithIds.put(R.id.et_sketch_to_image, 26);
        sViewsWithIds.put(R.id.iv_sketch_voice, 27);
        sViewsWithIds.put(R.id.cl_sketch, 28);
        sViewsWithIds.put(R.id.graffiti_view, 29);
        sViewsWithIds.put(R.id.tv_tip, 30);
        sViewsWithIds.put(R.id.bg_size, 31);
        sViewsWithIds.put(R.id.view_size1, 32);
        sViewsWithIds.put(R.id.view_size2, 33);
        sViewsWithIds.put(R.id.view_size3, 34);
        sViewsWithIds.put(R.id.view_size4, 35);
        sViewsWithIds.put(R.id.view_size5, 36);
        sViewsWithIds.put(R.id.view_size6, 37);
        sViewsWithIds.put(R.id.bg_edit, 38);
        sViewsWithIds.put(R.id.tv_pencil, 39);
        sViewsWithIds.put(R.id.tv_eraser, 40);
        sViewsWithIds.put(R.id.tv_left, 41);
        sViewsWithIds.put(R.id.tv_right, 42);
        sViewsWithIds.put(R.id.cl_style, 43);
        sViewsWithIds.put(R.id.tv_style, 44);
        sViewsWithIds.put(R.id.view_style_line, 45);
        sViewsWithIds.put(R.id.tv_proportion, 46);
        sViewsWithIds.put(R.id.view_proportion_line, 47);
        sViewsWithIds.put(R.id.rv_style, 48);
        sViewsWithIds.put(R.id.rv_proportion, 49);
        sViewsWithIds.put(R.id.bg_bottom, 50);
        sViewsWithIds.put(R.id.tv_lucky_star, 51);
        sViewsWithIds.put(R.id.tv_lucky_star_value, 52);
        sViewsWithIds.put(R.id.tv_daily_free, 53);
        sViewsWithIds.put(R.id.tv_remain, 54);
        sViewsWithIds.put(R.id.view_generate_now, 55);
        sViewsWithIds.put(R.id.tv_generate_now, 56);
        sViewsWithIds.put(R.id.tv_cost, 57);
    }

    public TattooActivityAiImageBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Views whose ids are in the table land in their slots, and a slot whose id is absent from
        // the tree stays null; the null argument means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, null, sViewsWithIds));
    }
    private TattooActivityAiImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first is slot 50
        // (R.id.bg_bottom) and the second is slot 38 (R.id.bg_edit). If a view under any of these
        // ids has another type, its cast throws ClassCastException here.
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
        // Records this binding on the root so DataBindingUtil can return it from that view later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call narrows it to
        // 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * 0x1 is the only dirty bit used; requestRebind is called after the lock is released and
     * schedules executeBindings instead of running it at once.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Right after construction the flags are 0x1, so this returns true until executeBindings has
     * run.
     */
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
     * Returns true for any variableId and keeps nothing, as the class has no variable field to
     * store it in.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The superclass was built with zero local fields, so no change is ever observed here.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass; view content is left to code that uses the superclass
     * fields.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts at all ones (-1L); only zero versus nonzero matters to hasPendingBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
