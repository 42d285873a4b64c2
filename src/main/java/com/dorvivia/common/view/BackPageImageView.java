/*
 * An AppCompatImageView that installs a ViewClickListener, built from the view itself and the
 * fixed argument 12, as its click listener in each of its three constructors. Instances created in
 * code or inflated from XML therefore get the same click handling.
 */
package com.dorvivia.common.view;

import app.click.ViewClickListener;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class BackPageImageView extends AppCompatImageView {

    public BackPageImageView(@NonNull Context context) {
        super(context);
        setOnClickListener(new ViewClickListener(this, 12));
    }

    public BackPageImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ViewClickListener(this, 12));
    }

    public BackPageImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new ViewClickListener(this, 12));
    }
}
