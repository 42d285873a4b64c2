/*
 * Toggle-and-value panel for image-processing options held in public static fields, so the
 * settings outlive any one dialog instance and can be read anywhere in the process. initViews
 * copies the statics into the views and wires each toggle to flip its flag at once. The three
 * numeric fields are written back only when confirm parses all of them, and then the callback is
 * notified and the dialog closes. dismiss also clears focus from the number fields. setGravity1
 * sizes and positions the window itself and applies a light dim.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.math.BigDecimal;

public class DebugDialog extends BaseDialog {

    /**
     * Flags change the moment their toggle is tapped, while the double values change only on a
     * successful confirm.
     */
    public static boolean preSharpen = false;
    /**
     * preSharpenValue1 and preSharpenValue2 are edited together in one field, written as
     * "value1,value2".
     */
    public static double preSharpenValue1 = 2;
    public static double preSharpenValue2 = 0.5f;
    public static boolean nextSharpen = false;
    public static boolean doFilter = false;
    public static boolean resize = false;
    public static boolean boldLine = false;
    public static boolean contrast = false;
    public static double contrastValue = 1.2f;

    public static boolean zoomin = false;
    public static double zoominValue = 1.5f;

    private DrawableTextView tv_pre_sharpen, tv_next_sharpen, tv_do_filter, tv_resize, tv_bold_line, tv_contrast, tv_zoom_in;
    private DrawableEditTextView tv_pre_sharpen_value, tv_contrast_value, tv_zoom_in_value;

    private Callback callback;

    public DebugDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        setGravity1(Gravity.BOTTOM);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tv_pre_sharpen = findViewById(R.id.tv_pre_sharpen);
        tv_next_sharpen = findViewById(R.id.tv_next_sharpen);
        tv_resize = findViewById(R.id.tv_resize);
        tv_bold_line = findViewById(R.id.tv_bold_line);
        tv_pre_sharpen_value = findViewById(R.id.tv_pre_sharpen_value);
        tv_contrast_value = findViewById(R.id.tv_contrast_value);
        tv_zoom_in_value = findViewById(R.id.tv_zoom_in_value);
        tv_contrast = findViewById(R.id.tv_contrast);
        tv_do_filter = findViewById(R.id.tv_do_filter);
        tv_zoom_in = findViewById(R.id.tv_zoom_in);

        tv_pre_sharpen.setCheck(preSharpen);
        // Each toggle flips its static and shows the new state in one step; closing the dialog
        // without confirming does not undo it.
        tv_pre_sharpen.setOnClickListener(v -> tv_pre_sharpen.setCheck(preSharpen = !preSharpen));
        tv_next_sharpen.setCheck(nextSharpen);
        tv_next_sharpen.setOnClickListener(v -> tv_next_sharpen.setCheck(nextSharpen = !nextSharpen));
        tv_do_filter.setCheck(doFilter);
        tv_do_filter.setOnClickListener(v -> tv_do_filter.setCheck(doFilter = !doFilter));
        tv_resize.setCheck(resize);
        tv_resize.setOnClickListener(v -> tv_resize.setCheck(resize = !resize));
        tv_bold_line.setCheck(boldLine);
        tv_bold_line.setOnClickListener(v -> tv_bold_line.setCheck(boldLine = !boldLine));
        tv_contrast.setCheck(contrast);
        tv_contrast.setOnClickListener(v -> tv_contrast.setCheck(contrast = !contrast));
        tv_zoom_in.setCheck(zoomin);
        tv_zoom_in.setOnClickListener(v -> tv_zoom_in.setCheck(zoomin = !zoomin));

        // With the defaults this shows "2.0,0.5", because a double concatenated into a string
        // always carries a decimal part.
        tv_pre_sharpen_value.setText(preSharpenValue1 + "," + preSharpenValue2);
        tv_contrast_value.setText(new BigDecimal("" + contrastValue).toString());
        tv_zoom_in_value.setText(new BigDecimal("" + zoominValue).toString());


        tv_zoom_in_value.clearFocus();

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {


            // The text must split into exactly two parts. "3,0.8" gives 3.0 and 0.8, while "3" or
            // "1,2,3" keeps both old values and raises no error.
            String[] ss = tv_pre_sharpen_value.getText().toString().trim().split(",");
            double value1 = preSharpenValue1, value2 = preSharpenValue2, contrastNew, zoominNew;
            try {
                if (ss != null && ss.length == 2) {
                    value1 = Double.parseDouble(ss[0]);
                    value2 = Double.parseDouble(ss[1]);
                }
                // Each field must hold text that Double.parseDouble accepts. Otherwise the handler
                // returns without changing any value and without calling the callback or dismiss.
                contrastNew = Double.parseDouble(tv_contrast_value.getText().toString().trim());
                zoominNew = Double.parseDouble(tv_zoom_in_value.getText().toString().trim());
            } catch (NumberFormatException e) {
                return;
            }
            // The statics are assigned only after every parse has succeeded, so a bad entry in any
            // field leaves all four values unchanged.
            preSharpenValue1 = value1;
            preSharpenValue2 = value2;
            contrastValue = contrastNew;
            zoominValue = zoominNew;
            if (callback != null)
                callback.onConfirm();
            dismiss();
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (tv_pre_sharpen_value != null)
            tv_pre_sharpen_value.clearFocus();
        if (tv_contrast_value != null)
            tv_contrast_value.clearFocus();
        if (tv_zoom_in_value != null)
            tv_zoom_in_value.clearFocus();
    }

    public BaseDialog setGravity1(int gravity) {
        // Full width and content height.
        return setGravity1(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, gravity);
    }

    public BaseDialog setGravity1(int width, int height, int gravity) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = width;
        params.height = height;
        // Almost no dimming behind the window.
        params.dimAmount = 0.05f;

        if (canTouchOutSide()) {
            try {
                // This assignment replaces the whole flag set with FLAG_NOT_TOUCH_MODAL, which
                // lets touches outside the window pass to whatever lies behind it.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        window.setAttributes(params);
        return this;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_debug_test;
    }

    public interface Callback {

        void onConfirm();
    }
}
