/*
 * Connects ConvenientEditFragment's recycler_view field to the view with id recycler_view inside
 * the given root view, and clears that field again on unbind.
 */
package com.pelvelix.newprint.fragment.templet;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class ConvenientEditFragment_ViewBinding implements Unbinder {
  private ConvenientEditFragment target;

  public ConvenientEditFragment_ViewBinding(ConvenientEditFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConvenientEditFragment target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
