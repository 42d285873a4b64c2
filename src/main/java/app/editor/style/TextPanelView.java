/*
 * Text-editing dialog that switches between input, optional table, style, font and align pages on
 * its tabs. The sub-views report through TextPanelCallbackAdapter instances that all forward to
 * editorListener, which setChangeListener derives from a TextStyleListener. showTabs picks the
 * four- or five-tab layout, and extendedTabs decides how onTabChanged maps tab indexes to pages.
 * The set methods push editor state back into the sub-views.
 */
package app.editor.style;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.editor.view.BaseEditorDialog;
import com.pelvelix.newprint.editor.view.InputTextView;
import com.pelvelix.newprint.editor.view.SheetStyleView;
import com.pelvelix.newprint.editor.view.TextFontView;
import com.pelvelix.newprint.editor.view.TextStyleListener;
import com.pelvelix.newprint.editor.view.newdialog.TextStyleView;
import textstyle.TextStyleCallback;
import com.pelvelix.newprint.tattoo.util.DisplayUtils;
import com.google.android.material.tabs.TabLayout;

import app.dispatch.RunnableDispatcher;
import app.evmevel.TextStyleEditorBridge;

public final class TextPanelView extends BaseEditorDialog {
    public InputTextView inputView;
    public ConstraintLayout extraLayout;
    public SheetStyleView sheetView;
    public TextFontView fontView;
    /**
     * True for the five-tab layout with the table page; showTabs sets it and onTabChanged reads
     * it.
     */
    public boolean extendedTabs = false;
    public TextStyleView styleView;
    /**
     * Tab labels currently on the bar. Their count, 4 or 5 after showTabs, tells showTabs whether
     * the bar needs new labels, and null makes onTabChanged skip switching pages.
     */
    public String[] tabTexts;
    /**
     * Derived from changeListener and replaced along with it; it is the only target the adapters
     * forward to.
     */
    public TextEditorListener editorListener;
    private TextStyleListener changeListener;

    public TextPanelView(Context context) {
        super(context);
    }

    public TextStyleListener getChangeListener() {
        return this.changeListener;
    }

    /** The half-inch editors take the dialog's edits as text style changes. */
    public void setChangeListener(TextStyleListener listener) {
        this.changeListener = listener;
        // A null listener clears both fields, so adapter calls are then dropped; otherwise each
        // call wraps the listener in a new TextStyleEditorBridge.
        this.editorListener = listener == null ? null : new TextStyleEditorBridge(listener);
    }

    @Override
    public final boolean canTouchOutSide() {
        return true;
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_sticker_new_text;
    }

    @Override
    public final String[] getTabTexts() {
        // These two labels stay in tabTexts until showTabs replaces them with four or five.
        this.tabTexts = new String[]{getContext().getResources().getString(R.string.text_tab_style), getContext().getResources().getString(R.string.text_tab_font)};
        return this.tabTexts;
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        this.styleView = findViewById(R.id.view_text_style);
        this.extraLayout = findViewById(R.id.bg_text_font);
        this.sheetView = findViewById(R.id.view_sheet_style);
        this.fontView = findViewById(R.id.text_font);
        this.inputView = findViewById(R.id.view_input_text);
        // Each sub-view gets its own adapter, but all of them point back to this dialog and so
        // share editorListener.
        this.fontView.setCallback(new TextPanelCallbackAdapter(this));
        this.styleView.setCallback(new TextPanelCallbackAdapter(this));
        this.sheetView.setCallback(new TextPanelCallbackAdapter(this));
        this.inputView.setCallback(new TextPanelCallbackAdapter(this));
    }

    @Override
    public final void onTabChanged(int tab) {
        int extraVisibility = 8;
        if (tab == 0) {
            // Only the input tab focuses the text box and shows the keyboard; every other tab
            // hides it.
            this.inputView.focusEditText();
            DisplayUtils.showKeyboard(this.inputView);
        } else {
            DisplayUtils.hideKeyboard(this.inputView);
        }
        // Until tabTexts is set, the keyboard still changes but no page is shown or hidden.
        if (this.tabTexts != null) {
            // extended layout adds the sheet tab at index 1
            if (this.extendedTabs) {
                // Extended order: 0 input, 1 table sheet, 2 style, 3 font, 4 align.
                this.inputView.setVisibility(tab == 0 ? 0 : 8);
                this.sheetView.setVisibility(tab == 1 ? 0 : 8);
                this.styleView.setVisibility(tab == 2 ? 0 : 8);
                this.extraLayout.setVisibility(tab == 3 ? 0 : 8);
                if (this.attached) {
                    setAlignGone(tab == 4);
                    return;
                }
                return;
            }
            // The standard order has no table page, so the sheet stays gone and the rest move down
            // by one: 0 input, 1 style, 2 font, 3 align. Example: tab 2 shows only the font
            // layout.
            this.inputView.setVisibility(tab == 0 ? 0 : 8);
            this.sheetView.setVisibility(View.GONE);
            this.styleView.setVisibility(tab == 1 ? 0 : 8);
            ConstraintLayout constraintLayout = this.extraLayout;
            if (tab == 2) {
                extraVisibility = 0;
            }
            constraintLayout.setVisibility(extraVisibility);
            if (this.attached) {
                setAlignGone(tab == 3);
            }
        }
    }

