/*
 * Concrete binding for activity_inbox_home. mapBindings fills 8 slots from the root's tree, and
 * the private constructor keeps four of them as fields and type-checks three more. It then tags
 * the root and schedules a rebind, and that rebind only clears mDirtyFlags.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.statusbar.StatusBarView;

public class ActivityInboxHomeBindingImpl extends ActivityInboxHomeBinding {

  /**
   * Maps resource ids to slots 1 to 7, with slot 0 for the root, so the array has 8 entries.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.status_bar, 2);
    sViewsWithIds.put(R.id.bg_title, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.iv_clear, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
  }

  public ActivityInboxHomeBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ActivityInboxHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // headerView gets slot 3 (bg_title), leftIcon slot 4 (iv_back), rightIcon slot 6 (iv_clear)
    // and messageList slot 7 (recycler_view). A type mismatch in any slot throws
    // ClassCastException.
    super(bindingComponent, root
      , (View) bindings[3]
      , (ImageView) bindings[4]
      , (ImageView) bindings[6]
      , (RecyclerView) bindings[7]
      );
    // views that have an id but no field; only their types are checked
    ImageView backgroundImage = (ImageView) bindings[1];
    StatusBarView statusBar = (StatusBarView) bindings[2];
    StyleTextView titleText = (StyleTextView) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // mDirtyFlags ends at 1 after construction, so hasPendingBindings is true until the scheduled
    // pass runs executeBindings.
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
      // Resetting the flag is the whole rebind; no view is touched.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
