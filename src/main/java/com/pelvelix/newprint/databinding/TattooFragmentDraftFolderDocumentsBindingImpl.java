/*
 * Concrete binding for the draft-folder documents layout. With no variables, executeBindings only
 * clears the pending flag, so a rebind changes no view. create maps seven slots through
 * sViewsWithIds, hands them to the constructor, clears the root tag, records the root and requests
 * a first pass.
 */
package com.pelvelix.newprint.databinding;

import com.pelvelix.newprint.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.common.view.DrawableTextView;
import androidx.databinding.ViewDataBinding;

public class TattooFragmentDraftFolderDocumentsBindingImpl extends TattooFragmentDraftFolderDocumentsBinding {
  /**
   * Six view ids map to slots 1 through 6. Slot 0 is the root, giving seven slots in create.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Bit 0x1 is the only flag written by invalidateAll. hasPendingBindings reports true while any
   * bit is set.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.view_old, 1);
    sViewsWithIds.put(R.id.rv_list, 2);
    sViewsWithIds.put(R.id.cl_bottom, 3);
    sViewsWithIds.put(R.id.tv_all, 4);
    sViewsWithIds.put(R.id.tv_delete, 5);
    sViewsWithIds.put(R.id.tv_rename, 6);
  }

  public TattooFragmentDraftFolderDocumentsBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout constraintRoot, RecyclerView documentsList, DrawableTextView actionText,
      TextView titleText, TextView emptyText, View divider) {
    super(bindingComponent, root, constraintRoot, documentsList, actionText, titleText, emptyText, divider);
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
      // There is nothing to apply. Clearing the flags makes hasPendingBindings return false
      // afterward.
      mDirtyFlags = 0;
    }
  }

  /**
   * Builds the binding for an inflated layout/tattoo_fragment_draft_folder_documents root
   * whose tag the mapper has checked.
   */
  public static TattooFragmentDraftFolderDocumentsBindingImpl create(DataBindingComponent component, View view) {
    // Slots map to fields as: view_old (1) to divider, rv_list (2) to documentsList, cl_bottom (3)
    // to constraintRoot, tv_all (4) to actionText, tv_delete (5) to titleText, tv_rename (6) to
    // emptyText.
    Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null,
        TattooFragmentDraftFolderDocumentsBindingImpl.sViewsWithIds);
    TattooFragmentDraftFolderDocumentsBindingImpl binding = new TattooFragmentDraftFolderDocumentsBindingImpl(component,
        view, (ConstraintLayout) bindings[3], (RecyclerView) bindings[2],
        (DrawableTextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
        (View) bindings[1]);
    binding.mDirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // setRootTag ties the root view to this binding, so a later bind on the same view can return
    // it.
    binding.setRootTag(view);
    // Replaces the flags with 0x1 and schedules a pass that clears them.
    binding.invalidateAll();
    return binding;
  }
}