    public final void selectFont(int fontId) {
        this.fontView.setSelectTextFontId(fontId);
    }

    public final void setFontSize(int size) {
        this.styleView.setTextSize(size);
    }

    public final void setInputText(String text) {
        InputTextView inputTextView = this.inputView;
        if (inputTextView != null) {
            EditText editText = inputTextView.editText;
            if (editText != null) {
                // enabled is cleared while setText runs and then set to defaultUseTextWatch, so
                // afterwards it holds that default rather than the value it had before the call.
                inputTextView.enabled = false;
                editText.setText(text);
                inputTextView.enabled = inputTextView.defaultUseTextWatch;
                // The caret moves to the end of the new text. text must not be null, because its
                // length is read.
                inputTextView.editText.setSelection(text.length());
            }
        }
    }

    public final void setLetterSpace(float space) {
        this.styleView.setTextLetterSpace(space);
    }

    public final void setLineSpace(float space) {
        this.styleView.setTextLineSpace(space);
    }

    public final void setStyle(boolean isBold, boolean isItalic, boolean isUnderline, Layout.Alignment alignment) {
        // The flags are written straight onto the style view; then each button is checked to match
        // and the alignment is applied.
        TextStyleView textStyleView = this.styleView;
        textStyleView.bold = isBold;
        textStyleView.italic = isItalic;
        textStyleView.underline = isUnderline;
        textStyleView.alignment = alignment;
        textStyleView.boldButton.setCheck(isBold);
        if (textStyleView.bold != isBold) {
            textStyleView.bold = isBold;
            TextStyleCallback callback = textStyleView.callback;
            if (callback != null) {
                TextEditorListener textEditorListener = ((TextPanelCallbackAdapter) callback).panel.editorListener;
                if (textEditorListener != null) {
                    textEditorListener.setBold(isBold);
                }
            }
        }
        boolean italic = textStyleView.italic;
        textStyleView.italicButton.setCheck(italic);
        if (textStyleView.italic != italic) {
            textStyleView.italic = italic;
            TextStyleCallback callback = textStyleView.callback;
            if (callback != null) {
                TextEditorListener textEditorListener = ((TextPanelCallbackAdapter) callback).panel.editorListener;
                if (textEditorListener != null) {
                    textEditorListener.setItalic(italic);
                }
            }
        }
        boolean underline = textStyleView.underline;
        textStyleView.underlineButton.setCheck(underline);
        if (textStyleView.underline != underline) {
            textStyleView.underline = underline;
            TextStyleCallback callback = textStyleView.callback;
            if (callback != null) {
                TextEditorListener textEditorListener = ((TextPanelCallbackAdapter) callback).panel.editorListener;
                if (textEditorListener != null) {
                    textEditorListener.setUnderline(underline);
                }
            }
        }
        textStyleView.updateAlignment(textStyleView.alignment);
    }

    @Override
    public final void show() {
        TextFontView textFontView = this.fontView;
        // Fonts for the font view's selected tab are loaded before the dialog appears; with no tab
        // layout, the dialog shows without loading.
        TabLayout fontTabs = textFontView.tabLayout;
        if (fontTabs != null) {
            textFontView.loadFontsForTab(fontTabs.getSelectedTabPosition());
        }
        super.show();
    }

    public final void showTabs(boolean extended, boolean selectInputTab) {
        attachAlignView();
        // extendedTabs is set before the labels change, so any onTabChanged raised by the tab bar
        // reads the new page order.
        this.extendedTabs = extended;
        if (extended) {
            // Labels are rebuilt only when the count differs, so calling again in the same mode
            // keeps the existing bar.
            if (this.tabTexts == null || this.tabTexts.length != 5) {
                this.tabTexts = new String[]{getContext().getResources().getString(R.string.text_tab_input), getContext().getResources().getString(R.string.text_tab_table), getContext().getResources().getString(R.string.text_tab_style), getContext().getResources().getString(R.string.text_tab_font), getContext().getResources().getString(R.string.txt_align)};
                this.tabLayout.setTabText(this.tabTexts);
            }
        } else if (this.tabTexts == null || this.tabTexts.length != 4) {
            this.tabTexts = new String[]{getContext().getResources().getString(R.string.text_tab_input), getContext().getResources().getString(R.string.text_tab_style), getContext().getResources().getString(R.string.text_tab_font), getContext().getResources().getString(R.string.txt_align)};
            this.tabLayout.setTabText(this.tabTexts);
        }
        // selectInputTab forces the first tab, which is the input tab.
        if (selectInputTab) {
            this.tabLayout.setTabSelected(0);
        }
        show();
        // When the input tab ends up selected, a task is posted on the input view to run 200 ms
        // later.
        if (this.tabLayout.getTabSelectedIndex() == 0) {
            this.inputView.postDelayed(new RunnableDispatcher(this, 24), 200L);
        }
    }

    /**
     * A table sticker gets the extended tabs; a sticker other than the one shown last opens on
     * the input tab.
     */
    public final void updateMode(boolean table, boolean sameSticker) {
        showTabs(table, !sameSticker);
    }

    @Override
    public final void onClose() {
        DisplayUtils.hideKeyboard(this.inputView);
        dismiss();
    }
}
