/*
 * Compound view that inflates the number-style layout into itself and exposes four text fields:
 * prefix, suffix, start value and step. Each field gets its own NumberStyleClickListener, built
 * with this view and a fixed index from 0 to 3. The setters only write display text, and callback
 * is stored for other code to read.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.StyleTextView;

import java.text.MessageFormat;

/**
 * 序列编号样式
 */
public class NumberStyleView extends ConstraintLayout {

    public StyleTextView prefixView;
    public StyleTextView suffixView;
    public StyleTextView startView;
    public StyleTextView intervalView;
    public StyleSelectListener callback;

    public NumberStyleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NumberStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NumberStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor, so the child views exist before any setter is called.
     */
    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_edit_number_style, this);
        prefixView = findViewById(R.id.tv_prefix);
        suffixView = findViewById(R.id.tv_suffix);
        startView = findViewById(R.id.tv_start);
        intervalView = findViewById(R.id.tv_interval);

        // Indexes identify the tapped field: 0 prefix, 1 suffix, 2 start, 3 interval.
        prefixView.setOnClickListener(new NumberStyleClickListener(this,0));
        suffixView.setOnClickListener(new NumberStyleClickListener(this,1));
        startView.setOnClickListener(new NumberStyleClickListener(this,2));
        intervalView.setOnClickListener(new NumberStyleClickListener(this,3));
    }

    public void setCallback(StyleSelectListener callback) {
        this.callback = callback;
    }

    public void setInterval(long interval){
        // MessageFormat formats a long with the default locale's number format, so 12345 can
        // appear as 12,345.
        intervalView.setText(MessageFormat.format("{0}",interval));
    }

    public void setPrefix(String prefix){
        prefixView.setText(MessageFormat.format("{0}",prefix));
    }

    public void setStart(long start){
        startView.setText(MessageFormat.format("{0}",start));
    }

    public void setSuffix(String suffix){
        suffixView.setText(MessageFormat.format("{0}",suffix));
    }
}
