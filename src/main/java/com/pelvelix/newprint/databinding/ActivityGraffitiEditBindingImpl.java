/*
 * Concrete binding for activity_graffiti_edit. mapBindings fills a 12-slot array from the root's
 * view tree, and the private constructor casts the slots into the parent's fields, tags the root
 * and calls invalidateAll. executeBindings only clears mDirtyFlags, so resetting that flag is the
 * whole of a rebind.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.graffiti.GraffitiView;

public class ActivityGraffitiEditBindingImpl extends ActivityGraffitiEditBinding {

  /**
   * Maps resource ids to slots 1 to 11; slot 0 is the root, which gives the array size of 12
   * passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_title, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_done, 4);
    sViewsWithIds.put(R.id.graffiti_view, 5);
    sViewsWithIds.put(R.id.bg_tools, 6);
    sViewsWithIds.put(R.id.tv_undo, 7);
    sViewsWithIds.put(R.id.tv_redo, 8);
    sViewsWithIds.put(R.id.tv_edit, 9);
    sViewsWithIds.put(R.id.tv_eraser, 10);
    sViewsWithIds.put(R.id.sb_paint_size, 11);
  }

  public ActivityGraffitiEditBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private ActivityGraffitiEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's order: slot 4 (tv_done) becomes titleText, slot 8 (tv_redo)
    // becomes penTool and slot 7 (tv_undo) becomes undoTool. A view of another type in any slot
    // makes its cast throw.
    super(bindingComponent, root
      , (View) bindings[1]
      , (View) bindings[6]
      , (GraffitiView) bindings[5]
      , (ImageView) bindings[2]
      , (AutoSeekBar) bindings[11]
      , (StyleTextView) bindings[4]
      , (DrawableTextView) bindings[9]
      , (DrawableTextView) bindings[10]
      , (DrawableTextView) bindings[8]
      , (DrawableTextView) bindings[7]
      );
    // view that has an id but no field; only its type is checked
    StyleTextView headerTitle = (StyleTextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1 and schedules a rebind, so hasPendingBindings is true until
    // executeBindings clears the flag.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Any variable id is accepted without being stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
