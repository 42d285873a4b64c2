/*
 * Binds each String of the data list to an editable row styled from this adapter's public fields,
 * so changing a field and re-binding restyles every row. applyStyle copies the same fields onto
 * sharedEditView, which must be set first. Each bind swaps the view's old TextWatcher and touch
 * listener for new ones. postRefresh queues a TextAdapterTask on the main-thread handler, and
 * joinText joins the rows back into one string.
 */
package com.pelvelix.newprint.text.adapter;

import app.callback.CallbackAdapter;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.dorvivia.common.view.DrawableEditTextView;

import text.EditTextWatcher;
import text.TextAdapterTask;
import text.TextEditTouchListener;
import text.TextItemClickListener;

public class TextEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Bound to the main looper, so tasks posted by postRefresh run on the UI thread after the
     * current message.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public CallbackAdapter callback;

    public DrawableEditTextView sharedEditView;
    public Typeface typeface;
    public int width;
    public int height;
    public int textSize = 22;
    public int gravity = Gravity.LEFT;
    public boolean underline = false;
    public boolean bold = false;
    public boolean skew = false;
    /**
     * A value of 0 or less means no stored caret, and the focused row then puts its cursor at the
     * end.
     */
    public int cursorPosition = -1;
    public int focusPosition;
    public float lineSpacing = 0.0f;
    public float letterSpacing = 0.0f;
    public static final int DEFAULT_VALUE = 0;

    public TextEditAdapter() {
        super(R.layout.adapter_text_edit);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.adapter_text_index_view, "" + (helper.getBindingAdapterPosition() + 1));
        DrawableEditTextView textView = helper.getView(R.id.text_core_view);
        // The remove button is hidden only when this is the sole row, so the last row cannot be
        // removed.
        helper.setGone(R.id.adapter_text_remove_view, getItemCount() == 1 && getItemPosition(item) == 0);
        // The tag holds the watcher from this view's last bind; removing it keeps one watcher per
        // view instead of adding another on every re-bind.
        if (textView.getTag() instanceof TextWatcher) {
            textView.removeTextChangedListener((TextWatcher) textView.getTag());
            textView.setOnTouchListener(null);
        }
        // 属性刷新
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        params.width = this.width;
        params.height = this.height;
        textView.setLayoutParams(params);
        textView.setLineSpacing(DEFAULT_VALUE, 1.0f);
        textView.setTextSize(textSize);
        textView.getPaint().setUnderlineText(underline);
        // A negative skew leans glyphs to the right; 0 draws them upright.
        textView.getPaint().setTextSkewX(skew ? -0.5f : 0.0f);
        textView.setTextWeight(bold ? 2 : 0);
        textView.setLineSpacing(lineSpacing, 1.0f);
        textView.setLetterSpacing(letterSpacing);
        // When the view already has a typeface, its style bits are kept and only the family
        // changes.
        if (textView.getTypeface() == null) {
            textView.setTypeface(typeface);
        } else {
            textView.setTypeface(typeface, textView.getTypeface().getStyle());
        }
        textView.setGravity(this.gravity);
        // 内容刷新
        if (item != null) {
            textView.setText(item);
            // Only the focused row uses cursorPosition, clamped to the text: cursorPosition 8 on
            // "hello" gives 5; other rows put the cursor at the end.
            if (helper.getBindingAdapterPosition() == focusPosition) {
                if (cursorPosition > 0) {
                    textView.setSelection(Math.min(cursorPosition, item.length()));
                } else {
                    textView.setSelection(item.length());
                }
            } else {
                textView.setSelection(item.length());
            }
        }
        // 注册触摸事件和文本监听
        textView.setOnTouchListener(new TextEditTouchListener(this, item));
        EditTextWatcher watcher = new EditTextWatcher(this, textView, 0);
        textView.addTextChangedListener(watcher);
        textView.setTag(watcher);

        helper.getView(R.id.adapter_text_remove_view).setOnClickListener(new TextItemClickListener(this, item, 0));
        helper.getView(R.id.adapter_text_plus_view).setOnClickListener(new TextItemClickListener(this, item, 1));
    }

    /**
     * Rows are joined with no separator, so "ab" and "cd" give "abcd"; a null row appends "null".
     */
    public final String joinText() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < getData().size(); i++) {
            builder.append(getData().get(i));
        }
        return builder.toString();
    }

    // Copies the current style onto the shared edit view.
    public final void applyStyle() {
        sharedEditView.setTextSize(this.textSize);
        sharedEditView.getPaint().setUnderlineText(this.underline);
        sharedEditView.getPaint().setTextSkewX(this.skew ? -0.5f : 0.0f);
        sharedEditView.setTextWeight(bold ? 2 : 0);
        sharedEditView.setGravity(this.gravity);
        sharedEditView.setLineSpacing(lineSpacing, 1.0f);
        sharedEditView.setLetterSpacing(letterSpacing);
        if (sharedEditView.getTypeface() == null) {
            sharedEditView.setTypeface(typeface);
        } else {
            sharedEditView.setTypeface(typeface, sharedEditView.getTypeface().getStyle());
        }
    }

    public final void setTextSize(int textSize) {
        this.textSize = textSize;
        // With no rows only the field changes and later binds pick it up; with rows, a refresh
        // with null text and no removal is posted.
        if (getData().size() > 0) {
            postRefresh(0, 0, null);
        }
    }

    /**
     * The task runs later on the main thread, so the data is unchanged when this returns.
     */
    public final synchronized void postRefresh(int start, int removeCount, String text) {
        handler.post(new TextAdapterTask(this, text, start, removeCount));
    }
}
