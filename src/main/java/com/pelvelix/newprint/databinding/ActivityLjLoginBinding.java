/*
 * Holds typed references to the views of layout activity_lj_login. The two inflate methods create
 * the layout through ViewDataBinding.inflateInternal with the default DataBindingComponent. bind
 * wraps a view already inflated from that layout. Because the class is abstract, each of these
 * returns an instance of a subclass that supplies the views to the constructor. That constructor
 * keeps each view in a final field. No variables or observable fields are declared, so the class
 * only gives screen code direct, typed access to the views without repeated findViewById calls.
 */
package com.pelvelix.newprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

/**
 * The binding base of layout/activity_lj_login, which the tree lacked.
 */
public abstract class ActivityLjLoginBinding extends ViewDataBinding {
  /**
   * Each field below is the view of the layout whose id matches its name; it is set once in the
   * constructor and never changes.
   */
  @NonNull
  public final ImageButton btnLoginEmail;

  @NonNull
  public final ImageButton btnLoginGoogle;

  @NonNull
  public final ImageButton btnLoginPhone;

  @NonNull
  public final DrawableTextView cbAgree;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final ConstraintLayout clOtherLogin;

  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyService;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final View vDividerLeft;

  @NonNull
  public final View vDividerRight;

  @NonNull
  public final View vStatusBar;

  /**
   * The 0 given to ViewDataBinding is the number of observable local fields; none are tracked, so
   * no field change can trigger a rebind. Every view argument is stored exactly as passed, in the
   * order the layout's fields are listed.
   */
  public ActivityLjLoginBinding(DataBindingComponent _bindingComponent, View _root, ImageButton btnLoginEmail, ImageButton btnLoginGoogle, ImageButton btnLoginPhone, DrawableTextView cbAgree, ConstraintLayout clCode, ConstraintLayout clOtherLogin, AppCompatEditText etCode, AppCompatEditText etEmail, AppCompatEditText etPhone, LinearLayout llEmail, LinearLayout llPhone, TextView tvLogin, TextView tvPrivacyService, TextView tvSendCode, TextView tvSkip, TextView tvTitle1, TextView tvTitle2, View vDividerLeft, View vDividerRight, View vStatusBar) {
    super(_bindingComponent, _root, 0);
    this.btnLoginEmail = btnLoginEmail;
    this.btnLoginGoogle = btnLoginGoogle;
    this.btnLoginPhone = btnLoginPhone;
    this.cbAgree = cbAgree;
    this.clCode = clCode;
    this.clOtherLogin = clOtherLogin;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.llEmail = llEmail;
    this.llPhone = llPhone;
    this.tvLogin = tvLogin;
    this.tvPrivacyService = tvPrivacyService;
    this.tvSendCode = tvSendCode;
    this.tvSkip = tvSkip;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.vDividerLeft = vDividerLeft;
    this.vDividerRight = vDividerRight;
    this.vStatusBar = vStatusBar;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must put the root view on screen
   * itself, for example through setContentView(getRoot()).
   */
  @NonNull
  public static ActivityLjLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityLjLoginBinding>inflateInternal(inflater, R.layout.activity_lj_login, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies the
   * layout params. A null root with false matches the one-argument form.
   */
  @NonNull
  public static ActivityLjLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLjLoginBinding>inflateInternal(inflater, R.layout.activity_lj_login, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view hierarchy rather than inflating a new one. The layout id tells the
   * library which binding to build, so the view must come from activity_lj_login.
   */
  public static ActivityLjLoginBinding bind(@NonNull View view) {
    return (ActivityLjLoginBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_lj_login);
  }
}
