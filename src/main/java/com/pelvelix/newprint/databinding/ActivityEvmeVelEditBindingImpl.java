package com.pelvelix.newprint.databinding;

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

/**
 * No variables and no observed fields. The binding only tracks whether a rebind was requested.
 */
public class ActivityEvmeVelEditBindingImpl extends ActivityEvmeVelEditBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // View indices run from 1 to 19. Index 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296421, 1);
        sViewsWithIds.put(2131296920, 2);
        sViewsWithIds.put(2131297026, 3);
        sViewsWithIds.put(2131298083, 4);
        sViewsWithIds.put(2131297027, 5);
        sViewsWithIds.put(2131296422, 6);
        sViewsWithIds.put(2131296945, 7);
        sViewsWithIds.put(2131296941, 8);
        sViewsWithIds.put(2131296904, 9);
        sViewsWithIds.put(2131296424, 10);
        sViewsWithIds.put(2131298005, 11);
        sViewsWithIds.put(2131297654, 12);
        sViewsWithIds.put(2131297408, 13);
        sViewsWithIds.put(2131298502, 14);
        sViewsWithIds.put(2131297194, 15);
        sViewsWithIds.put(2131297320, 16);
        sViewsWithIds.put(2131298193, 17);
        sViewsWithIds.put(2131297047, 18);
        sViewsWithIds.put(2131298168, 19);
    }

    public ActivityEvmeVelEditBindingImpl(DataBindingComponent component, View view, View bottomBarView,
            View maskView, View topBarView, ImageView drawImage, ImageView previewImage, ImageView rotateImage,
            ImageView textImage, DrawableImageView zoomInImage, DrawableImageView zoomOutImage, ImageView undoImage,
            EditorMenuView editorMenu, EvmeVelPanelLayout panelLayout, EvmeVelActionView actionView,
            DrawableTextView drawableText, StyleTextView hintText, StyleTextView subtitleText,
            StyleTextView titleText, VoiceControlView voiceControl) {
        // The order must match the superclass constructor exactly. Several arguments share a type,
        // so a swap compiles but wires the wrong view.
        super(component, view, bottomBarView, maskView, topBarView, drawImage, previewImage, rotateImage, textImage,
                zoomInImage, zoomOutImage, undoImage, editorMenu, panelLayout, actionView, drawableText, hintText,
                subtitleText, titleText, voiceControl);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit covers the whole rebind, because nothing is bound from data.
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
        synchronized(this) {
            // Clearing the flag is the whole rebind, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags;
}
