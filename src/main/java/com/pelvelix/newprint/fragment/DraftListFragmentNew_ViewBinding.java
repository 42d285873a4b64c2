/*
 * Fills DraftListFragmentNew's recycler, refresh layout and empty-state view from the inflated
 * layout, and unbind sets them back to null. Each lookup fails with an error naming the field when
 * the id is missing or has the wrong type, and a second unbind throws IllegalStateException.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DraftListFragmentNew_ViewBinding implements Unbinder {
  private DraftListFragmentNew target;

  public DraftListFragmentNew_ViewBinding(DraftListFragmentNew target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DraftListFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.recyclerView = null;
    target.refresh_layout = null;
    target.layNoData = null;
  }
}
