package com.pelvelix.newprint.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.dorvivia.common.view.DrawableTextView;

public class TattooFragmentHomeNewBindingImpl extends TattooFragmentHomeNewBinding {
  /**
   * Holds 13 ids for slots 1 to 13, but only seven views are exposed as fields. Keep the table in
   * step with the layout when views are added or removed.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags;

  static {
    sViewsWithIds.put(2131296424, 1);
    sViewsWithIds.put(2131297652, 2);
    sViewsWithIds.put(2131296421, 3);
    sViewsWithIds.put(2131298458, 4);
    sViewsWithIds.put(2131296982, 5);
    sViewsWithIds.put(2131297972, 6);
    sViewsWithIds.put(2131297973, 7);
    sViewsWithIds.put(2131298009, 8);
    sViewsWithIds.put(2131296457, 9);
    sViewsWithIds.put(2131296994, 10);
    sViewsWithIds.put(2131296466, 11);
    sViewsWithIds.put(2131297106, 12);
    sViewsWithIds.put(2131297536, 13);
  }

  public TattooFragmentHomeNewBindingImpl(DataBindingComponent bindingComponent, View root, View topBar,
      View searchBar, View banner, View footer, RecyclerView recyclerList, DrawableTextView actionText,
      PrintCategoryView categoryView) {
    super(bindingComponent, root, topBar, searchBar, banner, footer, recyclerList, actionText, categoryView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit. A full invalidate sets it and schedules a pass.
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
    // Every id is reported as handled and nothing is stored, because this class holds no
    // variables.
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
      // There is nothing to apply, so a pass only clears the flag.
      mDirtyFlags = 0;
    }
  }
}
