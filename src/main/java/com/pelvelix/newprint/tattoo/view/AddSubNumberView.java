/*
 * A number field between minus and plus buttons that keeps a float between minValue and maxValue.
 * Setup inflates a layout and passes this view to AddSubClickListener for both buttons. When the
 * value view is an EditText, it also passes this view to TattooClickListener for the optional
 * hide-keyboard view and to EditTextWatcher for the field. Every change goes through updateValue,
 * which clamps, rewrites the text, dims a button at either limit and calls the listener only when
 * asked.
 */
package com.pelvelix.newprint.tattoo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;


import app.tattoo.ai.TattooClickListener;
import canvas.AddSubClickListener;
import canvas.ValueChangeListener;
import canvas.ValueFormatter;
import text.EditTextWatcher;

public class AddSubNumberView extends LinearLayout {

    public static final String TAG = "AddSubNumberView";
    public float minValue = 1.0f;
    public float maxValue = 10f;
    public int scale = 1;                      //小数点位数
    public int textResId = 0;
    public float step = 0.1f;

    public ValueChangeListener countChangeListener;
    public ValueFormatter valueFormatter;

    public View plusButton;
    public View minusButton;

    public float currentValue = minValue;//当前值
    /**
     * Cleared only while updateText writes the field and set back afterwards, so anything reading
     * it during a text-change callback sees that write as false.
     */
    public boolean updatingText = true;
    public TextView valueText;


    public AddSubNumberView(Context context) {
        super(context);
        initAttributes(null);

    }

    public AddSubNumberView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }


    public final void initAttributes(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AddSubNumberView);

            textResId = ta.getResourceId(0, 0);
            minValue = ta.getFloat(2, 1f);
            maxValue = ta.getFloat(1, 10f);
            step = ta.getFloat(4, 0.1f);
            scale = ta.getInt(3, 1);
            // The minimum is read first, so the current value defaults to the XML minimum rather
            // than the field default.
            currentValue = ta.getFloat(5, minValue);

            ta.recycle();
        }

        //没有设置textResId，默认使用的布局
        if (textResId == 0) {
            textResId = R.layout.layout_add_sub_number_view;
        }
        setGravity(Gravity.CENTER);
        // The inflated layout must hold views with ids add, minus and number_text; without the
        // buttons, updateValue fails at setAlpha.
        LayoutInflater.from(getContext()).inflate(textResId, this, true);

        plusButton = findViewById(R.id.add);
        minusButton = findViewById(R.id.minus);
        valueText = findViewById(R.id.number_text);
        View hideKeyboard = findViewById(R.id.hide_keyboard);
        if (hideKeyboard != null && valueText instanceof EditText) {
            hideKeyboard.setOnClickListener(new TattooClickListener(this, 12));
        }

        // This runs before the listeners are attached and with changeFocus false, so setup never
        // calls the change listener.
        updateValue(currentValue, true, false);

        minusButton.setOnClickListener(new AddSubClickListener(this, 0));
        plusButton.setOnClickListener(new AddSubClickListener(this, 1));
        if (valueText instanceof EditText) {
            EditText valueEt = (EditText) valueText;
            // Leaving the field shows the value in force again, in the field's own format.
            valueEt.setOnFocusChangeListener((v, hasFocus) -> {
                if (!hasFocus) {
                    updateText(currentValue);
                }
            });
            valueEt.addTextChangedListener(new EditTextWatcher(this, valueEt, 1));
        }
    }


    public final void setValue(float value) {
        updateValue(value, true, false);
    }


    public final void updateValue(float value, boolean updateText, boolean changeFocus) {
        float oldValue = currentValue;

        if (value < minValue) {
            value = minValue;
        }

        // If minValue exceeds maxValue, the value ends at maxValue because the upper clamp runs
        // last.
        if (value > maxValue) {
            value = maxValue;
        }

        if (updateText) {
            updateText(value);
        }

        //更新增加或者减少按钮透明度
        if (value == minValue) {
            minusButton.setAlpha(0.5f);

        } else {
            minusButton.setAlpha(1f);
        }

        if (value == maxValue) {
            plusButton.setAlpha(0.5f);
        } else {
            plusButton.setAlpha(1f);
        }


        // The comparison uses the clamped value, so a clamp caused by setMaxValue or setMinValue
        // stores the new value but never reaches the listener, since those setters pass
        // changeFocus false.
        if (oldValue != value) {
            Log.d(TAG, "currentValue: " + currentValue);
            currentValue = value;

            if (changeFocus) {
                if (null != countChangeListener) {
                    countChangeListener.onValueChanged(value);
                }
            }
        }

    }


    //更新文本
    public final void updateText(float value) {
        updatingText = false;
        if (null != valueFormatter) {
            valueText.setText(valueFormatter.formatValue(value));
        } else {
            // With scale 1 the format is %.1f, so 3.14159 shows as 3.1; String.format here uses
            // the default locale, so the decimal mark follows it.
            String format = String.format("%%.%df", scale);
            String text = String.format(format, value);
            valueText.setText(text);
        }
        if (valueText instanceof EditText) {
            EditText editText = (EditText) valueText;
            // The cursor is moved to the end so typing continues after the rewritten value.
            editText.setSelection(editText.getText().toString().length());
        }
        updatingText = true;
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public float getMax() {
        return maxValue;
    }

    public float getMin() {
        return minValue;
    }

    public void setCountChangeListener(ValueChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        updateValue(currentValue, true, false);
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
        updateValue(currentValue, true, false);
    }


    public void setScale(int scale) {
        this.scale = scale;
        updateValue(currentValue, true, false);
    }

    public void setShowTextFormatter(ValueFormatter textFormatter) {
        // Takes effect at the next updateText; the current text is not rewritten.
        this.valueFormatter = textFormatter;
    }


    public void setStep(float step) {
        this.step = step;
        updateValue(currentValue, true, false);
    }
}
