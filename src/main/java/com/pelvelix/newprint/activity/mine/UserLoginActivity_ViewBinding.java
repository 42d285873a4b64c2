/*
 * Binds UserLoginActivity. It assigns the agreement and privacy text views and gives seven views
 * click listeners: privacy, trader model, back and the four platform rows. Each listener is built
 * with this binder and the activity. unbind nulls the two fields, removes every listener and
 * throws on a second call.
 */
package com.pelvelix.newprint.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  private View privacyView;

  private View traderModelView;

  private View backView;

  private View wechatView;

  private View facebookView;

  private View googleView;

  private View lineView;

  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    target.textAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'textAgreement'", TextView.class);
    // The privacy text is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacy'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new UserLoginPrivacyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_traderModel, "method 'onTvTraderModelClicked'");
    traderModelView = view;
    view.setOnClickListener(new UserLoginTraderModelClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onViewBackClicked'");
    backView = view;
    view.setOnClickListener(new UserLoginBackClickListener(this, target));
    // Each platform row gets its own listener class. The method name in the message string only
    // shapes the error text thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onLoginWXClicked'");
    wechatView = view;
    view.setOnClickListener(new UserLoginWechatClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_facebook, "method 'onLoginFBClicked'");
    facebookView = view;
    view.setOnClickListener(new UserLoginFacebookClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_google, "method 'onLoginGooglelicked'");
    googleView = view;
    view.setOnClickListener(new UserLoginGoogleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_line, "method 'onLineLoginClicked'");
    lineView = view;
    view.setOnClickListener(new UserLoginLineClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textAgreement = null;
    target.tvPrivacy = null;

    // Every stored view is detached here, so all seven must have been found in the constructor.
    privacyView.setOnClickListener(null);
    privacyView = null;
    traderModelView.setOnClickListener(null);
    traderModelView = null;
    backView.setOnClickListener(null);
    backView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    googleView.setOnClickListener(null);
    googleView = null;
    lineView.setOnClickListener(null);
    lineView = null;
  }
}
