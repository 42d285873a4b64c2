/*
 * Connects ConvenientEditActivity to its layout. The constructor fills the activity's four view
 * fields from the source view and attaches click listeners to the print icon, the back button and
 * the keyboard toggle. It keeps each of those views so unbind can detach them, and unbind clears
 * the fields and listeners and may run only once.
 */
package com.pelvelix.newprint.activity.home.convenient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;

import butterknife.Unbinder;
import butterknife.a.c_2;

public class ConvenientEditActivity_ViewBinding implements Unbinder {
  private ConvenientEditActivity target;

  private View imageRightView;
  private View backView;
  private View toggleView;

  public ConvenientEditActivity_ViewBinding(ConvenientEditActivity target, View source) {
    this.target = target;
    target.text_title = c_2.b(source, R.id.text_title, "field 'text_title'", TextView.class);
    // The print icon is looked up once and reused both as the image_right field and as the
    // clickable view.
    View imageRightButton  = c_2.a(source, R.id.image_right, "field 'image_right' and method 'OnClick'");
    target.image_right = c_2.a(imageRightButton, R.id.image_right, "field 'image_right'", ImageView.class);
    imageRightView = imageRightButton;
    imageRightButton.setOnClickListener(new ImageRightClickListener(this, target));
    target.frame = c_2.b(source, R.id.frame, "field 'frame'", RelativeLayout.class);
    target.edit = c_2.b(source, R.id.edit, "field 'edit'", EditText.class);
    View backButton  = c_2.a(source, R.id.image_back, "method 'OnClick'");
    backView = backButton;
    backButton.setOnClickListener(new BackClickListener(this, target));
    View toggleButton  = c_2.a(source, R.id.ivToggleKeyboard, "method 'OnClick'");
    toggleView = toggleButton;
    toggleButton.setOnClickListener(new ToggleClickListener(this, target));
  }

  @Override
  public void unbind() {
    ConvenientEditActivity target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.text_title = null;
    target.image_right = null;
    target.frame = null;
    target.edit = null;

    // Each listener is cleared before its view reference is dropped, so the views no longer hold
    // listeners built from this binding and the activity.
    imageRightView .setOnClickListener(null);
    imageRightView = null;

    backView .setOnClickListener(null);
    backView = null;

    toggleView .setOnClickListener(null);
    toggleView = null;
  }
}
