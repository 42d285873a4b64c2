/*
 * Looks up the landscape text print screen's views in an inflated layout, stores them on the
 * activity's fields and routes their clicks to the activity's OnClick and OnClickSetting handlers.
 * The constructor does all the binding in one pass. unbind undoes it by clearing the activity's
 * view fields and detaching each listener, and it must run at most once. Each view that gets a
 * listener is also held in a private field here, so unbind can reach it after the activity's own
 * references are gone.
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

public class PrintActivityLandText_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private PrintActivityLandText target;

  /**
   * Holds the image-mode icon only so unbind can remove its listener; the nine View fields below
   * serve the same purpose for their views.
   */
  private View imageModeView;

  private View textModeView;

  private View printButtonView;

  private View thick1View;

  private View thick2View;

  private View thick3View;

  private View finishView;

  private View cancelView;

  private View decreaseView;

  private View increaseView;

  /**
   * view is the root that is searched. Each lookup fails with an error built from its description
   * string if the id is missing or has another type, so a layout lacking any of these ids stops
   * construction. The listeners capture the target parameter rather than the field, so they keep
   * the activity reachable until unbind detaches them.
   */
  public PrintActivityLandText_ViewBinding(PrintActivityLandText target, View view) {
    this.target = target;

    target.text_title = Utils.findRequiredViewAsType(view, R.id.text_title, "field 'text_title'", TextView.class);
    target.image_view = Utils.findRequiredViewAsType(view, R.id.image_view, "field 'image_view'", ImageView.class);
    // The image-mode icon is both stored in ivImageMode and clickable, so it is found once as a
    // plain View and then cast, giving one lookup for both uses.
    View view2 = Utils.findRequiredView(view, R.id.iv_image_mode, "field 'ivImageMode' and method 'OnClickSetting'");
    target.ivImageMode = Utils.castView(view2, R.id.iv_image_mode, "field 'ivImageMode'", ImageView.class);
    imageModeView = view2;
    view2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.OnClickSetting(v);
      }
    });
    View view3 = Utils.findRequiredView(view, R.id.iv_text_mode, "field 'ivTextMode' and method 'OnClickSetting'");
    target.ivTextMode = Utils.castView(view3, R.id.iv_text_mode, "field 'ivTextMode'", ImageView.class);
    textModeView = view3;
    view3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.OnClickSetting(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.bt_print, "field 'bt_print' and method 'OnClick'");
    target.bt_print = Utils.castView(view4, R.id.bt_print, "field 'bt_print'", ImageButton.class);
    printButtonView = view4;
    view4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.OnClick(v);
      }
    });
    View view5 = Utils.findRequiredView(view, R.id.fl_thick_1, "field 'flThick1' and method 'OnClickSetting'");
    target.flThick1 = Utils.castView(view5, R.id.fl_thick_1, "field 'flThick1'", FrameLayout.class);
    thick1View = view5;
    view5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.OnClickSetting(v);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.fl_thick_2, "field 'flThick2' and method 'OnClickSetting'");
    target.flThick2 = Utils.castView(view6, R.id.fl_thick_2, "field 'flThick2'", FrameLayout.class);
    thick2View = view6;
    view6.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.OnClickSetting(v);
      }
    });
    View view7 = Utils.findRequiredView(view, R.id.fl_thick_3, "field 'flThick3' and method 'OnClickSetting'");
    target.flThick3 = Utils.castView(view7, R.id.fl_thick_3, "field 'flThick3'", FrameLayout.class);
    thick3View = view7;
    view7.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.OnClickSetting(v);
      }
    });
    // textNum and tvNearLength are only stored; no listener is attached to them, so unbind has no
    // matching private field to clear.
    target.textNum = Utils.findRequiredViewAsType(view, R.id.text_num, "field 'textNum'", EditText.class);
    target.tvNearLength = Utils.findRequiredViewAsType(view, R.id.tv_near_length, "field 'tvNearLength'", TextView.class);
    // button4, bt_cancel, iv_decrease and iv_increase are clickable but have no activity field, so
    // the only reference kept is the private one here.
    View view8 = Utils.findRequiredView(view, R.id.button4, "method 'OnClick'");
    finishView = view8;
    view8.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.OnClick(v);
      }
    });
    View view9 = Utils.findRequiredView(view, R.id.bt_cancel, "method 'OnClick'");
    cancelView = view9;
    view9.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.OnClick(v);
      }
    });
    View view10 = Utils.findRequiredView(view, R.id.iv_decrease, "method 'OnClickSetting'");
    decreaseView = view10;
    view10.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.OnClickSetting(v);
      }
    });
    View view11 = Utils.findRequiredView(view, R.id.iv_increase, "method 'OnClickSetting'");
    increaseView = view11;
    view11.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.OnClickSetting(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target right after the check makes any later call hit the exception below.
    PrintActivityLandText target = this.target;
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

    // Listeners are set to null before the references are dropped, because each anonymous listener
    // holds the activity; leaving them on the views would keep it reachable for as long as the
    // views live.
    imageModeView.setOnClickListener(null);
    imageModeView = null;
    textModeView.setOnClickListener(null);
    textModeView = null;
    printButtonView.setOnClickListener(null);
    printButtonView = null;
    thick1View.setOnClickListener(null);
    thick1View = null;
    thick2View.setOnClickListener(null);
    thick2View = null;
    thick3View.setOnClickListener(null);
    thick3View = null;
    finishView.setOnClickListener(null);
    finishView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    decreaseView.setOnClickListener(null);
    decreaseView = null;
    increaseView.setOnClickListener(null);
    increaseView = null;
  }
}
