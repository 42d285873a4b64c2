/*
 * Fills FodderItemFragment's recycler, refresh layout and empty-state view from the inflated
 * layout, and unbind sets them back to null. A missing id or wrong type fails with an error naming
 * the field, and a second unbind throws IllegalStateException.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.scwang.smartrefresh.layout.a.i_2;

public class FodderItemFragment_ViewBinding implements Unbinder {
  private FodderItemFragment target;

  public FodderItemFragment_ViewBinding(FodderItemFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", i_2.class);
    target.layNoData = Utils.findRequiredViewAsType(source, R.id.lay_no_data, "field 'layNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FodderItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the check above.
    this.target = null;

    target.recycler_view = null;
    target.refresh_layout = null;
    target.layNoData = null;
  }
}
