/*
 * Concrete binding for the lock layout. It maps seven view slots, tracks pending changes in a bit
 * set, and on rebind turns locked into the icon drawable plus one visibility shared by three
 * views. setLocked and invalidateAll set bits under the object's lock and request a rebind.
 * executeBindings takes and clears those bits, then updates the views only when bit 0x1 or 0x2 was
 * pending.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.pelvelix.newprint.tattoo.view.AddSubNumberView;

public class EvmeVelContinuousLengthLockBindingImpl extends EvmeVelContinuousLengthLockBinding {
  /**
   * tv_name and tv_desc have ids but no expressions. They land in slots 5 and 6 of the mapBindings
   * array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_name, 5);
    sViewsWithIds.put(R.id.tv_desc, 6);
  }

  /**
   * Bit 0x1 marks a changed locked value and 0x2 a full refresh. After construction it is accessed
   * inside synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public final View mboundView5;

  public EvmeVelContinuousLengthLockBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Seven slots: 0 the root, 1 mboundView5, 2 the icon, 3 the label, 4 the number view, and 5
    // and 6 the text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private EvmeVelContinuousLengthLockBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[2]
        , (AddSubNumberView) bindings[4]
        , (TextView) bindings[3]
        );
    TextView hintText = (TextView) bindings[6];
    TextView labelText = (TextView) bindings[5];
    // mapBindings has already used these tags to place the views, so they are cleared.
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView5 = (View) bindings[1];
    this.mboundView5.setTag(null);
    this.numberView.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // Starts with a full refresh pending, so the first pass applies locked = null: the unselected
    // icon, with mboundView5, numberView and label gone.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing. Any pending 0x1 is still covered, because both bits fall under
      // the 0x3 mask.
      mDirtyFlags = 0x2L;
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
    // Id 9 routes to setLocked. A non-Boolean value makes the cast throw ClassCastException, and
    // other ids return false.
    if (9 == variableId) {
      setLocked((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setLocked(Boolean locked) {
    this.locked = locked;
    synchronized(this) {
      // OR keeps a pending full refresh from being dropped.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing in the same lock as the read lets a setLocked during the view updates schedule
      // another pass.
      mDirtyFlags = 0;
    }
    Boolean locked = this.locked;
    long lockedDirty = dirtyFlags & 0x3L;
    int lockedVisibility = 0;
    Drawable lockedDrawable;

    if (lockedDirty != 0) {
        // safeUnbox maps a null locked to false.
        boolean lockedGetValue = ViewDataBinding.safeUnbox(locked);
        if (lockedDirty != 0) {
          if(lockedGetValue) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
          }
        }
        // Example: locked = true selects tiny_label_icon_select and leaves visibility at 0
        // (VISIBLE). false or null selects tiny_label_icon_unselect with View.GONE.
        lockedDrawable = AppCompatResources.getDrawable(icon.getContext(), lockedGetValue ? R.drawable.tiny_label_icon_select : R.drawable.tiny_label_icon_unselect);
        if (!lockedGetValue) {
          lockedVisibility = View.GONE;
        }
    }
    else {
        lockedDrawable = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The same visibility value goes to mboundView5, numberView and label, so the three appear
      // or disappear together.
      ImageViewBindingAdapter.setImageDrawable(this.icon, lockedDrawable);
      this.mboundView5.setVisibility(lockedVisibility);
      this.numberView.setVisibility(lockedVisibility);
      this.label.setVisibility(lockedVisibility);
    }
  }
}
