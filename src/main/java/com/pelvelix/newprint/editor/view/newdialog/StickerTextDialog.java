/*
 * Drives the text sticker dialog, whose tabs switch between an input box, a table sheet panel, a
 * style panel, a font panel and, optionally, the base dialog's align view. show and showNoAlign
 * rebuild the tab labels for one of four layouts: table or plain text, each with or without align.
 * isTable then tells setTabSelect which panel each position means. Child view callbacks are
 * relayed to one Callback, which also gets align events via the base class, while public setters
 * push current values down. The soft keyboard is shown on the input tab and hidden when leaving it
 * or closing.
 */
package com.pelvelix.newprint.editor.view.newdialog;

import android.content.Context;
import android.text.Layout;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.editor.view.BaseStickerDialog;
import com.pelvelix.newprint.editor.view.InputTextView;
import com.pelvelix.newprint.editor.view.SheetStyleView;
import com.pelvelix.newprint.editor.view.StickerAlignView;
import com.pelvelix.newprint.editor.view.TextFontView;
import com.pelvelix.newprint.tattoo.util.KeyboardUtils;
import com.dorvivia.api.bean.TextFont;

public class StickerTextDialog extends BaseStickerDialog {
    /**
     * Current tab labels. Their length and contents identify the active layout and let show and
     * showNoAlign skip rebuilding when nothing has changed.
     */
    private String[] tabs;

    private TextStyleView textStyleView;
    private ConstraintLayout bgTextFont;
    private SheetStyleView sheetStyleView;
    private TextFontView textFontView;
    private InputTextView inputTextView;

    /**
     * Set by show or showNoAlign; it decides whether position 1 means the sheet panel or the style
     * panel.
     */
    private boolean isTable = false;
    private Callback callback;

    public StickerTextDialog(Context context) {
        super(context);
    }

