/*
 * Binds ListEditActivity's six view fields from the source view and attaches click listeners to
 * the print icon, the insert button and the back button, keeping those three views for later
 * release. unbind clears every field and detaches each listener. It throws if the bindings were
 * already cleared, so it must be called at most once per binding.
 */
package com.pelvelix.newprint.activity.home.convenient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;

import butterknife.Unbinder;
import butterknife.a.c_2;

public class ListEditActivity_ViewBinding implements Unbinder {
  private ListEditActivity target;

  private View imageRightView;
  private View insertView;
  private View backView;

  public ListEditActivity_ViewBinding(ListEditActivity target, View source) {
    this.target = target;
    target.text_title = c_2.b(source, R.id.text_title, "field 'text_title'", TextView.class);
    View imageRightButton = c_2.a(source, R.id.image_right, "field 'image_right' and method 'OnClick'");
    // The same view serves as both the image_right field and the click target.
    target.image_right = c_2.a(imageRightButton, R.id.image_right, "field 'image_right'", ImageView.class);
    imageRightView = imageRightButton;
    imageRightButton.setOnClickListener(new ListImageRightClickListener(this, target));
    target.frame = c_2.b(source, R.id.frame, "field 'frame'", RelativeLayout.class);
    target.frame_view = c_2.b(source, R.id.frame_view, "field 'frame_view'", LinearLayout.class);
    target.edit_input = c_2.b(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    View insertButton = c_2.a(source, R.id.text_insert, "field 'text_insert' and method 'OnClick'");
    // text_insert is bound through insertButton, so the listener and the field refer to one view,
    // whose label ListEditActivity switches between add and confirm.
    target.text_insert = c_2.a(insertButton, R.id.text_insert, "field 'text_insert'", TextView.class);
    insertView = insertButton;
    insertButton.setOnClickListener(new InsertClickListener(this, target));
    View backButton  = c_2.a(source, R.id.image_back, "method 'OnClick'");
    backView = backButton;
    backButton.setOnClickListener(new ListBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    ListEditActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.text_title = null;
    target.image_right = null;
    target.frame = null;
    target.frame_view = null;
    target.edit_input = null;
    target.text_insert = null;

    // Each kept view has its listener cleared before the reference is dropped, so the views stop
    // holding listeners built from this binding and the activity.
    imageRightView .setOnClickListener(null);
    imageRightView = null;

    insertView .setOnClickListener(null);
    insertView = null;

    backView .setOnClickListener(null);
    backView = null;
  }
}
