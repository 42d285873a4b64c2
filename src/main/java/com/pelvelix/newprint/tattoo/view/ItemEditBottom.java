/*
 * A bottom-bar item that inflates a layout holding a background layout, a picture layout with a
 * normal and a selected icon, and a title label, and fills them from styled attributes. Selection
 * can be shown two ways. setHasSelected flips the icons' selected state and recolors the label.
 * setHasSelectedFilter selects the item itself and tints the normal icon with the label color.
 * setPicVisible shows one of the two layouts and hides the other.
 */
package com.pelvelix.newprint.tattoo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvelix.newprint.R;

public class ItemEditBottom extends FrameLayout {

    public LinearLayout backgroundLayout;
    public LinearLayout pictureLayout;
    public ImageView normalIcon;
    public ImageView selectedIcon;
    public TextView labelText;

    public ItemEditBottom(Context context) {
        super(context);
        initAttributes(context, null);

    }

    public ItemEditBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ItemEditBottom(Context context, AttributeSet attrs, int defStyleRes) {
        // defStyleRes is not passed on, so this behaves exactly like the two-argument constructor.
        this(context, attrs);
    }


    public final void initAttributes(Context context, AttributeSet attrs) {
        // Attribute indices: 0 is the normal icon, 1 the selected icon, 2 the title, 3 the title
        // color and 4 the background.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemEditBottom);

        Drawable picDrawable = ta.getDrawable(0);
        Drawable picSelectedDrawable = ta.getDrawable(1);
        Drawable background = ta.getDrawable(4);
        //默认为黑色
        int textColor = ta.getColor(3,
                0xFF000000);
        CharSequence text = ta.getText(2);

        //释放
        ta.recycle();
        // Passing this as the parent attaches the layout, so root is this view and the lookups
        // search its inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.item_edit_bottom, this);
        backgroundLayout = root.findViewById(R.id.layout_background);
        pictureLayout = root.findViewById(R.id.layout_pic);
        normalIcon = root.findViewById(R.id.ic_pic);
        selectedIcon = root.findViewById(R.id.ic_pic_selected);
        labelText = root.findViewById(R.id.tv_title);
        labelText.setText(text);
        labelText.setTextColor(textColor);

        backgroundLayout.setBackground(background);
        normalIcon.setImageDrawable(picDrawable);
        selectedIcon.setImageDrawable(picSelectedDrawable);

    }

    //是否选中改变图片和字体颜色
    public void setHasSelected(boolean selected) {
        int textColor;
        if (null != labelText) {
            // Selected gives colorThemeBlue, otherwise colorMidGray; setHasSelectedFilter uses the
            // same pair.
            textColor = getResources().getColor(selected ? R.color.colorThemeBlue : R.color.colorMidGray);
            labelText.setTextColor(textColor);
        }

        if (null != normalIcon) {
            normalIcon.setSelected(selected);
        }

        if (null != selectedIcon) {
            selectedIcon.setSelected(selected);
        }

    }

    public void setHasSelectedFilter(boolean selected) {
        setSelected(selected);
        int textColor = getResources().getColor(selected ? R.color.colorThemeBlue : R.color.colorMidGray);
        if (null !=labelText){
            labelText.setTextColor(textColor);
        }

        if (null != normalIcon) {
            // Only the normal icon is tinted; the selected icon keeps its drawable unchanged.
            normalIcon.setColorFilter(textColor);
        }
    }

    public void setLayoutBg(int bg) {
        if (null != backgroundLayout) {
            backgroundLayout.setBackgroundResource(bg);
        }
    }

    public void setPicVisible(boolean visible) {
        if (this.backgroundLayout != null && this.pictureLayout != null) {
            // true shows the background layout and hides the picture layout, false does the
            // reverse, and nothing changes if either view is missing.
            this.backgroundLayout.setVisibility(visible ? VISIBLE : GONE);
            this.pictureLayout.setVisibility(!visible ? VISIBLE : GONE);
        }
    }


}
