/*
 * An EditText that shows one compound drawable on a chosen side, swapping between a normal and a
 * checked drawable, and reports edits, focus and the search or done key to callbacks.
 * initAttributes reads sizes, padding, side, both drawables, the starting state and stroke weight
 * from XML. It also registers the view as its own text, focus and editor-action listener. Those
 * three listener methods forward to an EditFieldCallback set by setCallback, and a separate
 * FocusChangeCallback gets raw focus changes. setCheck and setDrawable both go through
 * setCheckDrawable, which sets bounds, padding and the side.
 */
package com.dorvivia.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.dorvivia.common.R;

import app.imageview.FocusChangeCallback;
import app.imageview.EditFieldCallback;

/**
 * 自定义EditText，可以方便的修改checked状态，从而隐藏掉图标
 */
public class DrawableEditTextView extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener, TextView.OnEditorActionListener {
    /**
     * Receives edit, focus-with-text and action-key events; while null, those events are dropped.
     */
    public EditFieldCallback callback;
    /**
     * Gets every focus change as a plain boolean, whether or not the field has text.
     */
    public FocusChangeCallback focusListener;
    // 未选中图标
    public Drawable drawable;
    // 选中图标
    public Drawable checkDrawable;
    /**
     * Explicit drawable size in pixels, used only when both width and height are above 0;
     * otherwise the drawable's intrinsic size applies.
     */
    public int drawableWidth = 0;
    public int drawableHeight = 0;
    /**
     * Gap between drawable and text, applied only while the field has text or a hint.
     */
    public int drawablePadding = 0;
    public float textWeight = 0;
    /**
     * Starting state read from XML and passed to setCheck once in initAttributes; setCheck itself
     * does not write this field.
     */
    public boolean checked = false;
    /**
     * Any value outside 0 to 3 removes all compound drawables.
     */
    public int location = 0;// 0 left  1 top  2 right  3 bottom

