/*
 * A panel of text style controls: bold, italic and underline toggles, three alignment buttons, and
 * seek bars with minus and plus buttons for text size, line spacing and letter spacing. The fields
 * hold the last known state. Toggles and alignment changes compare against them and call the
 * callback only on a real change. The setters used by SheetPanel move the bars from a stored
 * value, and each bar's changes go to its own TextStyleSeekListener.
 */
package com.pelvelix.newprint.editor.view;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

/**
 * 文字
 */
public class TextStyleView extends ConstraintLayout implements View.OnClickListener {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Last known flags and alignment; toggles and setAlignment compare against these before
     * calling the callback.
     */
    public boolean italic, bold, underline;
    public Layout.Alignment alignment;
    /**
     * lineSpace holds the seek bar value, which is the multiplier times 20, not the multiplier
     * itself.
     */
    public int textSize, lineSpace;
    public float letterSpace;
    public TextStyleViewCallback callback;
    public DrawableTextView boldButton, italicButton, underlineButton;
    public DrawableTextView alignLeftButton, alignCenterButton, alignRightButton;
    public AutoSeekBar textSizeSeekBar, lineSpaceSeekBar, letterSpaceSeekBar;

    public TextStyleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TextStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_text_style, this);
        // Each button is bound to the id that onClick handles it under: italic to tv_bold, bold to
        // tv_underline, underline to tv_skew.
        italicButton = findViewById(R.id.tv_bold);
        boldButton = findViewById(R.id.tv_underline);
        underlineButton = findViewById(R.id.tv_skew);

        alignLeftButton = findViewById(R.id.tv_align_left);
        alignCenterButton = findViewById(R.id.tv_align_center);
        alignRightButton = findViewById(R.id.tv_align_right);

        textSizeSeekBar = findViewById(R.id.sb_text_size);
        letterSpaceSeekBar = findViewById(R.id.sb_letter_space);
        lineSpaceSeekBar = findViewById(R.id.sb_line_space);
        italicButton.setOnClickListener(this);
        boldButton.setOnClickListener(this);
        underlineButton.setOnClickListener(this);
        alignLeftButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);
        alignRightButton.setOnClickListener(this);

        // 字体大小
        findViewById(R.id.tv_text_size_reduce).setOnClickListener(this);
        findViewById(R.id.tv_text_size_add).setOnClickListener(this);
        // 字母间距
        findViewById(R.id.tv_letter_space_reduce).setOnClickListener(this);
        findViewById(R.id.tv_letter_space_add).setOnClickListener(this);
        // 行间距
        findViewById(R.id.tv_line_space_reduce).setOnClickListener(this);
        findViewById(R.id.tv_line_space_add).setOnClickListener(this);

        textSizeSeekBar.setShowProgressChangedListener(new app.editor.ProgressTextProvider(23));
        // Each bar gets its own TextStyleSeekListener, told apart by type: 0 for size, 1 for line
        // space, 2 for letter space.
        textSizeSeekBar.setListener(new TextStyleSeekListener(this, 0));

        lineSpaceSeekBar.setShowProgressChangedListener(new app.editor.ProgressTextProvider(24));
        lineSpaceSeekBar.setListener(new TextStyleSeekListener(this, 1));

        letterSpaceSeekBar.setShowProgressChangedListener(new app.editor.ProgressTextProvider(25));
        letterSpaceSeekBar.setListener(new TextStyleSeekListener(this, 2));
    }

    /**
     * Stores the size and moves the bar; no callback is called from here.
     */
    public void setTextSize(int size) {
        this.textSize = size;
        textSizeSeekBar.updateProgress(size, false);
    }

    /**
     * The bar takes an int, so the value is truncated for display: 2.7 is stored as 2.7 but the
     * bar shows 2.
     */
    public void setTextLetterSpace(float addition) {
        this.letterSpace = addition;
        letterSpaceSeekBar.updateProgress((int) addition, false);
        float space = this.letterSpace;
        if (space != space) {
            this.letterSpace = space;
            if (callback != null) {
                callback.setLetterSpacing(space);
            }
        }
    }

    /**
     * Example: 1.2 becomes 24, and 1.23 becomes round(24.6) = 25, so one bar step is 0.05 of the
     * multiplier.
     */
    public void setTextLineSpace(float multiplier) {
        lineSpace = Math.round(multiplier * 20.0F);
        lineSpaceSeekBar.updateProgress(lineSpace, false);
    }

    /**
     * The button checks are updated every time, but the callback is called only when the alignment
     * differs from the stored one, so repeating the current alignment is silent.
     */
    public final void setAlignment(Layout.Alignment alignment) {
        alignLeftButton.setCheck(alignment == Layout.Alignment.ALIGN_NORMAL);
        alignCenterButton.setCheck(alignment == Layout.Alignment.ALIGN_CENTER);
        alignRightButton.setCheck(alignment == Layout.Alignment.ALIGN_OPPOSITE);
        if (this.alignment != alignment) {
            this.alignment = alignment;
            if (callback != null) {
                callback.setAlignment(alignment);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            // align left
            case R.id.tv_align_left:
                this.setAlignment(Layout.Alignment.ALIGN_NORMAL);
                break;
            // align center
            case R.id.tv_align_center:
                this.setAlignment(Layout.Alignment.ALIGN_CENTER);
                break;
            // align right
            case R.id.tv_align_right:
                this.setAlignment(Layout.Alignment.ALIGN_OPPOSITE);
                break;
            // bold
            case R.id.tv_underline:
                // The new state is the reverse of the button's checked state, not of the field;
                // the callback is called only if it differs from bold.
                boolean b = !boldButton.checked;
                this.boldButton.setCheck(b);
                if (bold != b) {
                    bold = b;
                    if (callback != null) {
                        callback.setBold(b);
                    }
                }
                break;
            // italic
            case R.id.tv_bold:
                b = !italicButton.checked;
                this.italicButton.setCheck(b);
                if (italic != b) {
                    italic = b;
                    if (callback != null) {
                        callback.setItalic(b);
                    }
                }
                break;
            // underline
            case R.id.tv_skew:
                b = !this.underlineButton.checked;
                this.underlineButton.setCheck(b);
                if (underline != b) {
                    underline = b;
                    if (callback != null) {
                        callback.setUnderline(b);
                    }
                }
                break;
            // text size -
            case R.id.tv_text_size_reduce:
                // The minus and plus buttons move a bar one step through setProgress, not the
                // updateProgress used by the setters above.
                textSizeSeekBar.setProgress(textSizeSeekBar.getProgress() - 1);
                break;
            // text size +
            case R.id.tv_text_size_add:
                textSizeSeekBar.setProgress(textSizeSeekBar.getProgress() + 1);
                break;
            // letter space -
            case R.id.tv_letter_space_reduce:
                letterSpaceSeekBar.setProgress(letterSpaceSeekBar.getProgress() - 1);
                break;
            // letter space +
            case R.id.tv_letter_space_add:
                letterSpaceSeekBar.setProgress(letterSpaceSeekBar.getProgress() + 1);
                break;
            // line space -
            case R.id.tv_line_space_reduce:
                lineSpaceSeekBar.setProgress(lineSpaceSeekBar.getProgress() - 1);
                break;
            // line space +
            case R.id.tv_line_space_add:
                lineSpaceSeekBar.setProgress(lineSpaceSeekBar.getProgress() + 1);
                break;
            default:
                break;
        }
    }

    /**
     * Until a callback is set, changes only update the fields and the buttons.
     */
    public void setCallback(TextStyleViewCallback callback) {
        this.callback = callback;
    }
}
