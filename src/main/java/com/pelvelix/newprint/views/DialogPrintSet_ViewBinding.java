/*
 * Connects a DialogPrintSet to its inflated layout. The constructor looks up each view by id,
 * stores typed references in the dialog's package-private fields and installs click listeners that
 * forward to one of the dialog's two onViewClicked methods. Each view that gets a listener is also
 * kept in a private field here, so that unbind can detach those listeners, null the dialog's
 * fields and drop the target. The constructor must run before the dialog touches its views, and
 * unbind succeeds only once.
 */
package com.pelvelix.newprint.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class DialogPrintSet_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private DialogPrintSet target;

  /**
   * The private view fields exist only so unbind can detach listeners. Several of them, such as
   * the thickness layouts, the step buttons and the close view, have no matching field on the
   * dialog.
   */
  private View textMode1View;

  private View textMode2View;

  private View btPrintView;

  private View thick1View;

  private View thick2View;

  private View thick3View;

  private View decreaseView;

  private View increaseView;

  private View closeView;

  private View printOritation1View;

  private View printOritation2View;

  /**
   * source is the root that is searched. Every lookup is required, so a layout missing any of
   * these ids fails here with the quoted description instead of leaving a null field behind.
   */
  public DialogPrintSet_ViewBinding(DialogPrintSet target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps when a view is both a field and a click source: the
    // untyped view is kept for unbind, while the cast result goes to the dialog.
    view = Utils.findRequiredView(source, R.id.text_1, "field 'textMode1' and method 'onViewClicked'");
    target.textMode1 = Utils.castView(view, R.id.text_1, "field 'textMode1'", TextView.class);
    textMode1View = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks. The clicked view is
    // forwarded so the dialog can dispatch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_2, "field 'textMode2' and method 'onViewClicked'");
    target.textMode2 = Utils.castView(view, R.id.text_2, "field 'textMode2'", TextView.class);
    textMode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are fetched and cast in one step and are not kept here.
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", EditText.class);
    // These frames are the ones whose background the dialog changes. Taps on thickness arrive
    // instead through the separate layout_thick ids bound further down.
    target.flThick1 = Utils.findRequiredViewAsType(source, R.id.fl_thick_1, "field 'flThick1'", FrameLayout.class);
    target.flThick2 = Utils.findRequiredViewAsType(source, R.id.fl_thick_2, "field 'flThick2'", FrameLayout.class);
    target.flThick3 = Utils.findRequiredViewAsType(source, R.id.fl_thick_3, "field 'flThick3'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.print_orientation_1, "field 'printOritation1' and method 'onViewClicked'");
    target.printOritation1 = Utils.castView(view, R.id.print_orientation_1, "field 'printOritation1'", TextView.class);
    printOritation1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_orientation_2, "field 'printOritation2' and method 'onViewClicked'");
    target.printOritation2 = Utils.castView(view, R.id.print_orientation_2, "field 'printOritation2'", TextView.class);
    printOritation2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.framePrintDirection = Utils.findRequiredViewAsType(source, R.id.frame_print_direction, "field 'framePrintDirection'", RelativeLayout.class);
    target.frame_mode = Utils.findRequiredViewAsType(source, R.id.frame_mode, "field 'frame_mode'", RelativeLayout.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvSetting'", TextView.class);
    target.tvSettingLenthPiece = Utils.findRequiredViewAsType(source, R.id.tv_tip_width_piece, "field 'tvSettingLenthPiece'", TextView.class);
    // The print button is the only view routed to the no-argument onViewClicked, which requests
    // printing and dismisses the dialog.
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'bt_print' and method 'onViewClicked'");
    target.bt_print = Utils.castView(view, R.id.bt_print, "field 'bt_print'", Button.class);
    btPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These ids carry only a click handler, so nothing is assigned on the dialog.
    view = Utils.findRequiredView(source, R.id.layout_thick_1, "method 'onViewClicked'");
    thick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_thick_2, "method 'onViewClicked'");
    thick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_thick_3, "method 'onViewClicked'");
    thick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_decrease, "method 'onViewClicked'");
    decreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_increase, "method 'onViewClicked'");
    increaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogPrintSet target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields drops its references to the view tree. Any later use of these
    // fields inside the dialog would hit null.
    target.textMode1 = null;
    target.textMode2 = null;
    target.textNum = null;
    target.flThick1 = null;
    target.flThick2 = null;
    target.flThick3 = null;
    target.printOritation1 = null;
    target.printOritation2 = null;
    target.framePrintDirection = null;
    target.frame_mode = null;
    target.tvSetting = null;
    target.tvSettingLenthPiece = null;
    target.bt_print = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // both this binding and the dialog.
    textMode1View.setOnClickListener(null);
    textMode1View = null;
    textMode2View.setOnClickListener(null);
    textMode2View = null;
    printOritation1View.setOnClickListener(null);
    printOritation1View = null;
    printOritation2View.setOnClickListener(null);
    printOritation2View = null;
    btPrintView.setOnClickListener(null);
    btPrintView = null;
    thick1View.setOnClickListener(null);
    thick1View = null;
    thick2View.setOnClickListener(null);
    thick2View = null;
    thick3View.setOnClickListener(null);
    thick3View = null;
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
