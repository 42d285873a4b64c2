/*
 * A sticky note editor: a GraffitiView drawing surface and a text field stacked over a background
 * bitmap. After the first layout, ViewReadyListener kind 1 calls applyBackground. applyBackground
 * scales the stored padding by the ratio of view width to bitmap width, sizes the layout params to
 * the bitmap's aspect, sets the background and calls setPanType(true). When input is enabled and
 * keyboardHeight is 0, a touch down is consumed here. It clears the host activity's text focus,
 * hides the keyboard and re-enables drawing.
 */
package com.pelvelix.newprint.template.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.template.DecorativeEditActivity;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.graffiti.GraffitiView;

import java.text.MessageFormat;


import template.events.DecorativeEditCallback;

import callback.EditCallback;

public class StickyNoteView extends FrameLayout {

    /**
     * The background's width sets the scale applied to the padding and to the view height.
     */
    public Bitmap background;
    public GraffitiView graffitiView;
    public DrawableEditTextView textInput;
    /**
     * Reapplied to the graffiti view every time the paint type changes.
     */
    public int paintWidth = 50;
    public boolean laidOut = false;
    public boolean inputEnabled = false;
    /**
     * dispatchTouchEvent intercepts a touch down only while this is 0.
     */
    public int keyboardHeight = 0;
    /**
     * The four padding fields are in background bitmap pixels and are multiplied by the scale in
     * applyBackground.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public StickyNoteCallback callback;

    public StickyNoteView(Context context) {
        super(context);
        initView(context);
    }

    public StickyNoteView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickyNoteView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        initView(context);
    }

    public void initView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_sticky_note, this, true);
        graffitiView = findViewById(R.id.graffitiView);
        textInput = findViewById(R.id.editInput);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewReadyListener(this, 1));
        // 默认绘制
        graffitiView.setGraffitiable(true);
    }

    public void applyBackground() {
        if (background != null) {
            final float stickyNoteHeight;
            // Example: a 1080 px wide view with a 540 px wide bitmap gives scale 2, so paddingLeft
            // 20 becomes 40 px and a 300 px tall bitmap gives a 600 px tall view.
            final float scale = getWidth() * 1f / background.getWidth();
            setPadding((int) (paddingLeft * scale), (int) (paddingTop * scale),
                    (int) (paddingRight * scale), (int) (paddingBottom * scale));
            stickyNoteHeight = background.getHeight() * scale;
            // The existing params are changed in place, and both width and height are pinned to
            // pixel values.
            final ViewGroup.LayoutParams params = getLayoutParams();
            params.height = (int) stickyNoteHeight;
            params.width = getWidth();
        }
        // This runs even when background is null, giving a BitmapDrawable with no bitmap.
        setBackground(new BitmapDrawable(getResources(), background));
        // 绘制
        setPanType(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (inputEnabled) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN &&
                    callback != null && keyboardHeight == 0) {
                // The callback must be a DecorativeEditCallback, or this cast throws.
                final DecorativeEditActivity activity = ((DecorativeEditCallback) callback).activity;
                activity.textEditView.clearFocus();
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(activity.mActivity);
                activity.stickyNoteView.setGraffitiable(true);
                // Returning true consumes the down event, so the children, including the graffiti
                // surface, do not receive it.
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void setCallback(StickyNoteCallback callback) {
        this.callback = callback;
    }

    public void setGraffitiable(boolean value) {
        graffitiView.setGraffitiable(value);
    }

    public void setInput(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    public void setKeyboardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
    }

    public void setOnPathChangeListener(EditCallback onPathChangeListener) {
        graffitiView.setOnPathChangeListener(onPathChangeListener);
    }

    public void setPaintSize(int paintWidth) {
        this.paintWidth = paintWidth;
        graffitiView.setPaintWidth(paintWidth);
    }

    public void setPanType(boolean pan) {
        // pan true selects paint type 0 and false selects 1; the pen width is set again after
        // every type change.
        graffitiView.setPaintType(pan ? 0 : 1);
        graffitiView.setPaintWidth(paintWidth);
    }

    public void setText(String text) {
        // MessageFormat turns a null argument into the text "null" rather than an empty field.
        textInput.setText(MessageFormat.format("{0}", text));
    }
}
