/*
 * Edits and previews a banner text and hands it off for printing. A loaded MicroText seeds the
 * skew flag, orientation and first text line in initData. After that, crossMode and skewed drive
 * renderText, which rebuilds textContainer either as one horizontal line or as one item per
 * character. setPrintOrientation and the buttons wired in initListener change those flags and
 * re-render, and submitText starts a background task once the edit box is non-empty. Actions go
 * through shared listener and callback classes that receive this activity plus an int code
 * selecting the action.
 */
package com.pelvelix.newprint.text;

import app.device.TaskRunnable;

import lannorex.dialog.EditorDialog;

import app.analytics.EventPayload;
import app.analytics.TrackEvent;

import app.callback5.TaskExecutor;

import app.dispatch.BannerClickListener;
import app.dispatch.BannerDialogCallback;
import app.dispatch.BannerPrintCallback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.dialog.TextInputDialog;
import com.pelvelix.newprint.room.entity.MicroText;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.RotateTextView;

import java.text.MessageFormat;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 条幅文字打印
 */
public class BannerTextActivity extends InitActivity {

    /**
     * Code 0 is passed to the edit-text callback and to the back button's listener; the other
     * buttons use codes 1 to 5.
     */
    public static final int DEFAULT_FLAG = 0;

    public DrawableEditTextView editText;
    public LinearLayout textContainer;
    public DrawableTextView crossView;
    public DrawableTextView verticalView;
    public DrawableTextView skewView;
    public InputDialog inputDialog;
    public MicroText microText;
    public EditorDialog presenter;

    /**
     * When true, renderText lays the text out as a single horizontal line; when false, as one
     * rotated item per character. renderText reads it on every call.
     */
    public boolean crossMode = false;
    /**
     * When set, renderText shears each glyph with skewX -0.5 and appends one space to each item's
     * text.
     */
    public boolean skewed = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_banner_text;
    }

    @Override
    public final void initListener() {
        editText.setCallback(new BannerPrintCallback(this, DEFAULT_FLAG));
        findViewById(R.id.btn_left).setOnClickListener(new BannerClickListener(this, DEFAULT_FLAG));
        findViewById(R.id.btn_list).setOnClickListener(new BannerClickListener(this, 1));
        findViewById(R.id.btn_save).setOnClickListener(new BannerClickListener(this, 2));
        findViewById(R.id.btn_skew).setOnClickListener(new BannerClickListener(this, 3));
        findViewById(R.id.btn_horizontal).setOnClickListener(new BannerClickListener(this, 4));
        findViewById(R.id.btn_vertical).setOnClickListener(new BannerClickListener(this, 5));
    }

    /**
     * Builds the dialog once and reuses it afterward. Each call refills it with the loaded text's
     * name if there is one, so reopening shows that name again.
     */
    public final void showBannerList() {
        if (inputDialog == null) {
            inputDialog = new InputDialog(mContext);
            inputDialog.inputListener = new BannerDialogCallback(this, 1);
        }
        if (microText != null) {
            inputDialog.setInputText(microText.getName());
        }
        inputDialog.show();
    }

    @Override
    public final void initView() {
        textContainer = findViewById(R.id.text_layout);
        editText = findViewById(R.id.et_person);
        crossView = findViewById(R.id.btn_horizontal);
        verticalView = findViewById(R.id.btn_vertical);
        skewView = findViewById(R.id.btn_skew);
    }

    @Override
    public final void initData() {
        // crossMode is set before setPrintOrientation so that call finds no change and skips its
        // own render; the explicit renderText below draws once the edit box holds the text.
        // Example: orientation 1 sets crossMode true, then setPrintOrientation(true) sees true ==
        // true and only updates the tab checks.
        if (microText != null) {
            this.skewed = microText.isSkew();
            skewView.setCheck(skewed);
            this.crossMode = microText.getOrientation() == 1;
            setPrintOrientation(crossMode);
            List<String> text = microText.getText();
            String str = "";
            // Only the first list entry is used; a null list, an empty list or an empty first
            // entry leaves the edit box blank.
            if (text != null && !text.isEmpty() && !TextUtils.isEmpty(text.get(0))) {
                str = text.get(0);
            }
            editText.setText(str);
            editText.setSelection(str.length());
            renderText(str);
        } else {
            // With nothing loaded, crossMode is still false here, so this flips it to true and
            // renders whatever the edit box holds.
            setPrintOrientation(true);
        }
    }

    /**
     * Clearing first keeps repeated calls from stacking items, and empty text leaves the container
     * empty. The lock is the activity itself.
     */
    public final synchronized void renderText(String text) {
        textContainer.removeAllViews();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!crossMode) {
            // One match per visible character, keeping surrogate pairs together
            Pattern pattern = Pattern.compile("[\\ud800\\udc00-\\udbff\\udfff\\ud800-\\udfff]|\\S");
            // Whitespace yields no match under \S, so "A B" produces two items, A and B, and the
            // space is dropped.
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String s = matcher.group();
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.banner_text_item, null, false);
                RotateTextView textView = inflate.findViewById(R.id.image_nick_name_v);
                textView.getPaint().setTextSkewX(skewed ? -0.5F : 0);
                textView.setText(MessageFormat.format("{0}{1}", s, skewed ? " " : ""));
                textContainer.addView(inflate);
            }
        } else {
            // A single item holds the whole text, with the horizontal TextView shown and the
            // rotated one hidden.
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.banner_text_item, null, false);
            TextView textView = inflate.findViewById(R.id.image_nick_name);
            RotateTextView rotateTextView = inflate.findViewById(R.id.image_nick_name_v);
            textView.setVisibility(View.VISIBLE);
            rotateTextView.setVisibility(View.GONE);
            textView.getPaint().setTextSkewX(skewed ? -0.5F : 0);
            textView.setText(MessageFormat.format("{0}{1}", text, skewed ? " " : ""));
            textContainer.addView(inflate);
        }
    }

    /**
     * The emptiness check reads the edit box, not the text argument. When the box is blank nothing
     * happens and no loading dialog appears; otherwise the argument goes to the task with code 1.
     */
    public final void submitText(String text) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            return;
        }
        showLoadingDialog();
        TaskExecutor.getInstance().execute(new TaskRunnable(1, this, text));
    }

    /**
     * Always records the analytics click and updates both tab checks, even when the orientation is
     * unchanged. Re-rendering happens only on a real change.
     */
    public final void setPrintOrientation(boolean cross) {
        if (cross) {
            onRecordClick(TrackEvent.clk_banner_print_cross, null);
        } else {
            onRecordClick(TrackEvent.clk_banner_print_vertical, null);
        }
        crossView.setCheck(cross);
        verticalView.setCheck(!cross);
        if (crossMode != cross) {
            crossMode = cross;
            renderText(Objects.requireNonNull(editText.getText()).toString());
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            microText = (MicroText) intent.getSerializableExtra("data");
        }
    }

    @Override
    public final EventPayload getPageEvent() {
        return new EventPayload(TrackEvent.page_banner_print, null);
    }

    @Override
    public final boolean onBackPressedCompat() {
        // Back shows the capture prompt instead of leaving, and callback code 0 handles the user's
        // answer. true is returned at once, whatever the user later picks.
        TextInputDialog dialog = new TextInputDialog(this);
        dialog.setMessage(getString(R.string.dialog_msg_text_capture));
        dialog.inputListener = new BannerDialogCallback(this, 0);
        dialog.show();
        return true;
    }
}
