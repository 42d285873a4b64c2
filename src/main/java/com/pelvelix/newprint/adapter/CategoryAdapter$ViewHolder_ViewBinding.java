/*
 * Connects a category row holder to its background image, add icon and name text. The constructor
 * looks each one up by id and assigns it, and unbind clears the fields; a second unbind throws
 * because target is already null.
 */
package com.pelvelix.newprint.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.ViewHolder target;

  @UiThread
  public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // backGround is filled from the ivBackGround id. A missing view, or one of another class,
    // makes the lookup fail with the quoted field name.
    target.backGround = Utils.findRequiredViewAsType(source, R.id.ivBackGround, "field 'backGround'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backGround = null;
    target.ivAdd = null;
    target.tvCategory = null;
  }
}