    @Override
    public String[] getTabs(Context context) {
        // Starts with two labels. The first show or showNoAlign call sees a length of 2, which
        // matches none of its layouts, so it replaces them.
        tabs = new String[2];
        tabs[0] = getContext().getResources().getString(R.string.txt_type);
        tabs[1] = getContext().getResources().getString(R.string.txt_font);
        return tabs;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        textStyleView = findViewById(R.id.view_text_style);
        bgTextFont = findViewById(R.id.bg_text_font);
        sheetStyleView = findViewById(R.id.view_sheet_style);
        textFontView = findViewById(R.id.text_font);
        inputTextView = findViewById(R.id.view_input_text);

        // Only font picks are forwarded; loading start and end are ignored here.
        textFontView.setCallback(new TextFontView.Callback() {
            @Override
            public void onClick(TextFont textFont) {
                if (callback != null) {
                    callback.onTextFont(textFont);
                }
            }

            @Override
            public void onLoadingStart() {

            }

            @Override
            public void onLoadingEnd() {

            }
        });
        // Each style change passes straight through to the callback, with setWhite mapped to
        // setColorWhite.
        textStyleView.setCallback(new TextStyleView.Callback() {
            @Override
            public void setTextBold(boolean isBold) {
                if (callback != null) {
                    callback.setTextBold(isBold);
                }
            }

            @Override
            public void setTextUnderline(boolean isUnderline) {
                if (callback != null) {
                    callback.setTextUnderline(isUnderline);
                }
            }

            @Override
            public void setTextSkew(boolean isSkew) {
                if (callback != null) {
                    callback.setTextSkew(isSkew);
                }
            }

            @Override
            public void setTextAlignment(Layout.Alignment alignment) {
                if (callback != null) {
                    callback.setTextAlignment(alignment);
                }
            }

            @Override
            public void setTextSize(int textSize) {
                if (callback != null) {
                    callback.setTextSize(textSize);
                }
            }

            @Override
            public void setTextLineSize(float lineSize) {
                if (callback != null) {
                    callback.setTextLineSize(lineSize);
                }
            }

            @Override
            public void setTextLetterSize(float letterSize) {
                if (callback != null) {
                    callback.setTextLetterSize(letterSize);
                }
            }

            @Override
            public void setWhite(boolean isWhite) {
                if (callback != null) {
                    callback.setColorWhite(isWhite);
                }
            }

            @Override
            public void setTextDirectionVertical(boolean vertical) {
                if (callback != null) {
                    callback.setTextDirectionVertical(vertical);
                }
            }
        });

        sheetStyleView.setCallback(new SheetStyleView.Callback() {
            @Override
            public void setTableLineSize(float size) {
                if (callback != null) {
                    callback.setTableLineSize(size);
                }
            }

            @Override
            public void setTableExtraSize(int extraRow, int extraColumn) {
                if (callback != null) {
                    callback.setTableExtraSize(extraRow, extraColumn);
                }
            }

            @Override
            public void setCheckType(boolean isSingleCheck) {
                if (callback != null) {
                    callback.setCheckType(isSingleCheck);
                }
            }

            @Override
            public void setMerge(boolean isMerge) {
                if (callback != null) {
                    callback.setMerge(isMerge);
                }
            }
        });

        // onInput reports the text and always returns true. onDone jumps to tab 1, which is the
        // sheet panel for a table and the style panel otherwise.
        inputTextView.setCallback(new InputTextView.Callback() {
            @Override
            public boolean onInput(String text) {
                if (callback != null) {
                    callback.onInputText(text);
                }
                return true;
            }

            @Override
            public void onDone() {
                setTabSelected(1);
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
    }

    @Override
    public void onTabSelected(int position) {
        // Tab 0 is the input tab in every layout built by show and showNoAlign. Selecting it
        // focuses the box and raises the keyboard, and any other tab hides the keyboard.
        if (position == 0) {
            inputTextView.focusInput();
            KeyboardUtils.showSoftInput(inputTextView);
        } else {
            KeyboardUtils.hideSoftInput(inputTextView);
        }
        setTabSelect(position);
    }

    @Override
    public void onClose() {
        // Hides the keyboard before dismissing, matching the hide done when leaving the input tab.
        KeyboardUtils.hideSoftInput(inputTextView);
        dismiss();
    }

    public void show(boolean isTable, boolean showText) {
        // With the align tab, a table gets input, sheet, type, font and align (5 tabs), and plain
        // text drops sheet (4 tabs). Labels are rebuilt and pushed only when the current count
        // or layout differs.
        setAlignView(true);
        this.isTable = isTable;
        if (isTable && (tabs == null || tabs.length != 5)) {
            tabs = new String[5];
            tabs[0] = getContext().getResources().getString(R.string.txt_input);
            tabs[1] = getContext().getResources().getString(R.string.txt_sheet);
            tabs[2] = getContext().getResources().getString(R.string.txt_type);
            tabs[3] = getContext().getResources().getString(R.string.txt_font);
            tabs[4] = getContext().getResources().getString(R.string.txt_align);
            setTabText(tabs);
        } else if (!isTable && (tabs == null || tabs.length != 4
                || !getContext().getResources().getString(R.string.txt_align).equals(tabs[3]))) {
            // The label check is needed because showNoAlign's table layout also has four labels.
            // Without it, switching from that layout would keep the sheet tab and leave out align.
            tabs = new String[4];
            tabs[0] = getContext().getResources().getString(R.string.txt_input);
            tabs[1] = getContext().getResources().getString(R.string.txt_type);
            tabs[2] = getContext().getResources().getString(R.string.txt_font);
            tabs[3] = getContext().getResources().getString(R.string.txt_align);
            setTabText(tabs);
        }
        // When showText is false, the previously selected tab is kept.
        if (showText) {
            setTabSelected(0);
        }
        show();
        // The request is posted to the input view's queue, so focus and keyboard are requested
        // after show() has returned. It is skipped when another tab is current.
        if (getTabIndex() == 0) {
            inputTextView.postDelayed(() -> {
                inputTextView.focusInput();
                KeyboardUtils.showSoftInput(inputTextView);
            }, 200);
        }
    }

    /**
     * Same flow as show, but without the align tab. A table gets input, sheet, type and font (4
     * tabs), and plain text gets input, type and font (3 tabs). There is no showText flag, so the
     * current tab is kept.
     */
    public void showNoAlign(boolean isTable) {
        setAlignView(false);
        this.isTable = isTable;
        if (isTable && (tabs == null || tabs.length != 4
                || !getContext().getResources().getString(R.string.txt_sheet).equals(tabs[1]))) {
            // Checking tabs[1] for the sheet label tells this layout apart from show's four-tab
            // plain text layout, which has type in that slot.
            tabs = new String[4];
            tabs[0] = getContext().getResources().getString(R.string.txt_input);
            tabs[1] = getContext().getResources().getString(R.string.txt_sheet);
            tabs[2] = getContext().getResources().getString(R.string.txt_type);
            tabs[3] = getContext().getResources().getString(R.string.txt_font);
            setTabText(tabs);
        } else if (!isTable && (tabs == null || tabs.length != 3)) {
            tabs = new String[3];
            tabs[0] = getContext().getResources().getString(R.string.txt_input);
            tabs[1] = getContext().getResources().getString(R.string.txt_type);
            tabs[2] = getContext().getResources().getString(R.string.txt_font);
            setTabText(tabs);
        }
        show();
        if (getTabIndex() == 0) {
            inputTextView.postDelayed(() -> {
                inputTextView.focusInput();
                KeyboardUtils.showSoftInput(inputTextView);
            }, 200);
        }
    }

    @Override
    public void show() {
        // Both show variants pass through here, so the font view's onResume runs before every base
        // show.
        textFontView.onResume();
        super.show();
    }

    public void setTextFont(int typeface) {
        textFontView.setSelectTextFontId(typeface);
    }

    public void setFontActionListener(TextFontView.ActionListener actionListener) {
        textFontView.setActionListener(actionListener);
    }

    public void setColorWhite(boolean isWhite) {
        textStyleView.setColorWhite(isWhite);
    }

    public void setTextStyle(boolean bold, boolean underline, boolean skew, Layout.Alignment alignment) {
        textStyleView.setTextStyle(bold, underline, skew, alignment);
    }

    /**
     * Null-guarded because inputTextView is only found in initViewsOld. This overload passes true
     * for the text-watch flag.
     */
    public void setText(String text) {
        if (inputTextView != null) {
            inputTextView.setText(text, true);
        }
    }

    public void setText(String text, boolean useTextWatch) {
        if (inputTextView != null) {
            inputTextView.setText(text, useTextWatch);
        }
    }

    public void setTextSize(int size) {
        textStyleView.setTextSize(size);
    }

    public void setTextLineSpace(float size) {
        textStyleView.setTextLineSpace(size);
    }

    public void setTextRotation(boolean vertical) {
        textStyleView.setTextRotation(vertical);
    }

    public void setTextLetterSpace(float size) {
        textStyleView.setTextLetterSpace(size);
    }

    public void setTableLineSize(float size) {
        sheetStyleView.setTableLineSize(size);
    }

    /**
     * For a table, position 3 shows bgTextFont and 4 shows the align view. For plain text, the
     * sheet panel stays GONE and every later panel moves down one, so 2 is font and 3 is align.
     * With null tabs, nothing changes.
     */
    private void setTabSelect(int position) {
        if (tabs == null) {
            return;
        }
        if (isTable) {
            // Panels here use GONE, so only the selected one takes space in the layout.
            inputTextView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            sheetStyleView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            textStyleView.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            bgTextFont.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
            if (hasAlignView()) {
                showStickerAlignViewUseGone(position == 4);
            }
        } else {
            inputTextView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            sheetStyleView.setVisibility(View.GONE);
            textStyleView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            bgTextFont.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
            if (hasAlignView()) {
                showStickerAlignViewUseGone(position == 3);
            }
        }
    }

    public void setCallback(Callback callback) {
        // The same object is registered for align events in the base dialog and for text events
        // here.
        super.setStickerAlignViewCallback(callback);
        this.callback = callback;
    }

    public void setTableItemCheck(boolean isCheckItem, boolean canMerge) {
        // Null-guarded because sheetStyleView is set only in initViewsOld.
        if (sheetStyleView != null) {
            sheetStyleView.setCheckType(isCheckItem, canMerge);
        }
    }

    public interface Callback extends StickerAlignView.Callback {
        void onTextFont(TextFont textFont);

        void setTextBold(boolean isBold);

        void setTextUnderline(boolean isUnderline);

        void setTextSkew(boolean isSkew);

        void setTextAlignment(Layout.Alignment alignment);

        void setTextSize(int textSize);

        void setTextLineSize(float lineSize);

        void setTextLetterSize(float letterSize);

        /**
         * Has an empty default, so implementers may ignore vertical direction changes.
         */
        default void setTextDirectionVertical(boolean vertical) {
        }

        void setTableLineSize(float size);

        void setTableExtraSize(int extraRow, int extraColumn);

        void setCheckType(boolean isSingleCheck);

        void setMerge(boolean isMerge);

        void setColorWhite(boolean isWhite);

        void onInputText(String text);
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sticker_new_text;
    }
}
