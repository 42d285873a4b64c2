/*
 * Finds firstButton, secondButton and deviceButton in the source view, gives each a click listener
 * built with this binding and the target, and keeps each view so unbind can detach it.
 * findRequiredView throws if any of the three ids is missing.
 */
package com.pelvelix.newprint.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View viewFirstButton;

  private View viewSecondButton;

  private View viewDeviceButton;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.firstButton, "method 'onViewClicked'");
    viewFirstButton = view;
    view.setOnClickListener(new HomeFirstButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.secondButton, "method 'onViewClicked'");
    viewSecondButton = view;
    view.setOnClickListener(new HomeSecondButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.deviceButton, "method 'onViewClicked'");
    viewDeviceButton = view;
    view.setOnClickListener(new HomeDeviceButtonClickListener(this, target));
  }

  @Override
  public void unbind() {
    // unbind may run only once: a second call finds target null and throws, and target is cleared
    // before the listeners and views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewFirstButton.setOnClickListener(null);
    viewFirstButton = null;
    viewSecondButton.setOnClickListener(null);
    viewSecondButton = null;
    viewDeviceButton.setOnClickListener(null);
    viewDeviceButton = null;
  }
}
