/*
 * Shows one EditText drawn over one of ten background images, chosen by the POSITION intent extra,
 * and turns the framed result into a bitmap for printing. initData sets the title and the print
 * icon, reads the index and calls setBackground. setBackground sizes the input to the image's
 * width and opens the keyboard after a delay. OnClick handles back, print and the keyboard toggle,
 * and print captures the whole frame so the typed text is part of the image.
 */
package com.pelvelix.newprint.activity.home.convenient;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.entity.event.BitmapEvent;


import java.util.Arrays;
import java.util.List;

public class ConvenientEditActivity extends ParentActivity {
  TextView text_title;
  ImageView image_right;
  RelativeLayout frame;
  EditText edit;
  /**
   * Background drawables indexed by the POSITION extra; the index must be 0 to 9 or resIds.get
   * throws IndexOutOfBoundsException.
   */
  List<Integer> resIds = Arrays.asList(2131624225,
      2131624227,
      2131624229,
      2131624231,
      2131624233,
      2131624235,
      2131624237,
      2131624239,
      2131624241,
      2131624224);
  private int position;

  @Override
  protected void initWidgets() {

  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    text_title.setText(2131820703);
    image_right.setVisibility(View.VISIBLE);
    image_right.setBackgroundResource(2131624198);
    // Defaults to 0, the first background, when the extra is missing.
    position = getIntent().getIntExtra("POSITION", 0);
    setBackground();
  }

  private void setBackground() {
    edit.setBackgroundResource(resIds.get(position));
    // The image is decoded only to read its pixel width, so the input matches the background; the
    // height stays wrap_content.
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resIds.get(position));
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    layoutParams.width = bitmap.getWidth();
    // The new params replace any params from the layout, so only horizontal centring and this
    // width apply.
    edit.setLayoutParams(layoutParams);
    // show the keyboard and focus the input after a short delay
    com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> {
      KeyboardUtils.showSoftInput(activity);
      edit.requestFocus();
      edit.setFocusableInTouchMode(true);
      edit.setFocusable(true);
    }, 300);
  }

  @Override
  protected int getLayoutId() {
    return 2131558440;
  }

  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.image_back://返回
        finish();
        break;
      case R.id.image_right://打印
        KeyboardUtils.hideSoftInput(activity);
        // The event is posted sticky before the print screen is started with mode false. The
        // keyboard is hidden first.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BitmapEvent(com.blankj.utilcode.util.ImageUtils.view2Bitmap(frame)));
        PrintActivityForeign.startWithMode(activity, false);
        break;
      case R.id.ivToggleKeyboard://切换键盘
        // Picks the action from the keyboard's current visibility, so each tap flips its state.
        if (KeyboardUtils.isSoftInputVisible(activity)) {
          KeyboardUtils.hideSoftInput(this);
        } else {
          KeyboardUtils.showSoftInput(this);
        }
        break;
    }
  }
}
