/*
 * Concrete binding for the edit screen layout. create maps the inflated tree into an
 * index-addressed array, casts the views it needs by slot, and passes them to the abstract
 * parent's constructor. The layout binds no variables or observed fields, so the dirty-flag cycle
 * is minimal: invalidateAll sets one bit and requests a rebind, and executeBindings only clears
 * the flags. The static id table must stay in step with the array size handed to mapBindings.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.pelvelix.newprint.editor.view.EditorMenuView;
import com.pelvelix.newprint.label.widget.VoiceControlView;
import com.pelvelix.newprint.evmevel.view.DrawableImageView;
import com.pelvelix.newprint.evmevel.view.EvmeVelActionView;
import com.pelvelix.newprint.evmevel.view.EvmeVelPanelLayout;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public class ActivityEvmeVelEditBindingImpl extends ActivityEvmeVelEditBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is taken by the
     * root, so ids start at 1; the highest slot is 19, which sets the array size of 20 used in
     * create.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_page_left, 3);
        sViewsWithIds.put(R.id.tv_page, 4);
        sViewsWithIds.put(R.id.iv_page_right, 5);
        sViewsWithIds.put(R.id.bg_title_right, 6);
        sViewsWithIds.put(R.id.iv_delete, 7);
        sViewsWithIds.put(R.id.iv_copy, 8);
        sViewsWithIds.put(R.id.iv_add, 9);
        sViewsWithIds.put(R.id.bg_top, 10);
        sViewsWithIds.put(R.id.tv_label_size, 11);
        sViewsWithIds.put(R.id.sticker_action, 12);
        sViewsWithIds.put(R.id.panel_layout, 13);
        sViewsWithIds.put(R.id.voice_control, 14);
        sViewsWithIds.put(R.id.ll_bottom, 15);
        sViewsWithIds.put(R.id.menu_editor, 16);
        sViewsWithIds.put(R.id.tv_save, 17);
        sViewsWithIds.put(R.id.iv_print, 18);
        sViewsWithIds.put(R.id.tv_record, 19);
    }

    public ActivityEvmeVelEditBindingImpl(DataBindingComponent component, View view, View bottomBarView,
            View maskView, View topBarView, ImageView drawImage, ImageView previewImage, ImageView rotateImage,
            ImageView textImage, DrawableImageView zoomInImage, DrawableImageView zoomOutImage, ImageView undoImage,
            EditorMenuView editorMenu, EvmeVelPanelLayout panelLayout, EvmeVelActionView actionView,
            DrawableTextView drawableText, StyleTextView hintText, StyleTextView subtitleText,
            StyleTextView titleText, VoiceControlView voiceControl) {
        super(component, view, bottomBarView, maskView, topBarView, drawImage, previewImage, rotateImage, textImage,
                zoomInImage, zoomOutImage, undoImage, editorMenu, panelLayout, actionView, drawableText, hintText,
                subtitleText, titleText, voiceControl);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing discards any bits already pending. With no
                // variables, one bit is enough to mean that a rebind is needed.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released. ViewDataBinding then schedules executeBindings, so
        // the flag is cleared later and not here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock as the writers, so a flag set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent constructor registers 0 local fields, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written here; clearing the flags is the whole rebind. Afterwards
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags;

    /**
     * Builds the binding for an inflated layout/activity_tiny_label_edit root
     * whose tag the mapper has checked.
     */
    public static ActivityEvmeVelEditBindingImpl create(DataBindingComponent component, View view) {
        Object viewsWithIds = ActivityEvmeVelEditBindingImpl.sViewsWithIds;
        // The null argument means the layout has no included bindings. The array that comes back
        // is indexed by the slot numbers in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 20, null,
            ActivityEvmeVelEditBindingImpl.sViewsWithIds);
        View view1 = (View) bindings[1];
        View view6 = (View) bindings[6];
        View view10 = (View) bindings[10];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView8 = (ImageView) bindings[8];
        ImageView imageView7 = (ImageView) bindings[7];
        DrawableImageView drawableImageView3 = (DrawableImageView) bindings[3];
        DrawableImageView drawableImageView5 = (DrawableImageView) bindings[5];
        ImageView imageView18 = (ImageView) bindings[18];
        LinearLayout linearLayout15 = (LinearLayout) bindings[15];
        EditorMenuView menuView16 = (EditorMenuView) bindings[16];
        EvmeVelPanelLayout panelLayout13 = (EvmeVelPanelLayout) bindings[13];
        EvmeVelActionView actionView12 = (EvmeVelActionView) bindings[12];
        DrawableTextView drawableTextView11 = (DrawableTextView) bindings[11];
        StyleTextView styleTextView4 = (StyleTextView) bindings[4];
        StyleTextView styleTextView19 = (StyleTextView) bindings[19];
        StyleTextView styleTextView17 = (StyleTextView) bindings[17];
        VoiceControlView voiceControl14 = (VoiceControlView) bindings[14];
        ActivityEvmeVelEditBindingImpl impl = new ActivityEvmeVelEditBindingImpl(component, view, view1,
            view6, view10, imageView9, imageView2, imageView8, imageView7, drawableImageView3, drawableImageView5,
            imageView18, menuView16, panelLayout13, actionView12, drawableTextView11, styleTextView4,
            styleTextView19, styleTextView17, voiceControl14);
        // -1L marks every bit dirty while the binding is being set up. invalidateAll below
        // replaces it with 0x1L, so the first executeBindings starts from a single known bit.
        impl.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding as a tag on the root view so DataBindingUtil.getBinding can find it
        // from the view.
        impl.setRootTag(view);
        // Schedules the first rebind. Because executeBindings only clears flags, the views keep
        // the values the layout XML gives them.
        impl.invalidateAll();
        return impl;
    }
}
