/*
 * Bottom-anchored, cancelable dialog with a title and one text field, laid out from
 * label_4_inputframe. initViewsOld looks up the views, applies the stored input type and asks for
 * the soft keyboard shortly after. The setters below act on the field it found, so they only work
 * once it has run.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;


import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.ActionClickListener;

import app.popup.BaseDialog;

public final class BottomInputDialog extends BaseDialog {

    /**
     * Codes accepted by setInputType; any other code falls back to plain text.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_NUMBER = 2;
    public static final int TYPE_NUMBER_DECIMAL = 3;


    public EditText editText;
    public TextView titleView;


    /**
     * Set once to TYPE_TEXT by the constructor and applied in initViewsOld.
     */
    public final int inputType;
    public BottomInputCallback resultCallback;

    public BottomInputDialog(Context context) {
        super(context);
        inputType = TYPE_TEXT;
    }


    public final void setInputText(String str) {
        editText.setText(str);
        // Moves the cursor to the end of the new text, e.g. after "12.5" the caret sits at index
        // 4.
        editText.setSelection(editText.getText().toString().length());
    }


    public final void setInputType(int type) {
        switch (type) {
            default:
            case TYPE_TEXT://文本
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TYPE_NUMBER://数字
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case TYPE_NUMBER_DECIMAL://数字 && 小数
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
        }
    }


    public final void applyLengthFilter() {
        // Replaces any filters already on the field with a six-character cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }


    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        editText = findViewById(R.id.editText1);
        titleView = findViewById(R.id.title1);
        setInputType(inputType);
        titleView.setOnClickListener(new ActionClickListener(this, 4));
        // Posted with a 100 ms delay instead of called at once, so the keyboard request follows
        // the dialog's window coming up.
        editText.postDelayed(() -> showSoftInput(editText), 100);
        setOnDismissListener(new DialogDismissListener(this, 0));
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.label_4_inputframe;
    }
}