    public DrawableEditTextView(@NonNull Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DrawableEditTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DrawableEditTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * setCompoundDrawables draws each drawable at its own bounds, so bounds are set first. For
     * example db_width 24 px with db_height 0 falls back to the intrinsic size, because both must
     * be positive. Padding is decided from the text and hint at the moment of this call and is not
     * recomputed as the user types.
     */
    private void setCheckDrawable(Drawable checkDrawable) {
        if (checkDrawable != null) {
            if (drawableHeight > 0 && drawableWidth > 0) {
                checkDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
            } else {
                checkDrawable.setBounds(0, 0, checkDrawable.getIntrinsicWidth(), checkDrawable.getIntrinsicHeight());
            }
            if (TextUtils.isEmpty(getText()) && TextUtils.isEmpty(getHint())) {
                setCompoundDrawablePadding(0);
            } else {
                setCompoundDrawablePadding(drawablePadding);
            }
        } else {
            // A null drawable also drops the padding, so no empty gap is left beside the text.
            setCompoundDrawablePadding(0);
        }
        if (location == 0) {
            setCompoundDrawables(checkDrawable, null, null, null);
        } else if (location == 1) {
            setCompoundDrawables(null, checkDrawable, null, null);
        } else if (location == 2) {
            setCompoundDrawables(null, null, checkDrawable, null);
        } else if (location == 3) {
            setCompoundDrawables(null, null, null, checkDrawable);
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * * 当文本框文本改变的时候，调用该函数
     */
    @Override
    public final void afterTextChanged(Editable s) {
        // Fires on every edit, including a setText from code. onTextEdited gets the current text, or
        // "" when empty. onFocusedWithText gets true only while the view is focused and not empty.
        if (callback != null) {
            String str = s.toString();
            callback.onTextEdited(TextUtils.isEmpty(str) ? "" : str);
            callback.onFocusedWithText(isFocused() && (!TextUtils.isEmpty(s.toString())));
        }
    }

    /**
     * Runs once from each constructor. With no attributes every field keeps its default, so
     * setCheck(false) clears the compound drawables and sets padding to 0.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DrawableEditTextView);
            drawableWidth = attributes.getDimensionPixelSize(R.styleable.DrawableEditTextView_db_width, 0);
            drawableHeight = attributes.getDimensionPixelSize(R.styleable.DrawableEditTextView_db_height, 0);
            drawablePadding = attributes.getDimensionPixelSize(R.styleable.DrawableEditTextView_android_drawablePadding, 0);
            location = attributes.getInt(R.styleable.DrawableEditTextView_db_location, 0);
            drawable = attributes.getDrawable(R.styleable.DrawableEditTextView_android_drawable);
            checkDrawable = attributes.getDrawable(R.styleable.DrawableEditTextView_check_drawable);
            checked = attributes.getBoolean(R.styleable.DrawableEditTextView_android_checked, false);
            textWeight = attributes.getFloat(R.styleable.DrawableEditTextView_textWeight, 0);
            // Recycling hands the array back to the system, so every read must come before it.
            attributes.recycle();
        }
        setCheck(checked);

        // FILL_AND_STROKE outlines each glyph with the stroke on top of the fill, so a larger
        // textWeight gives bolder text.
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(textWeight);

        // These registrations are what make afterTextChanged, onFocusChange and onEditorAction
        // run. A later call to View's own setOnFocusChangeListener would replace this focus
        // listener; the FocusChangeCallback overload below only stores a field.
        addTextChangedListener(this);
        setOnFocusChangeListener(this);
        setOnEditorActionListener(this);
    }

    /**
     * Not used; afterTextChanged reports the finished text.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // clearFocus runs first, so onFocusChange reports onFocusedWithText(false) before onResult gets
        // the text. It returns true only when a callback took the action; otherwise the IME keeps
        // its default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            clearFocus();
            if (callback != null) {
                String str = getText().toString();
                callback.onResult(TextUtils.isEmpty(str) ? "" : str);
                return true;
            }
        }
        // Other actions, such as next or go, also return false here.
        return false;
    }

    /**
     * Gaining focus with text gives onFocusedWithText(true); losing focus always gives false.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (callback != null) {
            callback.onFocusedWithText(hasFocus && (!TextUtils.isEmpty(getText().toString())));
        }
        // Called after the text callback, with the bare focus state.
        if (focusListener != null) {
            focusListener.onFocusChanged(hasFocus);
        }
    }

    /**
     * 设置监听回调
     */
    /**
     * The same three events under the names the dialogs use: onInput on every edit, onResult on
     * the action key, onClear with whether the field is focused and non-empty.
     */
    public interface Callback extends EditFieldCallback {
        /**
         * Receives each edit's text, forwarded from onTextEdited; empty text arrives as an empty
         * string.
         */
        void onInput(String text);

        void onClear(boolean clear);

        @Override
        default void onTextEdited(String text) {
            // These default bridges let an implementer write onInput and onClear instead of the
            // EditFieldCallback names; onResult is inherited from EditFieldCallback unchanged.
            onInput(text);
        }

        @Override
        default void onFocusedWithText(boolean clear) {
            onClear(clear);
        }
    }

    /**
     * Replaces any earlier callback; null stops all three events. A Callback fits here because it
     * is an EditFieldCallback.
     */
    public void setCallback(EditFieldCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置状态
     */
    public void setCheck(boolean check) {
        setSelected(check);
        setCheckDrawable(check ? this.checkDrawable : drawable);
    }

    /**
     * Stores and shows the new normal drawable at once, even while the view is selected; a later
     * setCheck(true) switches back to checkDrawable.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        setCheckDrawable(drawable);
    }

    /**
     * An overload distinct from View's setOnFocusChangeListener: it only stores the callback that
     * onFocusChange calls, so the view keeps receiving focus events itself.
     */
    public void setOnFocusChangeListener(FocusChangeCallback focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * 设置描边宽度
     */
    public void setTextWeight(float textWeight) {
        this.textWeight = textWeight;
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(this.textWeight);
        invalidate();
    }
}
