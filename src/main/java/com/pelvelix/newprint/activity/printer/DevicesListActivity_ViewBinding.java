/*
 * Binds DevicesListActivity's views: the constructor looks up required views in source, stores
 * them in the activity's package-private fields and attaches click listeners to ivReSearch, back
 * and ivAdd, and unbind reverses this. Each listener object is built from this binding and the
 * activity.
 */
package com.pelvelix.newprint.activity.printer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class DevicesListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private DevicesListActivity target;

  private View viewReSearch;

  private View viewBack;

  private View viewAdd;

  public DevicesListActivity_ViewBinding(final DevicesListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent from the layout, and the quoted text names
    // the field or method in that error.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.recyclerDevices = Utils.findRequiredViewAsType(source, R.id.recyclerDevices, "field 'recyclerDevices'", RecyclerView.class);
    target.layNoDevices = Utils.findRequiredViewAsType(source, R.id.layNoDevices, "field 'layNoDevices'", LinearLayout.class);
    target.layoutSearching = Utils.findRequiredViewAsType(source, R.id.layoutSearching, "field 'layoutSearching'", LinearLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'ivLoading'", ImageView.class);
    // ivReSearch is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.ivReSearch, "field 'ivReSearch' and method 'OnClick'");
    target.ivReSearch = Utils.castView(view, R.id.ivReSearch, "field 'ivReSearch'", ImageView.class);
    viewReSearch = view;
    view.setOnClickListener(new ReSearchClickListener(this,target));
    // back and ivAdd get no activity field; viewBack and viewAdd are kept only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    viewBack = view;
    view.setOnClickListener(new BackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.ivAdd, "method 'OnClick'");
    viewAdd = view;
    view.setOnClickListener(new ScanClickListener(this,target));
  }

  @Override
  public void unbind() {
    DevicesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.recyclerDevices = null;
    target.layNoDevices = null;
    target.layoutSearching = null;
    target.ivLoading = null;
    target.ivReSearch = null;

    // Listeners are removed before the view references are dropped.
    viewReSearch.setOnClickListener(null);
    viewReSearch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
