/*
 * A labelled input row that inflates view_common_edit_i into itself and sets the title, hint,
 * input type and divider from XML attributes once, at construction; getContent then reads whatever
 * the user has typed.
 */
package com.pelvelix.newprint.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;

public class CommonEditIView extends ConstraintLayout {

    private View divider;

    /**
     * Kept as a field so getContent can read the current text long after initView has finished.
     */
    private EditText etContent;

    public CommonEditIView(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {

        // Each value is read by its position in the CommonEditIView styleable array, so reordering
        // that array changes which value each read returns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEditIView);
        CharSequence title = typedArray.getText(3);
        CharSequence hint = typedArray.getText(1);
        boolean isHideDevide = typedArray.getBoolean(0, false);
        boolean isNumInput = typedArray.getBoolean(2, false);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.view_common_edit_i, this);
        divider = view.findViewById(R.id.divider);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        etContent = view.findViewById(R.id.etContent);


        tvTitle.setText(title);
        etContent.setHint(hint);
        // The number flag gives a digits-only keyboard; without it the field takes plain text.
        if (isNumInput) {
            etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            etContent.setInputType(InputType.TYPE_CLASS_TEXT);
        }

        // GONE rather than INVISIBLE, so a hidden divider also gives up its layout space.
        divider.setVisibility(isHideDevide ? View.GONE : View.VISIBLE);
    }

    public CommonEditIView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommonEditIView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /**
     * 可能为空
     */
    public String getContent() {
        // An empty field gives an empty string here, not null.
        return etContent.getText().toString();
    }
}
