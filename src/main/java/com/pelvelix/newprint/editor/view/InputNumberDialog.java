/*
 * Bottom dialog with four inputs, prefix, suffix, start and interval, that sends every edit to a
 * Callback: prefix and suffix as raw text, start and interval parsed to long. A field's onResult
 * hides its keyboard and dismisses the dialog. show(int) picks which field gets the keyboard,
 * setNumberData fills all four, and a touch outside every field hides the keyboard.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.util.SoftInputUtil;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;

public class InputNumberDialog extends BaseDialog {
    /**
     * May stay null; every handler checks it, so edits made before setCallback are dropped.
     */
    private Callback callback;

    /**
     * Fields are assigned in initViewsOld; dispatchTouchEvent, setNumberData and show(int) read
     * them, so those need it to have run.
     */
    private DrawableEditTextView etPrefix;
    private DrawableEditTextView etSuffix;
    private DrawableEditTextView etStart;
    private DrawableEditTextView etInterval;

    public InputNumberDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_input_number;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        etPrefix = findViewById(R.id.et_prefix);
        etSuffix = findViewById(R.id.et_suffix);
        etStart = findViewById(R.id.et_start);
        etInterval = findViewById(R.id.et_interval);

        // Prefix text is passed through unchanged, with no trimming or parsing.
        etPrefix.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String editText) {
                if (callback != null) {
                    callback.onPrefix(editText);
                }
            }

            @Override
            public void onResult(String editText) {
                SoftInputUtil.hideSoftInput(getContext(), etPrefix);
                dismiss();
            }

            @Override
            public void onClear(boolean empty) {

            }
        });

        etSuffix.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String editText) {
                if (callback != null) {
                    callback.onSuffix(editText);
                }
            }

            @Override
            public void onResult(String editText) {
                SoftInputUtil.hideSoftInput(getContext(), etSuffix);
                dismiss();
            }

            @Override
            public void onClear(boolean empty) {

            }
        });

        etStart.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String editText) {
                // Commas are stripped so grouped input such as "12,345" still parses as
                // 12345. Empty text, or text that still fails to parse (a lone
                // "-" or a value outside the long range), is reported as 0.
                editText = editText.replace(",", "");
                long data = 0;
                if (!TextUtils.isEmpty(editText)) {
                    try {
                        data = Long.parseLong(editText);
                    } catch (NumberFormatException e) {
                        // The failure is only logged; data keeps its initial 0.
                        e.printStackTrace();
                    }
                }
                if (callback != null) {
                    callback.onStart(data);
                }
            }

            @Override
            public void onResult(String editText) {
                SoftInputUtil.hideSoftInput(getContext(), etStart);
                dismiss();
            }

            @Override
            public void onClear(boolean empty) {

            }
        });

        etInterval.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String editText) {
                // Same comma stripping and zero fallback as the start field; e.g. "1,000" reports
                // 1000, while "10-" fails to parse and reports 0.
                editText = editText.replace(",", "");
                long data = 0;
                if (!TextUtils.isEmpty(editText)) {
                    try {
                        data = Long.parseLong(editText);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (callback != null) {
                    callback.onInterval(data);
                }
            }

            @Override
            public void onResult(String editText) {
                SoftInputUtil.hideSoftInput(getContext(), etInterval);
                dismiss();
            }

            @Override
            public void onClear(boolean empty) {

            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();

        //设置对话框的位置
        setGravity(Gravity.BOTTOM);
        //初始化状态，点击空白处关闭对话框
        setCanceledOnTouchOutside(true);
        //设置点击返回事件
        setCancelable(true);
    }

    /**
     * On each new touch the point is tested against the four fields in turn; only when it lies in
     * none of them is the keyboard hidden for all four.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect rect = new Rect();
            rect.set(etPrefix.getLeft(), etPrefix.getTop(), etPrefix.getRight(), etPrefix.getBottom());
            if (!rect.contains((int) event.getX(), (int) event.getY())) {
                rect.set(etSuffix.getLeft(), etSuffix.getTop(), etSuffix.getRight(), etSuffix.getBottom());
                if (!rect.contains((int) event.getX(), (int) event.getY())) {
                    rect.set(etStart.getLeft(), etStart.getTop(), etStart.getRight(), etStart.getBottom());
                    if (!rect.contains((int) event.getX(), (int) event.getY())) {
                        rect.set(etInterval.getLeft(), etInterval.getTop(), etInterval.getRight(), etInterval.getBottom());
                        if (!rect.contains((int) event.getX(), (int) event.getY())) {
                            SoftInputUtil.hideSoftInput(getContext(), etPrefix);
                            SoftInputUtil.hideSoftInput(getContext(), etSuffix);
                            SoftInputUtil.hideSoftInput(getContext(), etStart);
                            SoftInputUtil.hideSoftInput(getContext(), etInterval);
                        }
                    }
                }
            }
        }

        // The event is always passed on, so hiding the keyboard never swallows the touch and the
        // dialog still handles it, including an outside tap that cancels it.
        return super.dispatchTouchEvent(event);

    }

    /**
     * Numbers are written as plain digits without grouping separators, so the onInput
     * handlers can parse them back.
     */
    public void setNumberData(String prefix, String suffix, long start, long interval) {
        // MessageFormat with a single {0} returns the argument's text; a null prefix or suffix
        // therefore shows as "null".
        etPrefix.setText(MessageFormat.format("{0}", prefix));
        etSuffix.setText(MessageFormat.format("{0}", suffix));
        // E.g. start 12345 shows as "12345" and interval -5 as "-5", both of which Long.parseLong
        // accepts unchanged.
        etStart.setText(String.valueOf(start));
        etInterval.setText(String.valueOf(interval));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * type 0 focuses prefix, 1 suffix, 2 start, and any other value, negatives included, falls to
     * interval; the dialog is shown first so the field is on screen when the keyboard is
     * requested.
     */
    public void show(int type) {
        show();

        if (type == 0) {
            showViewSoftInput(etPrefix);
        } else if (type == 1) {
            showViewSoftInput(etSuffix);
        } else if (type == 2) {
            showViewSoftInput(etStart);
        } else {
            showViewSoftInput(etInterval);
        }
    }

    /**
     * Posts the request 100 ms later, letting the newly shown window settle before showSoftInput
     * runs; a null field is ignored.
     */
    private void showViewSoftInput(DrawableEditTextView editText) {
        if (editText != null) {
            editText.postDelayed(() -> showSoftInput(editText), 100);
        }
    }

    /**
     * One method per field; onStart and onInterval get the parsed long, not the text.
     */
    public interface Callback {
        void onPrefix(String txt);

        void onSuffix(String txt);

        void onStart(long txt);

        void onInterval(long txt);
    }
}
