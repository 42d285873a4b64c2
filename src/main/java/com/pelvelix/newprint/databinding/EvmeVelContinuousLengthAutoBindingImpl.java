/*
 * Concrete binding for the auto layout. It maps the inflated views into slots, keeps a bit set of
 * pending changes, and on each rebind turns auto into the icon's drawable and the visibility of
 * one extra view. setAuto and invalidateAll set bits under the object's lock and request a rebind.
 * executeBindings takes and clears those bits, then touches the views only if bit 0x1 or 0x2 was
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

public class EvmeVelContinuousLengthAutoBindingImpl extends EvmeVelContinuousLengthAutoBinding {
  /**
   * Maps view ids that have no binding expression to their slots in the mapBindings array: tv_name
   * to 3 and tv_desc to 4.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
  }

  /**
   * Bit 0x1 marks a changed auto and 0x2 a full refresh. After construction it is read and written
   * inside synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public final View mboundView4;

  public EvmeVelContinuousLengthAutoBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Five slots: 0 the root ConstraintLayout, 1 mboundView4, 2 the icon, and 3 and 4 the two text
    // views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private EvmeVelContinuousLengthAutoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[2]);
    TextView hintText = (TextView) bindings[4];
    TextView labelText = (TextView) bindings[3];
    // mapBindings has already used these views' tags to place them, so the tags are cleared.
    this.icon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView4 = (View) bindings[1];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Starts with a full refresh pending, so the first pass applies auto = null: the unselected
    // icon, with mboundView4 gone.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Either bit is enough, because executeBindings tests the mask 0x3.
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
    // Only variable id 9 is accepted. A non-Boolean value makes the cast throw ClassCastException,
    // and any other id returns false.
    if (9 == variableId) {
      setAuto((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setAuto(Boolean auto) {
    this.auto = auto;
    synchronized(this) {
      // OR keeps a pending 0x2, so an earlier full refresh is not lost.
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
      // Copying and clearing under one lock means a setAuto that arrives during the view updates
      // sets a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean auto = this.auto;
    long autoDirty = dirtyFlags & 0x3L;
    int autoVisibility = 0;
    Drawable autoDrawable;

    if (autoDirty != 0) {
        boolean autoGetValue = ViewDataBinding.safeUnbox(auto);
        if (autoDirty != 0) {
          if(autoGetValue) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
          }
        }
        // Example: auto = true gives tiny_label_icon_select and leaves visibility at 0 (VISIBLE).
        // false or null gives tiny_label_icon_unselect and View.GONE.
        autoDrawable = AppCompatResources.getDrawable(icon.getContext(), autoGetValue ? R.drawable.tiny_label_icon_select : R.drawable.tiny_label_icon_unselect);
        if (!autoGetValue) {
          autoVisibility = View.GONE;
        }
    }
    else {
        autoDrawable = null;
    }
    // With no bit of 0x3 set, the views are left untouched, so the null drawable is never applied.
    if ((dirtyFlags & 0x3L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.icon, autoDrawable);
      this.mboundView4.setVisibility(autoVisibility);
    }
  }
}
