/*
 * Collects a file name, a height and a fixed-height flag, then opens the editor or hands the
 * values back. onNewIntent seeds the fields from extras, with a height of 50 and a timestamp name
 * as defaults. initView binds the views, initData copies the fields into them, and initListener
 * wires the clicks and the two text callbacks. On completion, if onNewIntent set fromIntent, the
 * values go back as a RESULT_OK intent; otherwise EditorActivity is started. The screen finishes
 * either way. A touch that starts outside the focused view clears focus and hides the keyboard.
 */
package com.pelvelix.newprint.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import app.generated.Helpers;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class EditorSizeActivity extends InitActivity {
    /**
     * Pattern for the default file name, built from the current time in onNewIntent.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    public DrawableEditTextView nameEdit;
    public DrawableEditTextView heightEdit;
    public DrawableTextView fixHeightCheck;
    public Group heightGroup;
    public ImageView checkIcon;

    /**
     * The minus and plus buttons keep this within 0 to 999 whenever they change it.
     */
    public int height;
    public String fileName;
    public boolean fixHeight = false;
    /**
     * Chooses between returning a result to the caller and starting a new editor on completion.
     */
    public boolean fromIntent = false;

    @Override
    public final int getLayoutId() {
        return R.layout.content_editor_size;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a gesture is tested, and raw coordinates are used because
        // getGlobalVisibleRect reports screen-based bounds.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null) {
                Rect rect = new Rect();
                v.getGlobalVisibleRect(rect);
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    v.clearFocus();
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(mActivity);
                }
            }
        }
        // The event is still passed on, so the tapped view receives it after focus is dropped.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void initData() {
        // Applies the stored flag, so the check state, height group visibility and icon all start
        // out consistent.
        setFixHeight(fixHeight);
        // The name is shown as a hint rather than text, so an empty field still shows it.
        nameEdit.setHint(fileName);
        updateHeightText();
    }

    public final void updateHeightText() {
        // MessageFormat would add a grouping separator from 1000 up, but the buttons stop at 999,
        // so none appears.
        heightEdit.setText(MessageFormat.format("{0}", height));
    }

    @Override
    public final void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.img_minus).setOnClickListener(this);
        findViewById(R.id.img_plus).setOnClickListener(this);

        findViewById(R.id.fl_complete).setOnClickListener(this);
        fixHeightCheck.setOnClickListener(this);
        nameEdit.setCallback(new EditorSizeInputCallback(this, 0));
        heightEdit.setCallback(new EditorSizeInputCallback(this, 1));
    }

    @Override
    public final void initView() {
        nameEdit = findViewById(R.id.fileEdit);
        fixHeightCheck = findViewById(R.id.fixHeightCheck);
        heightGroup = findViewById(R.id.heightGroup);
        heightEdit = findViewById(R.id.heightEdit);
        checkIcon = findViewById(R.id.icon);
    }


    @Override
    public final void onClick(int id) {
        switch (id) {
            case R.id.back:
                finish();
                break;
            case R.id.img_minus:
                // Pressing minus at 1 gives 0, and at 0 nothing changes, so the value never goes
                // negative here.
                if (height >= 1) {
                    height--;
                    updateHeightText();
                }
                break;
            case R.id.img_plus:
                // Pressing plus at 998 gives 999, and further presses do nothing.
                if (height < 999) {
                    height++;
                    updateHeightText();
                }
                break;
            case R.id.fixHeightCheck:
                // Toggles from the view's own checked state; the fixHeight field is only synced on
                // completion.
                setFixHeight(!fixHeightCheck.checked);
                break;
            case R.id.fl_complete:
                // setFixHeight updates only the views, so the field must be read back from the
                // check view here.
                fixHeight = fixHeightCheck.checked;
                if (fromIntent) {
                    Intent intent = new Intent();
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("height", height);
                    intent.putExtra("fixHeight", fixHeight);
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    EditorActivity.start(mContext, fileName, null, height, fixHeight);
                }
                // Finishes in both branches, so this screen leaves the back stack.
                finish();
                break;
        }
    }

    /**
     * Shows the height controls only while the flag is checked, and swaps the icon to match.
     */
    public final void setFixHeight(boolean check) {
        fixHeightCheck.setCheck(check);
        heightGroup.setVisibility(check ? View.VISIBLE : View.GONE);
        checkIcon.setImageResource(check ? R.drawable.label_icon_fixed_length_click : R.drawable.label_icon_fixed_length);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any non-null intent puts the screen in caller mode and takes its extras, with height
        // defaulting to 50.
        if (intent != null) {
            fromIntent = true;
            fileName = intent.getStringExtra("fileName");
            height = intent.getIntExtra("height", 50);
            fixHeight = intent.getBooleanExtra("fixHeight", false);
        }
        // With no file name, caller mode and the values are reset only if the intent also lacks a
        // height extra; a timestamp name is generated either way. For example, an intent carrying
        // only height 30 keeps fromIntent true and height 30, but gets a generated name.
        if (TextUtils.isEmpty(fileName)) {
            if (intent == null || !intent.hasExtra("height")) {
                fromIntent = false;
                fixHeight = false;
                height = 50;
            }
            fileName = Helpers.formatNow(dateFormat);
        }
    }
}
