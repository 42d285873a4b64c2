/*
 * Holds typed handles to sixteen views of activity_login_new and one bindable variable, the
 * LoginType that decides which form the screen shows. Subclasses receive the views through the
 * constructor and must implement setLoginType, which stores the value in mLoginType and triggers a
 * rebind. getLoginType just reads that field back. The static factories inflate the layout or bind
 * an existing root, and return the concrete subclass typed as this class.
 */
package com.pelvelix.newprint.databinding;

import app.account.LoginType;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvivia.common.view.DrawableTextView;
import com.pelvelix.newprint.R;

public abstract class ActivityLoginNewBinding extends ViewDataBinding {
    public final DrawableTextView submitButton;
    public final ConstraintLayout emailLayout;
    public final ConstraintLayout phoneLayout;
    public final AppCompatEditText phoneEditText;
    public final AppCompatEditText codeEditText;
    public final AppCompatEditText passwordEditText;
    public final AppCompatEditText emailEditText;
    public final Group switchGroup;
    public final ImageView loginIcon;
    public final TextView hintText;
    public final AppCompatTextView switchLoginText;
    public final AppCompatTextView forgotPasswordText;
    public final AppCompatTextView registerText;
    public final TextView emailHintText;
    public final TextView phoneHintText;
    public final View divider;

    /**
     * Null until setLoginType is called. The subclass reads it during each binding pass, so
     * assigning it directly sets no dirty bit, and the views keep their old state until some other
     * pass runs.
     */
    public LoginType mLoginType;

    /**
     * The 0 means the binding observes no fields of its variables, so only setLoginType starts an
     * update.
     */
    public ActivityLoginNewBinding(DataBindingComponent _bindingComponent, View _root, DrawableTextView submitButton, ConstraintLayout emailLayout, ConstraintLayout phoneLayout, AppCompatEditText phoneEditText, AppCompatEditText codeEditText, AppCompatEditText passwordEditText, AppCompatEditText emailEditText, Group switchGroup, ImageView loginIcon, TextView hintText, AppCompatTextView switchLoginText, AppCompatTextView forgotPasswordText, AppCompatTextView registerText, TextView emailHintText, TextView phoneHintText, View divider) {
        super((Object) _bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.phoneEditText = phoneEditText;
        this.codeEditText = codeEditText;
        this.passwordEditText = passwordEditText;
        this.emailEditText = emailEditText;
        this.switchGroup = switchGroup;
        this.loginIcon = loginIcon;
        this.hintText = hintText;
        this.switchLoginText = switchLoginText;
        this.forgotPasswordText = forgotPasswordText;
        this.registerText = registerText;
        this.emailHintText = emailHintText;
        this.phoneHintText = phoneHintText;
        this.divider = divider;
    }

    /**
     * Implementations must record the value in mLoginType, because getLoginType returns that
     * field.
     */
    public abstract void setLoginType(LoginType loginType);

    public LoginType getLoginType() {
        return mLoginType;
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // R.layout.activity_login_new is the layout resource id. All three factory methods must use the same id, or
        // the cast to this type fails.
        return (ActivityLoginNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and attachToRoot false, so the caller attaches getRoot() itself.
     */
    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
        return (ActivityLoginNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_new, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses an existing root of activity_login_new instead of inflating. The result is the
     * concrete subclass, cast to this type.
     */
    public static ActivityLoginNewBinding bind(@NonNull View view) {
        return (ActivityLoginNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_new);
    }
}
