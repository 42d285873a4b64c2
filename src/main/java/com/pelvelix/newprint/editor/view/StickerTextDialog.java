/*
 * Dialog for editing a text or table sticker, with panels for text input, table style, text style,
 * fonts and alignment. Each child view forwards its edits to the one Callback given through
 * setCallback, and edits made while no callback is set are dropped. show and showNoAlign rebuild
 * the tab labels from isTable and hasInput, and setTabSelect maps a tab position to a panel using
 * the same flags, so the label order and the mapping must agree. Selecting the input tab focuses
 * the text field and raises the soft keyboard, while other tabs and closing hide it.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.text.Layout;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.util.KeyboardUtils;
import com.dorvivia.api.bean.TextFont;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerTextDialog extends BaseStickerDialog {

    private TextStyleView textStyleView;
    private ConstraintLayout bgTextFont;
    private SheetStyleView sheetStyleView;
    private TextFontView textFontView;
    private Callback callback;
    private InputTextView inputTextView;
    /**
     * Whether a sheet tab follows the input tab; set by show and showNoAlign and read by
     * setTabSelect.
     */
    private boolean isTable = false;
    /**
     * Whether the first tab is text input; it starts true, so position 0 means input until a show
     * method says otherwise.
     */
    private boolean hasInput = true;

    public StickerTextDialog(Context context) {
        super(context);
    }


    /**
     * Current tab labels; null until getTabs runs, and setTabSelect does nothing while it is null.
     */
    private String[] tabs;

    @Override
    public String[] getTabs(Context context) {
        // The initial labels are only type and font; show and showNoAlign compare their own list
        // against this array and replace it when it differs.
        tabs = new String[2];
        tabs[0] = getContext().getResources().getString(R.string.txt_type);
        tabs[1] = getContext().getResources().getString(R.string.txt_font);
        return tabs;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        // Child views are looked up once here; setters such as setTextSize use them without a null
        // check, so they must run after this method.
        textStyleView = findViewById(R.id.view_text_style);

        bgTextFont = findViewById(R.id.bg_text_font);

        sheetStyleView = findViewById(R.id.view_sheet_style);
        textFontView = findViewById(R.id.text_font);
        inputTextView = findViewById(R.id.view_input_text);

        // Font choices go straight to the callback; loading start and end are ignored here.
        textFontView.setCallback(new TextFontView.Callback() {
            @Override
            public void onClick(TextFont textFont) {
                // Every forwarder below checks the callback first, so changes made before
                // setCallback are lost rather than queued.
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.onTextFont(textFont);
                }

            }

            @Override
            public void onLoadingStart() {

            }

            @Override
            public void onLoadingEnd() {

            }
        });

        textStyleView.setCallback(new TextStyleView.Callback() {
            @Override
            public void setTextBold(boolean textBold) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setTextBold(textBold);
                }
            }

            @Override
            public void setTextUnderline(boolean textUnderline) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setTextUnderline(textUnderline);
                }
            }

            @Override
            public void setTextSkew(boolean textSkew) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setTextSkew(textSkew);
                }
            }

            @Override
            public void setTextAlignment(Layout.Alignment alignment) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setTextAlignment(alignment);
                }
            }

            @Override
            public void setTextSize(int textSize) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setTextSize(textSize);
                }
            }

            @Override
            public void setTextLineSize(float scale) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setTextLineSize(scale);
                }
            }

            @Override
            public void setTextLetterSize(float scale) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setTextLetterSize(scale);
                }
            }
        });

        sheetStyleView.setCallback(new SheetStyleView.Callback() {

            @Override
            public void setTableLineSize(float lineSize) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setTableLineSize(lineSize);
                }
            }


            @Override
            public void setTableExtraSize(int row, int col) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setTableExtraSize(row, col);
                }
            }

            @Override
            public void setCheckType(boolean checkChild) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setCheckType(checkChild);
                }
            }

            @Override
            public void setMerge(boolean merge) {
                if (StickerTextDialog.this.callback != null) {
                    StickerTextDialog.this.callback.setMerge(merge);
                }
            }
        });

        inputTextView.setCallback(new InputTextView.Callback() {
            @Override
            public boolean onInput(String text) {
                if (callback != null) {
                    callback.onInputText(text);
                }
                // Always accepts the text, whether or not a callback is set.
                return true;
            }

            @Override
            public void onDone() {
                // Moves to the tab after input, which is sheet for tables and type otherwise; with
                // isTable true the labels begin input, sheet, type, so index 1 is sheet.
                setTabSelected(1);
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
    }


    /**
     * 设置tab选中监听
     *
     * @param position
     */
    @Override
    public void onTabSelected(int position) {
        // Only tab 0 with an input tab present brings up the keyboard; every other case hides it,
        // so leaving the input tab closes the keyboard.
        if (hasInput && position == 0) {
            inputTextView.focusInput();
            KeyboardUtils.showSoftInput(inputTextView);
        } else {
            KeyboardUtils.hideSoftInput(inputTextView);
        }
        setTabSelect(position);
    }

    @Override
    public void onClose() {
        // Hides the keyboard before dismissing so it does not stay up after the dialog is gone.
        KeyboardUtils.hideSoftInput(inputTextView);
        dismiss();
    }

    public void show(boolean isTable) {
        // Always includes an input tab and leaves the current tab selection as it is.
        show(isTable, true, false);
    }

    public void show(boolean isTable, boolean hasInput, boolean showInput) {
        this.isTable = isTable;
        this.hasInput = hasInput;
        // Enables the align panel, which is why this variant adds an align label at the end.
        setAlignView(true);

        // Labels run input, sheet, type, font, align, with the first two optional; isTable true
        // and hasInput false gives sheet, type, font, align, the positions setTabSelect expects
        // for that case.
        List<String> strings = new ArrayList<>();
        if (hasInput) {
            strings.add(getContext().getResources().getString(R.string.txt_input));
        }
        if (isTable) {
            strings.add(getContext().getResources().getString(R.string.txt_sheet));
        }
        strings.add(getContext().getResources().getString(R.string.txt_type));
        strings.add(getContext().getResources().getString(R.string.txt_font));
        strings.add(getContext().getResources().getString(R.string.txt_align));

        // Labels are replaced only when they change. An identical list keeps the current labels.
        if (!Arrays.equals(tabs, strings.toArray(new String[0]))) {
            tabs = strings.toArray(new String[0]);
            setTabText(tabs);
        }
        // showInput jumps to tab 0 only when tab 0 is the input tab; otherwise the current
        // selection stays.
        if (showInput && hasInput) {
            setTabSelected(0);
        }
        show();
        // Checked after show(); if the input tab is current, focus and keyboard are requested 200
        // ms later through the input view's message queue.
        if (hasInput && getTabIndex() == 0) {
            inputTextView.postDelayed(() -> {
                inputTextView.focusInput();
                KeyboardUtils.showSoftInput(inputTextView);
            }, 200);

        }
    }

    public void showNoAlign(boolean isTable) {
        showNoAlign(isTable, true);
    }

    /**
     * Like the three-argument show, but with no align label and no setAlignView call; it has no
     * showInput flag, so the selected tab is left as is.
     */
    public void showNoAlign(boolean isTable, boolean hasInput) {
        this.isTable = isTable;
        this.hasInput = hasInput;
        List<String> strings = new ArrayList<>();
        if (hasInput) {
            strings.add(getContext().getResources().getString(R.string.txt_input));
        }
        if (isTable) {
            strings.add(getContext().getResources().getString(R.string.txt_sheet));
        }
        strings.add(getContext().getResources().getString(R.string.txt_type));
        strings.add(getContext().getResources().getString(R.string.txt_font));

        if (!Arrays.equals(tabs, strings.toArray(new String[0]))) {
            tabs = strings.toArray(new String[0]);
            setTabText(tabs);
        }
        show();
        if (hasInput && getTabIndex() == 0) {
            inputTextView.postDelayed(() -> {
                inputTextView.focusInput();
                KeyboardUtils.showSoftInput(inputTextView);
            }, 200);

        }
    }

    @Override
    public void show() {
        // The font panel's onResume runs on every show, including both show variants, before the
        // base dialog appears.
        textFontView.onResume();
        super.show();

    }

    public void setTextFont(int fontId) {
        textFontView.setSelectTextFontId(fontId);
    }

    public void setFontActionListener(TextFontView.ActionListener actionListener) {
        textFontView.setActionListener(actionListener);
    }

    public void setTextStyle(boolean bold, boolean textUnderline, boolean textSkew, Layout.Alignment alignment) {
        textStyleView.setTextStyle(bold, textUnderline, textSkew, alignment);
    }

    public void setText(String text) {
        if (inputTextView != null) {
            // Same as the two-argument form with textChangeListen true; does nothing before
            // initViewsOld has found the input view.
            inputTextView.setText(text, true);
        }

    }

    public void setText(String text, boolean textChangeListen) {
        if (inputTextView != null) {
            inputTextView.setText(text, textChangeListen);
        }

    }

    public void setTextSize(int textSize) {
        textStyleView.setTextSize(textSize);
    }

    public void setTextLineSpace(float lineSpace) {
        textStyleView.setTextLineSpace(lineSpace);
    }

    public void setTextLetterSpace(float letterSpace) {
        textStyleView.setTextLetterSpace(letterSpace);
    }


    public interface Callback extends StickerAlignView.Callback {
        void onTextFont(TextFont font);

        void setTextBold(boolean textBold);

        void setTextUnderline(boolean textUnderline);

        void setTextSkew(boolean textSkew);

        void setTextAlignment(Layout.Alignment alignment);

        /**
         * 设置文字大小
         */
        void setTextSize(int textSize);

        /**
         * 设置文字行距
         */
        void setTextLineSize(float lineSize);

        /**
         * 设置文字字距
         */
        void setTextLetterSize(float letterSize);

        /**
         * 设置表格边线粗细
         */
        void setTableLineSize(float size);

        /**
         * 设置表格 多余的 行 列
         */
        void setTableExtraSize(int row, int col);

        /**
         * 设置当前表格选中方式
         */
        void setCheckType(boolean checkChild);

        /**
         * 设置当前表格选中是否合并
         */
        void setMerge(boolean merge);

        /**
         * Default no-op, so implementers that ignore typed text need not override it.
         */
        default void onInputText(String text) {

        }
    }

    public void setCallback(Callback callback) {
        // The same listener also goes to the align panel, since Callback extends its callback
        // type.
        setStickerAlignViewCallback(callback);
        this.callback = callback;
    }

    private void setTabSelect(int position) {
        // Nothing is toggled before any labels exist.
        if (tabs == null) {
            return;
        }
        // Four layouts follow from hasInput and isTable; panels not chosen use GONE, and the align
        // panel takes the last position or is hidden when the dialog has none.
        if (hasInput) {
            //输入
            if (isTable) {
                //表格
                inputTextView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                sheetStyleView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                textStyleView.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                bgTextFont.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                if (hasAlignView()) {
                    showStickerAlignViewUseGone(position == 4);
                } else {
                    onStickerAlignViewUnSelectGone();
                }
            } else {
                //非表格
                inputTextView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                sheetStyleView.setVisibility(View.GONE);
                textStyleView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                bgTextFont.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                if (hasAlignView()) {
                    showStickerAlignViewUseGone(position == 3);
                } else {
                    onStickerAlignViewUnSelectGone();
                }
            }

        } else {//无输入
            if (isTable) {
                //表格
                inputTextView.setVisibility(View.GONE);
                sheetStyleView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                textStyleView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                bgTextFont.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                if (hasAlignView()) {
                    showStickerAlignViewUseGone(position == 3);
                } else {
                    onStickerAlignViewUnSelectGone();
                }
            } else {
                //非表格
                inputTextView.setVisibility(View.GONE);
                sheetStyleView.setVisibility(View.GONE);
                textStyleView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                bgTextFont.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                if (hasAlignView()) {
                    showStickerAlignViewUseGone(position == 2);
                } else {
                    onStickerAlignViewUnSelectGone();
                }
            }
        }


    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sticker_text;
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    public void setTableLineSize(float scale) {
        // Expects initViewsOld to have set sheetStyleView, as this call has no null check.
        sheetStyleView.setTableLineSize(scale);

    }

    public void setTableItemCheck(boolean checkType, boolean merge) {
        // Ignored until the sheet view has been found.
        if (sheetStyleView != null) {
            sheetStyleView.setCheckType(checkType, merge);
        }
    }
}
