/*
 * Provides a panel of text-style controls: italic, bold and underline toggles, three alignment
 * buttons, a vertical/horizontal pair, a size seek bar with step buttons, and two steppers for
 * letter and line spacing. Each constructor runs init, which binds the controls from the inflated
 * layout and attaches their listeners. Clicks reach onClick, which updates a button's check state
 * and the matching field and, when the value changed, forwards it to the editor listener reached
 * through callback. The public setters push values in from outside so the controls show the
 * current style.
 */
package com.pelvelix.newprint.editor.view.newdialog;

import app.device.callbacks.ValueFormatter;

import app.evmevel.TaggedCallbackRouter;

import app.editor.style.TextEditorListener;
import app.editor.style.TextPanelCallbackAdapter;
import textstyle.TextStyleCallback;
import app.editor.style.TextStyleClickListener;
import app.editor.style.TextStyleSeekListener;

import android.content.Context;
import android.text.Layout.Alignment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.databinding.ViewNewTextStyleBinding;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

public class TextStyleView extends ConstraintLayout implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public DrawableTextView italicButton, boldButton, underlineButton, alignStartButton, alignCenterButton, alignEndButton, verticalButton, horizontalButton;
    public AutoSeekBar sizeSeekBar;
    /**
     * Starts null, so the first updateAlignment call always counts as a change and is forwarded.
     */
    public Alignment alignment;
    public boolean italic, bold, underline;
    public float letterSpace;
    /**
     * Line spacing in stepper units, twenty per unit of the float given to setTextLineSpace.
     */
    public int lineSpace;
    public int textSize;
    /**
     * True means vertical: updateRotation checks verticalButton for true and horizontalButton for
     * false.
     */
    public boolean rotation = false;
    /**
     * Whenever this is non-null it must be a TextPanelCallbackAdapter, because every forwarding
     * path casts it to that type and would throw ClassCastException otherwise.
     */
    public TextStyleCallback callback;
    public ViewNewTextStyleBinding binding = null;

    public boolean colorWhite = false;

    public TextStyleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TextStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor calls this, so binding and every control field are set by the end of
     * construction, and the other methods read them without null checks.
     */
    public final void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_new_text_style, this, true);

        italicButton = binding.styleButton5;
        boldButton = binding.styleButton4;
        underlineButton = binding.styleButton8;
        alignStartButton = binding.styleButton2;
        alignCenterButton = binding.styleButton1;
        alignEndButton = binding.styleButton3;
        verticalButton = binding.styleButton7;
        horizontalButton = binding.styleButton6;

        sizeSeekBar = binding.sizeSeekBar;

        // The style toggles and alignment buttons all share this view's onClick, which tells them
        // apart by view id.
        italicButton.setOnClickListener(this);
        boldButton.setOnClickListener(this);
        underlineButton.setOnClickListener(this);

        alignStartButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);
        alignEndButton.setOnClickListener(this);

        // These two are looked up by id rather than through the binding; onClick steps the size
        // seek bar down or up by one for them.
        findViewById(R.id.smallButton).setOnClickListener(this);
        findViewById(R.id.bigButton).setOnClickListener(this);

        sizeSeekBar.setShowProgressChangedListener(new ValueFormatter(12));
        sizeSeekBar.setListener(new TaggedCallbackRouter(this, 27));

        binding.rightStepper.setShowTextFormatter(new ValueFormatter(13));
        binding.rightStepper.setCountChangeListener(new TextStyleSeekListener(this, 0));

        binding.leftStepper.setShowTextFormatter(new ValueFormatter(14));
        binding.leftStepper.setCountChangeListener(new TextStyleSeekListener(this, 1));

        binding.firstStyleButton.setOnClickListener(new TextStyleClickListener(this, 0));

        // Paints the initial horizontal state without notifying; callback is still null at this
        // point anyway.
        updateRotation(rotation, false);
        verticalButton.setOnClickListener(new TextStyleClickListener(this, 2));
        horizontalButton.setOnClickListener(new TextStyleClickListener(this, 1));
    }

    /**
     * Sets check state and background on both buttons so exactly one shows as selected, a zero
     * resource clearing the other's background. setRotate is sent only when updateCallback is true
     * and both callback and its panel's listener exist.
     */
    public final void updateRotation(boolean vertical, boolean updateCallback) {
        verticalButton.setCheck(vertical);
        horizontalButton.setCheck(!vertical);
        if (vertical) {
            verticalButton.setBackgroundResource(R.drawable.bg_shape_item_bg);
            horizontalButton.setBackgroundResource(0);
        } else {
            verticalButton.setBackgroundResource(0);
            horizontalButton.setBackgroundResource(R.drawable.bg_shape_item_bg);
        }
        if (updateCallback && callback != null) {
            TextEditorListener listener = ((TextPanelCallbackAdapter) callback).panel.editorListener;
            if (listener != null) {
                listener.setRotate(vertical);
            }
        }
    }

    /**
     * Check marks are redrawn on every call, but the listener hears only a real change, so passing
     * the current alignment again sends nothing.
     */
    public final void updateAlignment(Alignment newAlignment) {
        alignStartButton.setCheck(newAlignment == Alignment.ALIGN_NORMAL);
        alignCenterButton.setCheck(newAlignment == Alignment.ALIGN_CENTER);
        alignEndButton.setCheck(newAlignment == Alignment.ALIGN_OPPOSITE);
        if (alignment != newAlignment) {
            alignment = newAlignment;
            if (callback != null) {
                TextEditorListener listener = ((TextPanelCallbackAdapter) callback).panel.editorListener;
                if (listener != null) {
                    listener.setAlignment(alignment);
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        // Each case is the id of the view its field holds (boldButton is tv_bold, italicButton
        // tv_skew, underlineButton tv_underline).
        switch (v.getId()) {
            case R.id.tv_align_center:
                updateAlignment(Alignment.ALIGN_CENTER);
                break;
            case R.id.tv_align_left:
                updateAlignment(Alignment.ALIGN_NORMAL);
                break;
            case R.id.tv_align_right:
                updateAlignment(Alignment.ALIGN_OPPOSITE);
                break;
            // Flips the button's own checked flag; the field is updated and forwarded only if it
            // differed from the new value, which brings button and field back in step.
            case R.id.tv_skew: {
                boolean b = !italicButton.checked;
                italicButton.setCheck(b);
                if (italic != b) {
                    italic = b;
                    if (callback != null) {
                        TextEditorListener listener = ((TextPanelCallbackAdapter) callback).panel.editorListener;
                        if (listener != null) {
                            listener.setItalic(b);
                        }
                    }
                }
            }
            break;
            case R.id.tv_bold: {
                boolean b = !boldButton.checked;
                boldButton.setCheck(b);
                if (bold != b) {
                    bold = b;
                    if (callback != null) {
                        TextEditorListener listener = ((TextPanelCallbackAdapter) callback).panel.editorListener;
                        if (listener != null) {
                            listener.setBold(b);
                        }
                    }
                }
            }
            break;
            case R.id.tv_underline: {
                boolean b = !underlineButton.checked;
                underlineButton.setCheck(b);
                if (underline != b) {
                    underline = b;
                    if (callback != null) {
                        TextEditorListener listener = ((TextPanelCallbackAdapter) callback).panel.editorListener;
                        if (listener != null) {
                            listener.setUnderline(b);
                        }
                    }
                }
            }
            break;
            case R.id.smallButton:
                // Moves the size down one step through the seek bar, as bigButton moves it up; no
                // range check is made here.
                sizeSeekBar.setProgress(sizeSeekBar.getProgress() - 1);
                break;
            case R.id.bigButton:
                sizeSeekBar.setProgress(sizeSeekBar.getProgress() + 1);
                break;
        }
    }

    public void setCallback(TextStyleCallback callback) {
        this.callback = callback;
    }

    /**
     * Changes only the field and the button's check; nothing is forwarded to the listener.
     */
    public void setColorWhite(boolean white) {
        this.colorWhite = white;
        binding.firstStyleButton.setCheck(white);
    }

    public void setTextLetterSpace(float value) {
        letterSpace = value;
        binding.leftStepper.updateValue(value, true, false);

        // a value compared with itself only differs when it is NaN
        if (letterSpace != letterSpace) {
            letterSpace = value;
            if (callback != null) {
                TextEditorListener listener = ((TextPanelCallbackAdapter) callback).panel.editorListener;
                if (listener != null) {
                    listener.setLetterSpace(value);
                }
            }
        }
    }

    public void setTextLineSpace(float value) {
        // Scales by 20 and rounds to the nearest int, so 1.5 becomes 30 and 1.23 becomes 25 (24.6
        // rounded).
        lineSpace = Math.round(value * 20);
        binding.rightStepper.updateValue(lineSpace, true, false);
    }

    /**
     * Passing false to updateRotation keeps a value synced from outside from being sent back as
     * setRotate.
     */
    public void setTextRotation(boolean v) {
        rotation = v;
        updateRotation(rotation, false);
    }

    public void setTextSize(int size) {
        textSize = size;
        sizeSeekBar.updateProgress(size, false);
    }
}
