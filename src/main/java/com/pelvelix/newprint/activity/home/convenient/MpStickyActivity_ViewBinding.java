/*
 * Fills MpStickyActivity's title field from the source view and attaches a click listener to the
 * back button. unbind clears the field and the listener and throws if called a second time.
 */
package com.pelvelix.newprint.activity.home.convenient;

import android.view.View;
import android.widget.TextView;

import com.pelvelix.newprint.R;

import butterknife.Unbinder;
import butterknife.a.c_2;

public class MpStickyActivity_ViewBinding implements Unbinder {
  private MpStickyActivity target;

  private View backView;

  public MpStickyActivity_ViewBinding(MpStickyActivity target, View source) {
    this.target = target;
    target.textTitle = c_2.b(source, R.id.text_title, "field 'textTitle'", TextView.class);
    View backButton  = c_2.a(source, R.id.image_back, "method 'onViewClicked'");
    backView = backButton;
    backButton.setOnClickListener(new StickyBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    MpStickyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textTitle = null;

    // Detaching the listener before dropping the view keeps the back button from holding a
    // listener built from this binding and the activity.
    backView .setOnClickListener(null);
    backView = null;
  }
}
