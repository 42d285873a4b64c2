/*
 * Concrete binding for activity_inbox_detail. mapBindings fills 7 slots (the root plus six ids),
 * and the private constructor casts five of them into fields, type-checks one more, then tags the
 * root and marks the binding dirty. A rebind only clears mDirtyFlags.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dorvivia.common.view.StyleTextView;

public class ActivityInboxDetailBindingImpl extends ActivityInboxDetailBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_title, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.divider, 4);
    sViewsWithIds.put(R.id.tv_detail_title, 5);
    sViewsWithIds.put(R.id.tv_detail_content, 6);
  }

  public ActivityInboxDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ActivityInboxDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's order: divider gets slot 1 (bg_title), headerDivider gets
    // slot 4 (R.id.divider), senderText gets slot 6 (tv_detail_content) and timeText gets slot 5
    // (tv_detail_title).
    super(bindingComponent, root
      , (View) bindings[1]
      , (View) bindings[4]
      , (ImageView) bindings[2]
      , (TextView) bindings[6]
      , (TextView) bindings[5]
      );
    // view that has an id but no field; only its type is checked
    StyleTextView titleText = (StyleTextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 1 and schedules a rebind.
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
    // Accepts any variable id without storing it.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so there is nothing to handle.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the flag and writes to no view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
