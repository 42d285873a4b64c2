/*
 * Shows a titled text input row and inflates its own layout in every constructor. Setup wires a
 * click listener on the title and a text watcher on the field. focusEditText schedules a delayed
 * action on the field. The callback and the enabled and defaultUseTextWatch flags are only stored
 * here.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.StyleTextView;
import app.print.task.FieldTextWatcher;

/**
 * InputTextView is a LinearLayout that provides a title and an input field.
 * This view handles its own layout inflation.
 */
public class InputTextView extends LinearLayout {

    public StyleTextView titleView;
    public DrawableEditTextView editText;
    public boolean enabled = true;

    public InputTextCallback callback;
    public boolean defaultUseTextWatch = true;

    public InputTextView(Context context) {
        super(context);
        initViews();
    }


    public InputTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public InputTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void focusEditText() {
        // Does nothing until initViews has found the field. The action is posted to the field's
        // message queue and runs 300 ms later, after the current layout pass.
        if (editText != null) {
            editText.postDelayed(new DelayedRunnable(this, 1), 300L);
        }
    }


    public final void initViews() {
        // Inflate the layout for this view, attaching it to this ViewGroup.
        LayoutInflater.from(getContext())
                .inflate(R.layout.layout_com_input_text_view, this, true);

        titleView = findViewById(R.id.input_title);
        editText = findViewById(R.id.input_text);

        titleView.setOnClickListener(new ActionClickListener(this, 0));

        editText.addTextChangedListener(new FieldTextWatcher(this, 5));
    }

    /**
     * Only stores the flag; nothing in this class reads it.
     */
    public void setDefaultUseTextWatch(boolean value) {
        defaultUseTextWatch = value;
    }


    public void setCallback(InputTextCallback callback) {
        this.callback = callback;
    }
}
