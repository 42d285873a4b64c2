/*
 * Binds TempleteActivity's title and fragment container fields from the source view and attaches a
 * listener to the back button. unbind clears both fields and the listener and throws if called
 * twice.
 */
package com.pelvelix.newprint.activity.home.convenient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;

import butterknife.Unbinder;
import butterknife.a.c_2;

public class TempleteActivity_ViewBinding implements Unbinder {
  private TempleteActivity target;

  private View backView;

  public TempleteActivity_ViewBinding(TempleteActivity target, View source) {
    this.target = target;
    target.textTitle = c_2.b(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // fragmentContent is bound as a FrameLayout, which matches the field's type in
    // TempleteActivity.
    target.fragmentContent = c_2.b(source, R.id.fragmentContent, "field 'fragmentContent'", FrameLayout.class);
    View backButton  = c_2.a(source, R.id.image_back, "method 'onViewClicked'");
    backView = backButton;
    backButton.setOnClickListener(new TempleteBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    TempleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textTitle = null;
    target.fragmentContent = null;

    // The listener is removed before the view reference is dropped, so the back button no longer
    // holds a listener built from this binding and the activity.
    backView .setOnClickListener(null);
    backView = null;
  }
}
