/*
 * Binds DraftFIndexFragment's views from its inflated layout and wires the edit, select-all and
 * delete-selected clicks to listener objects that receive both this binding and the fragment. The
 * constructor fills the five view fields and keeps the three clicked views so that unbind can
 * detach their listeners. unbind works once; a second call throws IllegalStateException because
 * target is already null.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.google.android.material.tabs.TabLayout;

public class DraftFIndexFragment_ViewBinding implements Unbinder {
  private DraftFIndexFragment target;

  /**
   * Kept only so that unbind can clear the click listener on this view.
   */
  private View editView;

  private View deleteSelectedView;

  private View selectAllView;

  public DraftFIndexFragment_ViewBinding(final DraftFIndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_Layout, "field 'tabLayout'", TabLayout.class);
    target.fodderViewpager = Utils.findRequiredViewAsType(source, R.id.fodder_viewpager, "field 'fodderViewpager'", ViewPager.class);
    target.ivDraftEdit = Utils.findRequiredViewAsType(source, R.id.iv_draft_edit, "field 'ivDraftEdit'", ImageView.class);
    target.groupDelete = Utils.findRequiredViewAsType(source, R.id.group_delete, "field 'groupDelete'", Group.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // The view variable is reused for each clickable view. Each one is also stored in its own
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.edit, "method 'onViewClicked'");
    editView = view;
    view.setOnClickListener(new DraftEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.select_all, "method 'onViewClicked'");
    selectAllView = view;
    view.setOnClickListener(new DraftSelectAllClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.delete_selected, "method 'onViewClicked'");
    deleteSelectedView = view;
    view.setOnClickListener(new DraftDeleteClickListener(this, target));
  }

  @Override
  public void unbind() {
    DraftFIndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks the binding as used, so a repeated unbind hits
    // the check above.
    this.target = null;

    target.tabLayout = null;
    target.fodderViewpager = null;
    target.ivDraftEdit = null;
    target.groupDelete = null;
    target.ivSelect = null;

    // Removing the listeners drops their references to the fragment and to this binding.
    editView.setOnClickListener(null);
    editView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    deleteSelectedView.setOnClickListener(null);
    deleteSelectedView = null;
  }
}
