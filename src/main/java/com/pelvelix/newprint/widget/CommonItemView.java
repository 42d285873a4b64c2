/*
 * A settings-style list row that inflates view_common_item into itself. At construction it fills
 * the icon, title, right-hand text, arrow and divider from XML attributes. Afterwards callers can
 * change only the right-hand text and the divider visibility, through the two setters.
 */
package com.pelvelix.newprint.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;

public class CommonItemView extends ConstraintLayout {

    private View divider;

    /**
     * Kept as a field, like divider and ivIcon, so it can be changed after inflation; the title
     * and arrow views are local to initView and cannot be reached later.
     */
    private TextView tvRightText;

    private ImageView ivIcon;

    public CommonItemView(Context context) {
        super(context);
        initView(context, null);
    }

    
    private void initView(Context context, AttributeSet attrs) {

        // Values are read by position in the CommonItemView styleable array; both flags default to
        // false, so the arrow and divider show unless an attribute hides them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        Drawable iconSrc = typedArray.getDrawable(2);
        CharSequence title = typedArray.getText(5);
        CharSequence rightText = typedArray.getText(3);
        boolean isHideArrow = typedArray.getBoolean(1, false);
        boolean isHideDevide = typedArray.getBoolean(0, false);
        typedArray.recycle();

        View view = LayoutInflater.from(context).inflate(R.layout.view_common_item, this);
        ImageView tvArrow = view.findViewById(R.id.tvArrow);
        divider = view.findViewById(R.id.divider);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvRightText = view.findViewById(R.id.tvRightText);
        ivIcon = view.findViewById(R.id.ivIcon);


        tvTitle.setText(title);
        tvRightText.setText(rightText);
        tvArrow.setVisibility(isHideArrow ? View.GONE : View.VISIBLE);
        divider.setVisibility(isHideDevide ? View.GONE : View.VISIBLE);
        // With no icon attribute the drawable is null, which leaves the image view empty.
        ivIcon.setImageDrawable(iconSrc);
    }

    /**
     * Passing true hides the divider with GONE, so it takes no space; passing false shows it
     * again.
     */
    public void setDevideGone(boolean value) {
        divider.setVisibility(value ? View.GONE : View.VISIBLE);
    }

    public void setRightText(String rightText) {
        tvRightText.setText(rightText);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }
}
