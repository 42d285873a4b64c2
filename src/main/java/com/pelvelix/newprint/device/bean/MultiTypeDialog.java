/*
 * One dialog class serving five layouts chosen by type: 0 a size wheel, 1 a wifi-info view, 2 a
 * titled wheel, 3 a model input that raises the keyboard, and any other value a full-height text
 * input. setLayoutResId, initViewsOld and initDataOld each switch on type and run in that order,
 * so view is found before initDataOld formats it. Wheel buttons go to WheelDialogClickListener or
 * WheelClickListener, and input buttons go to ActionClickListener or TextInputClickListener.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;

import app.popup.BaseDialog;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.TextInputClickListener;
import com.pelvelix.newprint.dialog.WheelClickListener;
import com.dorvivia.common.view.DrawableEditTextView;
import com.zyyoona7.wheel.WheelView;

import java.text.MessageFormat;

public final class MultiTypeDialog extends BaseDialog {
    /**
     * view holds the WheelView for types 0 and 2 and the DrawableEditTextView for type 3 and the
     * default. textView holds the wifi_info view for type 1, while for type 0
     * WheelDialogClickListener reads it as the WheelItemSelectListener, so a caller stores the
     * listener there.
     */
    public Object view, textView;
    // Selects the layout and behaviour of this dialog.
    public final int type;

    public MultiTypeDialog(Context context, int type) {
        super(context);
        this.type = type;
        setUpForType();
    }

    /**
     * BaseDialog sets the layout and views up inside its constructor, before type is assigned
     * (it reads 0 there), so a dialog of another type sets them up again once type is known.
     */
    private void setUpForType() {
        // Type 0 needs no second pass because the constructor's own pass already built the type 0
        // layout.
        if (type != 0) {
            setContentView(setLayoutResId());
            initViewsOld();
            initDataOld();
        }
    }

    /**
     * Only for wheel types 0 and 2; out-of-range indexes are ignored, e.g. with 4 items only 0 to
     * 3 move the wheel.
     */
    public void selectIndex(int index) {
        if (index >= 0 && index < ((WheelView) view).getItemCount()) {
            ((WheelView) view).setSelectedPosition(index);
        }
    }


    /**
     * For type 3 and the default input; after the text is set, the caret goes to its end, e.g.
     * "abc" puts it at 3.
     */
    public void setInputText(String text) {
        ((DrawableEditTextView) view).setText(MessageFormat.format("{0}", text));
        if (!TextUtils.isEmpty(text)) {
            ((DrawableEditTextView) view).setSelection(text.length());
        }
    }


    @Override
    public void show() {
        switch (type) {
            case 3:
                super.show();
                // Type 3 opens the keyboard on the input view 100 ms after showing, if the input
                // was found.
                if (this.view != null) {
                    ((DrawableEditTextView) view).postDelayed(() -> showSoftInput((DrawableEditTextView) view), 100);
                }
                break;
            default:
                super.show();
                break;
        }
    }


    @Override
    public final int setLayoutResId() {
        // Every type other than 0 to 3, including negatives, uses the edit layout.
        switch (type) {
            case 0:
                return R.layout.dialog_wheel_size;

            case 1:
                return R.layout.dialog_wifi_info;

            case 2:
                return R.layout.dialog_wheel_title;

            case 3:
                return R.layout.dialog_model_edit;

            default:
                return R.layout.dialog_edit;
        }
    }

    @Override
    public final void initDataOld() {
        // Both wheel types lock the dialog to its buttons, and type 3 closes on outside touch or
        // back. The default passes -1 and the display's full pixel height to setGravity with
        // bottom alignment.
        switch (type) {
            case 0:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                ((WheelView) view).setTextFormatter(new WheelTextFormatter(4));
                break;

            case 1:
                super.initDataOld();
                setGravity(Gravity.CENTER);
                break;

            case 2:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                ((WheelView) view).setTextFormatter(new WheelTextFormatter(5));

                break;
            case 3:
                super.initDataOld();
                setGravity(Gravity.BOTTOM);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
                break;
            default:
                super.initDataOld();
                setGravity(-1, getContext().getResources().getDisplayMetrics().heightPixels, Gravity.BOTTOM);
                setCanceledOnTouchOutside(false);
                setCancelable(false);
                break;
        }
    }


    @Override
    public final void initViewsOld() {
        switch (type) {
            case 0:
                super.initViewsOld();
                view = findViewById(R.id.wheel);
                ((WheelView) view).setTypeface(Typeface.DEFAULT, true);
                findViewById(R.id.cancel).setOnClickListener(new WheelDialogClickListener(this, 0));
                findViewById(R.id.text).setOnClickListener(new WheelDialogClickListener(this, 1));
                break;

            case 1:
                super.initViewsOld();
                textView = findViewById(R.id.wifi_info);
                // Type 1 has only a confirm button, routed to ActionClickListener with code 2.
                findViewById(R.id.text).setOnClickListener(new ActionClickListener(this, 2));
                break;

            case 2:

                view = findViewById(R.id.wheel);
                ((WheelView) view).setTypeface(Typeface.DEFAULT, true);
                findViewById(R.id.cancel).setOnClickListener(new WheelClickListener(this, 0));
                findViewById(R.id.text).setOnClickListener(new WheelClickListener(this, 1));
                break;

            case 3:


                super.initViewsOld();
                view = findViewById(R.id.input);
                findViewById(R.id.submit).setOnClickListener(new ActionClickListener(this, 5));

                break;
            default:
                super.initViewsOld();
                view = findViewById(R.id.input);
                // Back clicks go to the dialog itself, which BaseDialog lets act as a
                // View.OnClickListener.
                findViewById(R.id.back).setOnClickListener(this);
                findViewById(R.id.cancel).setOnClickListener(new TextInputClickListener(this, 0));
                findViewById(R.id.submit).setOnClickListener(new TextInputClickListener(this, 1));
                break;
        }
    }

    /**
     * z is not read; this form only adds the FullScreenDialog style.
     */
    public MultiTypeDialog(Context context, int type, boolean z) {
        super(context, R.style.FullScreenDialog);
        this.type = type;
        setUpForType();
    }
}
