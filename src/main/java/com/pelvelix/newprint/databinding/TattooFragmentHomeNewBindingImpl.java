/*
 * Concrete binding for the home layout. executeBindings has no expressions and only clears the
 * pending flag, so a rebind changes no view. create maps fourteen slots through sViewsWithIds,
 * passes seven of them to the constructor, clears the root tag, records the root and requests a
 * first pass.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.print.view.PrintCategoryView;
import com.dorvivia.common.view.DrawableTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class TattooFragmentHomeNewBindingImpl extends TattooFragmentHomeNewBinding {
  /**
   * Thirteen ids map to slots 1 through 13. Slot 0 is the root, hence 14 slots in create.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 0x1, set by invalidateAll, is the only flag written. hasPendingBindings is true while any
   * bit is set.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.bg_top, 1);
    sViewsWithIds.put(R.id.status_bar, 2);
    sViewsWithIds.put(R.id.bg_title, 3);
    sViewsWithIds.put(R.id.view_printer_category, 4);
    sViewsWithIds.put(R.id.iv_head, 5);
    sViewsWithIds.put(R.id.tv_head, 6);
    sViewsWithIds.put(R.id.tv_head_tip1, 7);
    sViewsWithIds.put(R.id.tv_learn, 8);
    sViewsWithIds.put(R.id.btn_left, 9);
    sViewsWithIds.put(R.id.iv_image_edit, 10);
    sViewsWithIds.put(R.id.btn_right, 11);
    sViewsWithIds.put(R.id.iv_tattoo_ai, 12);
    sViewsWithIds.put(R.id.rv_list, 13);
  }

  public TattooFragmentHomeNewBindingImpl(DataBindingComponent bindingComponent, View root, View topBar,
      View searchBar, View banner, View footer, RecyclerView recyclerList, DrawableTextView actionText,
      PrintCategoryView categoryView) {
    super(bindingComponent, root, topBar, searchBar, banner, footer, recyclerList, actionText, categoryView);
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
      // Nothing to apply. Clearing the flags makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }

  /**
   * Builds the binding for an inflated layout/tattoo_fragment_home_new root
   * whose tag the mapper has checked.
   */
  public static TattooFragmentHomeNewBindingImpl create(DataBindingComponent component, View view) {
    // Slots map to fields as: bg_title (3) to topBar, bg_top (1) to searchBar, btn_left (9) to
    // banner, btn_right (11) to footer, rv_list (13) to recyclerList, tv_learn (8) to actionText,
    // view_printer_category (4) to categoryView.
    Object[] bindings = ViewDataBinding.mapBindings(component, view, 14, null,
        TattooFragmentHomeNewBindingImpl.sViewsWithIds);
    TattooFragmentHomeNewBindingImpl binding = new TattooFragmentHomeNewBindingImpl(component,
        view, (View) bindings[3], (View) bindings[1], (View) bindings[9], (View) bindings[11],
        (RecyclerView) bindings[13], (DrawableTextView) bindings[8], (PrintCategoryView) bindings[4]);
    binding.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Links the root view to this binding, so a later bind on it can find this instance.
    binding.setRootTag(view);
    // Sets the flags to 0x1 and schedules the pass that clears them.
    binding.invalidateAll();
    return binding;
  }
}
