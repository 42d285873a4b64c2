/*
 * Dialog with two fixed layouts, chosen by constructor. The one-argument constructor gives mode 0,
 * a centered progress dialog with two text lines and a ProgressWithTextView. The themed
 * constructor gives mode 1, a bottom number-input sheet with four edit fields, each reporting
 * through InputResultListener with its index. The same fields hold different kinds of objects per
 * mode, so every method switches on mode before casting them. Text for mode 0 can be set before or
 * after the views are bound; setTexts and initViewsOld share firstText and secondText for this.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.popup.BaseDialog;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.view.ProgressWithTextView;
import com.pelvelix.newprint.editor.view.InputResultListener;
import com.pelvelix.newprint.editor.view.FontRunnable;
import com.pelvelix.newprint.editor.view.TextStyleCallbackForwarder;
import com.dorvivia.common.view.DrawableEditTextView;

public final class MultiModeDialog extends BaseDialog {
    /**
     * Mode 0 holds the progress view here. Mode 1 holds the third input.
     */
    public View thirdView;
    /**
     * Mode 0 only: the second line's text, kept for initViewsOld.
     */
    public Object secondText;
    public TextView firstView;
    public TextView secondView;
    /**
     * In mode 0 this is the first line's text, a String. In mode 1 it is the fourth edit field, so
     * it is cast to DrawableEditTextView there.
     */
    public Object firstText;
    /**
     * Fixed by the constructor used: 0 for the progress layout, 1 for the number input layout.
     */
    public final int mode;
    // Mode 1: receives the entered numbering values (set by TextStyleDialog, read by InputResultListener).
    public TextStyleCallbackForwarder callback;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (this.mode) {
            case 1:
                // Hide the keyboard when touching outside all four inputs
                if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // One Rect is reused for each field's bounds. The checks stop at the first
                    // field that contains the touch point.
                    Rect rect = new Rect();
                    rect.set(((DrawableEditTextView) this.firstView).getLeft(), ((DrawableEditTextView) this.firstView).getTop(), ((DrawableEditTextView) this.firstView).getRight(), ((DrawableEditTextView) this.firstView).getBottom());
                    if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                        rect.set(((DrawableEditTextView) this.secondView).getLeft(), ((DrawableEditTextView) this.secondView).getTop(), ((DrawableEditTextView) this.secondView).getRight(), ((DrawableEditTextView) this.secondView).getBottom());
                        if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                            rect.set(((DrawableEditTextView) this.thirdView).getLeft(), ((DrawableEditTextView) this.thirdView).getTop(), ((DrawableEditTextView) this.thirdView).getRight(), ((DrawableEditTextView) this.thirdView).getBottom());
                            if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                                rect.set(((DrawableEditTextView) this.firstText).getLeft(), ((DrawableEditTextView) this.firstText).getTop(), ((DrawableEditTextView) this.firstText).getRight(), ((DrawableEditTextView) this.firstText).getBottom());
                                if (!rect.contains((int) ev.getX(), (int) ev.getY())) {
                                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((DrawableEditTextView) this.firstView);
                                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((DrawableEditTextView) this.secondView);
                                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((DrawableEditTextView) this.thirdView);
                                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((DrawableEditTextView) this.firstText);
                                }
                            }
                        }
                    }
                }
            // Case 1 has no return, so after the keyboard check it falls through and the touch is
            // still dispatched normally.
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public final void initDataOld() {
        // Mode 0 is centered and keeps the base cancel behavior. Mode 1 sits at the bottom and
        // closes on back or an outside touch.
        switch (this.mode) {
            case 0:
                super.initDataOld();
                setGravity(Gravity.CENTER);
                return;
            default:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
                return;
        }
    }

    @Override
    public final int setLayoutResId() {
        switch (this.mode) {
            case 0:
                return R.layout.dialog_progress;
            default:
                return R.layout.dialog_input_number;
        }
    }

    @Override
    public final void initViewsOld() {
        switch (this.mode) {
            case 0:
                super.initViewsOld();
                this.firstView = findViewById(R.id.first);
                this.secondView = findViewById(R.id.second);
                this.thirdView = (ProgressWithTextView) findViewById(R.id.thirdView);
                // Text stored by setTexts before the views existed is applied here. In mode 0
                // firstText only holds strings, so the cast holds.
                if (this.firstText != null) {
                    this.firstView.setText((String) this.firstText);
                }
                if (this.secondText != null) {
                    this.secondView.setText((String) this.secondText);
                    return;
                }
                return;
            default:
                super.initViewsOld();
                // dispatchTouchEvent casts all four of these views, so mode 1 layouts must provide
                // them as DrawableEditTextView. Each one gets an InputResultListener with its index,
                // 0 to 3.
                this.firstView = (DrawableEditTextView) findViewById(R.id.input1);
                this.secondView = (DrawableEditTextView) findViewById(R.id.input2);
                this.thirdView = (DrawableEditTextView) findViewById(R.id.input3);
                this.firstText = (DrawableEditTextView) findViewById(R.id.edit_input);
                ((DrawableEditTextView) this.firstView).setCallback(new InputResultListener(this, 0));
                ((DrawableEditTextView) this.secondView).setCallback(new InputResultListener(this, 1));
                ((DrawableEditTextView) this.thirdView).setCallback(new InputResultListener(this, 2));
                ((DrawableEditTextView) this.firstText).setCallback(new InputResultListener(this, 3));
                return;
        }
    }

    /**
     * Both values are always stored for a later initViewsOld. A view that is already bound is
     * updated by a posted TextUpdateRunnable: index 0 targets the first line and 1 the second. A
     * null text leaves its view unchanged.
     */
    public void setTexts(String textOne, String textTwo) {
        this.firstText = textOne;
        this.secondText = textTwo;
        if (this.firstView != null && textOne != null) {
            this.firstView.post(new TextUpdateRunnable(this, textOne, 0));
        }
        if (this.secondView != null && textTwo != null) {
            this.secondView.post(new TextUpdateRunnable(this, textTwo, 1));
        }
    }

    /**
     * Posts a FontRunnable with index 0 for the given field after 100 ms. A null field is ignored.
     */
    public void focusViewDelayed(DrawableEditTextView focusView) {
        if (focusView != null) {
            focusView.postDelayed(new FontRunnable(this, focusView, 0), 100L);
        }
    }

    public MultiModeDialog(Context context) {
        super(context);
        // Selects the progress layout.
        this.mode = 0;
    }

    public MultiModeDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Selects the number-input layout.
        this.mode = 1;
    }
}
