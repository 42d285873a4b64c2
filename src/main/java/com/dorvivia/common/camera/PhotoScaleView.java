/*
 * An AppCompatImageView that adds no behaviour beyond the three standard view constructors, which
 * let it be inflated from layouts or built in code.
 */
package com.dorvivia.common.camera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoScaleView extends AppCompatImageView {
    public PhotoScaleView(@NonNull Context context) {
        super(context);
    }

    public PhotoScaleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoScaleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
