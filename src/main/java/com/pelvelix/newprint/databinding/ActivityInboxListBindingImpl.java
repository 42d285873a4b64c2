/*
 * Concrete binding for activity_inbox_list, built through create. create maps the root's tree into
 * 6 slots, casts five of them and passes them to the public constructor. It then clears the root
 * tag, stores the binding on the root and schedules a rebind. The constructor only stores views,
 * so an instance made with it directly has mDirtyFlags 0 and no root tag. executeBindings only
 * clears the flag.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.StyleTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ActivityInboxListBindingImpl extends ActivityInboxListBinding {

  /**
   * Maps resource ids to slots 1 to 5; slot 0 is the root, hence 6 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_title, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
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
      mDirtyFlags = 0;
    }
  }

  public ActivityInboxListBindingImpl(DataBindingComponent bindingComponent, View root, View emptyView,
      ImageView emptyImage, RecyclerView listView, SmartRefreshLayout refreshLayout, StyleTextView titleText) {
    // Only forwards the views; setting the dirty state and tagging the root are left to create.
    super(bindingComponent, root, emptyView, emptyImage, listView, refreshLayout, titleText);
  }
  // dirty flag
  public long mDirtyFlags;

  /**
   * Builds the binding for an inflated layout/activity_inbox_list root
   * whose tag the mapper has checked.
   */
  public static ActivityInboxListBindingImpl create(DataBindingComponent component, View view) {
    Object viewsWithIds = ActivityInboxListBindingImpl.sViewsWithIds;
    Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null,
        ActivityInboxListBindingImpl.sViewsWithIds);
    // Slot 1 (bg_title) becomes emptyView, slot 2 (iv_back) emptyImage and slot 3 (tv_title)
    // titleText; each cast throws if the layout's view has a different type.
    View view1 = (View) bindings[1];
    ImageView imageView2 = (ImageView) bindings[2];
    RecyclerView recyclerView5 = (RecyclerView) bindings[5];
    SmartRefreshLayout refreshLayout4 = (SmartRefreshLayout) bindings[4];
    StyleTextView styleTextView3 = (StyleTextView) bindings[3];
    ActivityInboxListBindingImpl impl = new ActivityInboxListBindingImpl(component, view, view1, imageView2,
        recyclerView5, refreshLayout4, styleTextView3);
    // mDirtyFlags has no initializer, so it starts at 0; this sets all of its bits before
    // invalidateAll narrows it to 1.
    impl.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    impl.setRootTag(view);
    impl.invalidateAll();
    return impl;
  }
}
