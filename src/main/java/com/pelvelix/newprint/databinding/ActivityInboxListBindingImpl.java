package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.StyleTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * This implementation takes its views as constructor arguments instead of finding them through a
 * bindings array.
 */
public class ActivityInboxListBindingImpl extends ActivityInboxListBinding {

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

  /**
   * This constructor neither tags the root nor calls invalidateAll. Because mDirtyFlags starts at
   * 0, hasPendingBindings returns false until invalidateAll is called.
   */
  public ActivityInboxListBindingImpl(DataBindingComponent bindingComponent, View root, View emptyView,
      ImageView emptyImage, RecyclerView listView, SmartRefreshLayout refreshLayout, StyleTextView titleText) {
    super(bindingComponent, root, emptyView, emptyImage, listView, refreshLayout, titleText);
  }
  // dirty flag
  public long mDirtyFlags;
}
