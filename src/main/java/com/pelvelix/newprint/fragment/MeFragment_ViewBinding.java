/*
 * Connects MeFragment to its inflated layout. The constructor looks up six views in source, stores
 * three of them in the fragment's row fields, and gives each view a debouncing listener that
 * forwards its click to target.OnClick. It keeps its own reference to every view so unbind can
 * detach the listeners later. unbind clears the fields and the listeners and may run only once.
 */
package com.pelvelix.newprint.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.widget.CommonItemView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call finds null and throws.
   */
  private MeFragment target;

  private View viewItemSetting;

  private View viewItemLanguage;

  private View viewItemAboutUs;

  private View viewInstructions;

  private View viewOperateTips;

  private View viewFaq;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // When an id is missing from source, findRequiredView throws an exception whose message
    // includes the description string, so each id looked up here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.itemSetting, "field 'itemSetting' and method 'OnClick'");
    target.itemSetting = Utils.findRequiredViewAsType(view, R.id.itemSetting, "field 'itemSetting'", CommonItemView.class);
    viewItemSetting = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap normally reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemLanguage, "field 'itemLanguage' and method 'OnClick'");
    target.itemLanguage = Utils.findRequiredViewAsType(view, R.id.itemLanguage, "field 'itemLanguage'", CommonItemView.class);
    viewItemLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemAboutUs, "field 'itemAboutUs' and method 'OnClick'");
    target.itemAboutUs = Utils.findRequiredViewAsType(view, R.id.itemAboutUs, "field 'itemAboutUs'", CommonItemView.class);
    viewItemAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three views only need click handling, so no fragment field is assigned for them.
    view = Utils.findRequiredView(source, R.id.instructions, "method 'OnClick'");
    viewInstructions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operateTips, "method 'OnClick'");
    viewOperateTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.faq, "method 'OnClick'");
    viewFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // target is read and cleared first, so a repeated call fails at once instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSetting = null;
    target.itemLanguage = null;
    target.itemAboutUs = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views no
    // longer keep the fragment reachable.
    viewItemSetting.setOnClickListener(null);
    viewItemSetting = null;
    viewItemLanguage.setOnClickListener(null);
    viewItemLanguage = null;
    viewItemAboutUs.setOnClickListener(null);
    viewItemAboutUs = null;
    viewInstructions.setOnClickListener(null);
    viewInstructions = null;
    viewOperateTips.setOnClickListener(null);
    viewOperateTips = null;
    viewFaq.setOnClickListener(null);
    viewFaq = null;
  }
}
