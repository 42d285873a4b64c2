/*
 * Binds UserLoginFragment's two text fields and attaches click listeners for the privacy, home,
 * back, Facebook and Line views. Each clicked view is kept so unbind can remove its listener.
 * Every listener is built with this binding and the target.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.c_2;

import com.pelvelix.newprint.R;

public class UserLoginFragment_ViewBinding implements Unbinder {
  private UserLoginFragment target;

  private View tvPrivacyView;

  private View tvTraderModelView;

  private View ivBackView;

  private View btnFbView;

  private View btnLineView;

  public UserLoginFragment_ViewBinding(final UserLoginFragment target, View source) {
    this.target = target;

    View view;
    target.textAgreement = c_2.b(source, R.id.textAgreement, "field 'textAgreement'", TextView.class);
    // tvPrivacy is looked up once and used both as the typed field and as the click target, so
    // both refer to the same view.
    view = c_2.a(source, R.id.tvPrivacy, "field 'tvPrivacy' and method 'onPrivacy'");
    target.tvPrivacy = c_2.a(view, R.id.tvPrivacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
    view.setOnClickListener(new PrivacyClickListener(this, target));
    // The home, back, Facebook and Line views get listeners only and have no field on target.
    // These references are the only way unbind can reach them.
    view = c_2.a(source, R.id.tv_trader_model, "method 'onTvTraderModelClicked'");
    tvTraderModelView = view;
    view.setOnClickListener(new TraderModelClickListener(this, target));
    view = c_2.a(source, R.id.iv_view_back, "method 'onViewBackClicked'");
    ivBackView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = c_2.a(source, R.id.btn_fb, "method 'onLoginFBClicked'");
    btnFbView = view;
    view.setOnClickListener(new LoginFbClickListener(this, target));
    view = c_2.a(source, R.id.btn_line, "method 'onLineLoginClicked'");
    btnLineView = view;
    view.setOnClickListener(new LineLoginClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind throws instead of running the teardown again.
    this.target = null;

    target.textAgreement = null;
    target.tvPrivacy = null;

    // Each listener is removed before its view reference is dropped, so the views stop referring
    // to the fragment.
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvTraderModelView.setOnClickListener(null);
    tvTraderModelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnFbView.setOnClickListener(null);
    btnFbView = null;
    btnLineView.setOnClickListener(null);
    btnLineView = null;
  }
}
