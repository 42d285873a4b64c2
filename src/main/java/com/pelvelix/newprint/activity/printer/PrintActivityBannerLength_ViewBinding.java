/*
 * Binds PrintActivityBannerLength's views and click handling. The constructor writes six required
 * views into the activity's fields and gives three views a DebouncingOnClickListener: bt_print,
 * back_img and frame_setting. Each listener forwards to target.OnClick, which switches on the view
 * id. unbind clears those fields, detaches the three listeners through the references kept here
 * and drops the target.
 */
package com.pelvelix.newprint.activity.printer;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrintActivityBannerLength_ViewBinding implements Unbinder {
  private PrintActivityBannerLength target;

  /**
   * These references exist so that unbind can remove the listeners. back_img and frame_setting
   * have no field on the activity.
   */
  private View viewBtPrint;

  private View viewFrameSetting;

  private View viewBackImg;

  public PrintActivityBannerLength_ViewBinding(final PrintActivityBannerLength target,
                                               View source) {
    this.target = target;

    View view;
    target.text_title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'text_title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // A single lookup serves both as the bt_print field, checked to be a Button, and as the view
    // that gets the click listener.
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'bt_print' and method 'OnClick'");
    target.bt_print = Utils.castView(view, R.id.bt_print, "field 'bt_print'", Button.class);
    viewBtPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvSettingLenthPiece = Utils.findRequiredViewAsType(source, R.id.tv_setting_lenth_piece, "field 'tvSettingLenthPiece'", TextView.class);
    target.tvNearLength = Utils.findRequiredViewAsType(source, R.id.tv_near_length, "field 'tvNearLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'OnClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_setting, "method 'OnClick'");
    viewFrameSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PrintActivityBannerLength target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_title = null;
    target.recycler = null;
    target.bt_print = null;
    target.tvSetting = null;
    target.tvSettingLenthPiece = null;
    target.tvNearLength = null;

    // Each listener is removed before its reference is cleared, so the views no longer hold the
    // activity.
    viewBtPrint.setOnClickListener(null);
    viewBtPrint = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewFrameSetting.setOnClickListener(null);
    viewFrameSetting = null;
  }
}
