/*
 * Lets the user build a list of text lines on one of seven backgrounds, change or delete a line,
 * and send the framed list to print. Each line is an inflated item view that gets a sequential id
 * from nextId. editingIndex holds the id of the item being edited, or -1 when the input adds a new
 * line, and text_insert acts as add or confirm depending on that state. Tapping an item loads its
 * text into edit_input and switches to editing. Print captures frame as a bitmap, posts it sticky
 * and opens the print screen with mode true.
 */
package com.pelvelix.newprint.activity.home.convenient;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.activity.parent.ParentActivity;
import com.pelvelix.newprint.activity.printer.PrintActivityForeign;
import com.pelvelix.newprint.entity.event.BitmapEvent;
import com.pelvelix.newprint.util.ColorUtils;
import com.pelvelix.newprint.util.ToastUtils;


import java.util.Arrays;
import java.util.List;

public class ListEditActivity extends ParentActivity {

  EditText edit_input;
  TextView text_insert;
  ImageView image_right;
  TextView text_title;
  RelativeLayout frame;
  LinearLayout frame_view;

  /**
   * Next id to assign; ids start at 0 and only grow, so the id of a removed item is never reused.
   */
  private int nextId = 0;

  /**
   * -1 means adding; any other value is the view id of the item being edited.
   */
  int editingIndex = -1;

  /**
   * Indexed by the POSITION extra, which must be 0 to 6.
   */
  List<Integer> resIds = Arrays.asList(
      2131624243,
      2131624245,
      2131624247,
      2131624249,
      2131624251,
      2131624253,
      2131624255);
  private int position;

  @Override
  protected void initWidgets() {

  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    text_title.setText(2131820796);
    image_right.setVisibility(View.VISIBLE);
    image_right.setBackgroundResource(2131624198);
    position = getIntent().getIntExtra("POSITION", 0);
    setBackground();
  }

  private View createItemView(String content) {
    View v = LayoutInflater.from(activity).inflate(2131558502, null);
    // updateItem and removeItem later find the item by this id, so it must be unique within
    // frame_view; for example, the first three items get ids 0, 1 and 2.
    v.setId(nextId++);
    TextView textContent = v.findViewById(R.id.text_content);
    textContent.setText(content);
    v.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The clicked view's id is the one assigned above, so it names this item.
        editingIndex = v.getId();
        edit_input.setText(textContent.getText().toString());
        // Places the cursor at the end of the loaded text.
        edit_input.setSelection(edit_input.getText().length());
        edit_input.requestFocus();
        KeyboardUtils.showSoftInput(activity);
        // Switches the insert button to confirm, so the next tap updates or deletes this item
        // instead of adding one.
        text_insert.setText(R.string.confirm);
      }
    });
    return v;
  }

  private void addItem(String info) {
    View item = createItemView(info);
    frame_view.addView(item);
  }

  private void updateItem(String info, int index) {
    // Looks the item up by the id assigned in createItemView; index must be the id of an item
    // still in frame_view.
    View v = frame_view.findViewById(index);
    TextView textContent = v.findViewById(R.id.text_content);
    textContent.setText(info);
  }

  private void removeItem(int index) {
    View v = frame_view.findViewById(index);
    frame_view.removeView(v);
  }

  private void setBackground() {
    frame_view.setBackgroundResource(resIds.get(position));
    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resIds.get(position));
    // Unlike ConvenientEditActivity, this keeps the layout's existing params and changes only the
    // width.
    ViewGroup.LayoutParams frameLayoutParams = frame_view.getLayoutParams();
    frameLayoutParams.width = bitmap.getWidth();

    frame_view.setLayoutParams(frameLayoutParams);
    // show the keyboard and focus the input after a short delay
    com.blankj.utilcode.util.ThreadUtils.runOnUiThreadDelayed(() -> {
      KeyboardUtils.showSoftInput(activity);
      edit_input.requestFocus();
      edit_input.setFocusableInTouchMode(true);
      edit_input.setFocusable(true);
    }, 300);
  }

  @Override
  protected int getLayoutId() {
    return 2131558452;
  }

  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.image_back://返回
        finish();
        break;
      case R.id.text_insert:
        String info = edit_input.getText().toString();
        // Adding mode: an empty input shows a toast and adds nothing.
        if (editingIndex == -1) {
          if (!TextUtils.isEmpty(info)) {
            addItem(info);
            edit_input.setText("");
            if (KeyboardUtils.isSoftInputVisible(activity)) {
              KeyboardUtils.hideSoftInput(activity);
            }
          } else {
            ToastUtils.show(activity, ColorUtils.getString(activity, 2131820941));
          }
        } else {
          // Editing mode: confirming with empty text deletes the item, otherwise its text is
          // replaced; either way the screen returns to adding mode.
          if (TextUtils.isEmpty(info)) {
            //删除该项
            removeItem(editingIndex);
          } else {
            edit_input.setText("");
            updateItem(info, editingIndex);
          }
          if (KeyboardUtils.isSoftInputVisible(activity)) {
            KeyboardUtils.hideSoftInput(activity);
          }
          // Reset so the next tap adds a new line, and text_insert's label is set back to match.
          editingIndex = -1;
          text_insert.setText(2131820942);
        }
        break;
      case R.id.image_right://打印
        KeyboardUtils.hideSoftInput(activity);
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new BitmapEvent(com.blankj.utilcode.util.ImageUtils.view2Bitmap(frame)));
        PrintActivityForeign.startWithMode(activity, true);
        break;
    }
  }
}
