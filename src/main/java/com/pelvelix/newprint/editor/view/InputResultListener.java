/*
 * Bridges the four input fields of a number-style MultiModeDialog to the TextStyleDialog reached
 * through the dialog's callback. index picks the field: 0 firstView, 1 secondView, 2 thirdView,
 * and any other value firstText. onResult hides the keyboard for that field and dismisses the
 * dialog. onTextEdited passes each edit to the style dialog's numberStyleView and to its listener:
 * a prefix, a suffix, a start number, or an interval.
 */
package com.pelvelix.newprint.editor.view;

import android.text.TextUtils;

import com.dorvivia.common.view.DrawableEditTextView;
import com.pelvelix.newprint.dialog.MultiModeDialog;

import app.imageview.EditFieldCallback;

public final class InputResultListener implements EditFieldCallback {
    public final int index;
    public final MultiModeDialog dialog;

    public InputResultListener(MultiModeDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    private final void handleToggleA(boolean a) {
    }

    private final void handleToggleB(boolean a) {
    }

    private final void handleToggleC(boolean a) {
    }

    private final void handleToggleD(boolean a) {
    }

    /**
     * Whatever the index, the dialog is dismissed once the keyboard for its field is hidden.
     */
    @Override
    public void onResult(String text) {
        switch (index) {
            case 0:
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((DrawableEditTextView) dialog.firstView);
                dialog.dismiss();
                break;
            case 1:
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((DrawableEditTextView) dialog.secondView);
                dialog.dismiss();
                break;
            case 2:
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((DrawableEditTextView) dialog.thirdView);
                dialog.dismiss();
                break;
            default:
                com.blankj.utilcode.util.KeyboardUtils.hideSoftInput((DrawableEditTextView) dialog.firstText);
                dialog.dismiss();
        }
    }

    @Override
    public void onTextEdited(String text) {
        switch (index) {
            case 0:
                // The dialog's callback must be a TextStyleCallbackForwarder. When it is null, the
                // edit is dropped.
                TextStyleCallbackForwarder callback = (TextStyleCallbackForwarder) dialog.callback;
                if (callback != null) {
                    TextStyleDialog dialog1 = callback.dialog;
                    // The edited text becomes the prefix, and the listener's setColor receives the
                    // same string.
                    dialog1.numberStyleView.setPrefix(text);
                    TextStyleListener listener = dialog1.listener;
                    if (listener != null) {
                        listener.setColor(text);
                    }
                }
                break;
            case 1:
                TextStyleCallbackForwarder callback1 = (TextStyleCallbackForwarder) dialog.callback;
                if (callback1 != null) {
                    TextStyleDialog dialog2 = callback1.dialog;
                    // The edited text becomes the suffix, and the listener's setFontName receives
                    // the same string.
                    dialog2.numberStyleView.setSuffix(text);
                    TextStyleListener listener1 = dialog2.listener;
                    if (listener1 != null) {
                        listener1.setFontName(text);
                    }
                }
                break;
            case 2:
                // Thousands separators are stripped first, so "1,250" becomes 1250.
                String startDigits = text.replace(",", "");
                long id = 0L;
                // Empty text, text with other non-digits such as "12a", or a value beyond the long
                // range leaves id at 0, with the parse error only printed. A leading minus parses,
                // so "-5" gives -5.
                if (!TextUtils.isEmpty(startDigits)) {
                    try {
                        id = Long.parseLong(startDigits);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                TextStyleCallbackForwarder callback2 = (TextStyleCallbackForwarder) dialog.callback;
                if (callback2 != null) {
                    TextStyleDialog dialog3 = callback2.dialog;
                    // The same parsed value goes to both the number style view and the listener's
                    // setStrokeId.
                    dialog3.numberStyleView.setStart(id);
                    TextStyleListener listener2 = dialog3.listener;
                    if (listener2 != null) {
                        listener2.setStrokeId(id);
                    }
                }
                break;
            default:
                // Parsed the same way as the start number, so "2,0" gives 20, and empty or bad
                // input gives 0.
                String intervalDigits = text.replace(",", "");
                long offset = 0L;
                if (!TextUtils.isEmpty(intervalDigits)) {
                    try {
                        offset = Long.parseLong(intervalDigits);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                TextStyleCallbackForwarder callback3 = (TextStyleCallbackForwarder) dialog.callback;
                if (callback3 != null) {
                    TextStyleDialog dialog4 = callback3.dialog;
                    // The interval goes to both the number style view and the listener's
                    // setShadowId.
                    dialog4.numberStyleView.setInterval(offset);
                    TextStyleListener listener3 = dialog4.listener;
                    if (listener3 != null) {
                        listener3.setShadowId(offset);
                    }
                }
        }
    }

    /**
     * The focus state is ignored for every index.
     */
    @Override
    public void onFocusedWithText(boolean focusedWithText) {
        switch (index) {
            case 0:
                break;
            default:
                break;
        }
    }
}
