/*
 * Binds PrintActivityForeign's widget fields and click listeners from the inflated view tree. The
 * constructor finds each required view by id, casts it where the activity field needs a typed
 * widget, assigns it, and sets a listener object built from this binder and the activity. Each
 * view that gets a listener is also kept in a field here. unbind clears the activity's fields,
 * detaches those listeners and drops the kept views, and it may run only once.
 */
package com.pelvelix.newprint.activity.printer;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvelix.newprint.R;

public class PrintActivityForeign_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind sees null and throws.
   */
  private PrintActivityForeign target;

  private View viewImageMode;

  private View viewTextMode;

  private View viewPrint;

  private View viewThick1;

  private View viewThick2;

  private View viewThick3;

  /**
   * The close, local-print, minus and plus views have no activity field; these references exist
   * only so unbind can clear their listeners.
   */
  private View viewClose;

  private View viewPrintLocal;

  private View viewSub;

  private View viewAdd;

  public PrintActivityForeign_ViewBinding(final PrintActivityForeign target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description if the id is not found or the view
    // has another type, so the layout and the field types must match.
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
    // A view that is both a field and clickable is looked up once, cast for the field and kept
    // untyped for later listener removal; the description names the field and the handler method.
    view = Utils.findRequiredView(source, R.id.iv_image_mode, "field 'ivImageMode' and method 'OnClickSetting'");
    target.ivImageMode = Utils.castView(view, R.id.iv_image_mode, "field 'ivImageMode'", ImageView.class);
    viewImageMode = view;
    view.setOnClickListener(new ForeignImageModeClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_text_mode, "field 'ivTextMode' and method 'OnClickSetting'");
    target.ivTextMode = Utils.castView(view, R.id.iv_text_mode, "field 'ivTextMode'", ImageView.class);
    viewTextMode = view;
    view.setOnClickListener(new ForeignTextModeClick(this, target));
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'bt_print' and method 'OnClick'");
    target.bt_print = Utils.castView(view, R.id.bt_print, "field 'bt_print'", ImageButton.class);
    viewPrint = view;
    view.setOnClickListener(new ForeignPrintClick(this, target));
    view = Utils.findRequiredView(source, R.id.fl_thick_1, "field 'flThick1' and method 'OnClickSetting'");
    target.flThick1 = Utils.castView(view, R.id.fl_thick_1, "field 'flThick1'", FrameLayout.class);
    viewThick1 = view;
    view.setOnClickListener(new ForeignThick1Click(this, target));
    view = Utils.findRequiredView(source, R.id.fl_thick_2, "field 'flThick2' and method 'OnClickSetting'");
    target.flThick2 = Utils.castView(view, R.id.fl_thick_2, "field 'flThick2'", FrameLayout.class);
    viewThick2 = view;
    view.setOnClickListener(new ForeignThick2Click(this, target));
    view = Utils.findRequiredView(source, R.id.fl_thick_3, "field 'flThick3' and method 'OnClickSetting'");
    target.flThick3 = Utils.castView(view, R.id.fl_thick_3, "field 'flThick3'", FrameLayout.class);
    viewThick3 = view;
    view.setOnClickListener(new ForeignThick3Click(this, target));
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", EditText.class);
    target.tvNearLength = Utils.findRequiredViewAsType(source, R.id.tv_near_length, "field 'tvNearLength'", TextView.class);
    // Views with only a handler are looked up but never cast or assigned to the activity.
    view = Utils.findRequiredView(source, R.id.bt_close, "method 'OnClick'");
    viewClose = view;
    view.setOnClickListener(new ForeignCloseClick(this, target));
    view = Utils.findRequiredView(source, R.id.bt_print_local, "method 'OnClick'");
    viewPrintLocal = view;
    view.setOnClickListener(new ForeignPrintLocalClick(this, target));
    view = Utils.findRequiredView(source, R.id.text_sub, "method 'OnClickSetting'");
    viewSub = view;
    view.setOnClickListener(new ForeignSubClick(this, target));
    view = Utils.findRequiredView(source, R.id.text_add, "method 'OnClickSetting'");
    viewAdd = view;
    view.setOnClickListener(new ForeignAddClick(this, target));
  }

  @Override
  public void unbind() {
    PrintActivityForeign target = this.target;
    // Guards against unbinding twice, since target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.image_view = null;
    target.ivImageMode = null;
    target.ivTextMode = null;
    target.bt_print = null;
    target.flThick1 = null;
    target.flThick2 = null;
    target.flThick3 = null;
    target.textNum = null;
    target.tvNearLength = null;

    // Each listener is detached before its view reference is dropped; afterwards nothing here
    // could reach the view to detach it.
    viewImageMode.setOnClickListener(null);
    viewImageMode = null;
    viewTextMode.setOnClickListener(null);
    viewTextMode = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewThick1.setOnClickListener(null);
    viewThick1 = null;
    viewThick2.setOnClickListener(null);
    viewThick2 = null;
    viewThick3.setOnClickListener(null);
    viewThick3 = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewPrintLocal.setOnClickListener(null);
    viewPrintLocal = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
