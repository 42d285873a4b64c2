/*
 * A dialog that shows a text input view, a sheet style view, a text style view, the colorPanel
 * area and an align view from its base class, one at a time by tab. initViewsOld must run first,
 * because it finds the children and gives each a StyleDelegate over this panel. showForEdit and
 * showForView build the tab titles for their mode, and onTabChanged maps the selected position to
 * a child using tabsEnabled and hasExtraTab. The setters copy the edited item's state into the
 * children.
 */
package com.pelvelix.newprint.editor.view;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.text.Layout;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import com.pelvelix.newprint.tattoo.util.DisplayUtils;

public final class SheetPanel extends BaseEditorDialog {
    public LayoutCallback panelListener;
    public ConstraintLayout colorPanel;
    /**
     * Titles of the tabs now shown; null until getTabTexts or a show call sets it, and while null
     * onTabChanged changes no visibility.
     */
    public String[] tabTitles;
    /**
     * True when an extra tab follows the input tab; it shifts every later tab position by one in
     * onTabChanged.
     */
    public boolean hasExtraTab = false;
    /**
     * True when the input tab is at position 0; showForEdit always sets it, showForView copies
     * hasEditText.
     */
    public boolean tabsEnabled = true;
    public TextStyleView textStyleView;
    public SheetStyleView sheetStyleView;
    public TextFontView textFontView;
    public InputTextView inputTextView;

    public SheetPanel(Context context) {
        super(context);
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.dialog_sticker_text;
    }

    /**
     * The same listener is also registered through the base class's setAlignCallback, so both
     * paths report to one owner.
     */
    public final void setListener(LayoutCallback listener) {
        setAlignCallback(listener);
        this.panelListener = listener;
    }

    @Override
    public final boolean canTouchOutSide() {
        return true;
    }

    @Override
    public final String[] getTabTexts() {
        // Default two titles. showForEdit and showForView compare the contents of this array to
        // decide whether to rebuild the tabs.
        tabTitles = new String[2];
        tabTitles[0] = getContext().getResources().getString(R.string.text_tab_style);
        tabTitles[1] = getContext().getResources().getString(R.string.text_tab_font);
        return tabTitles;
    }

    @Override
    public final void show() {
        // Reloads the fonts of whichever font tab is selected, so the list is refreshed on every
        // show.
        TabLayout fontTabs = textFontView.tabLayout;
        if (fontTabs != null) {
            textFontView.loadFontsForTab(fontTabs.getSelectedTabPosition());
        }
        super.show();
    }

    public final void setSelectedFontId(int fontId) {
        this.textFontView.setSelectTextFontId(fontId);
    }

    /**
     * label must be non-null, since its length puts the cursor at the end of the new text.
     */
    public final void setInputText(String label) {
        if (this.inputTextView != null && this.inputTextView.editText != null) {
            // Suppress the change notification while the text is set from code
            this.inputTextView.enabled = false;
            this.inputTextView.editText.setText(label);
            // The watch flag is restored from defaultUseTextWatch rather than set to true, so a
            // view that does not watch text stays off.
            this.inputTextView.enabled = this.inputTextView.defaultUseTextWatch;
            this.inputTextView.editText.setSelection(label.length());
        }
    }

    public final void setTextSize(int size) {
        this.textStyleView.setTextSize(size);
    }

    public final void setLetterSpace(float letterSpace) {
        this.textStyleView.setTextLetterSpace(letterSpace);
    }

    public final void setLineSpace(float lineSpace) {
        this.textStyleView.setTextLineSpace(lineSpace);
    }

    /**
     * The fields are assigned before the button checks, so each comparison below finds them equal:
     * the buttons show the new state, but the callback is not called for these values or for the
     * alignment.
     */
    public final void setTextStyle(boolean italic, boolean bold, boolean underline, Layout.Alignment alignment) {
        TextStyleView styleView = this.textStyleView;
        styleView.italic = italic;
        styleView.bold = bold;
        styleView.underline = underline;
        styleView.alignment = alignment;
        styleView.italicButton.setCheck(italic);
        if (styleView.italic != italic) {
            styleView.italic = italic;
            if (styleView.callback != null) {
                styleView.callback.setItalic(italic);
            }
        }
        boolean boldChecked = styleView.bold;
        styleView.boldButton.setCheck(boldChecked);
        if (styleView.bold != boldChecked) {
            styleView.bold = boldChecked;
            if (styleView.callback != null) {
                styleView.callback.setBold(boldChecked);
            }
        }
        boolean underlineChecked = styleView.underline;
        styleView.underlineButton.setCheck(underlineChecked);
        if (styleView.underline != underlineChecked) {
            styleView.underline = underlineChecked;
            if (styleView.callback != null) {
                styleView.callback.setUnderline(underlineChecked);
            }
        }
        styleView.setAlignment(styleView.alignment);
    }

    /**
     * Must run before any show or setter here, since they all read the child views found below;
     * each child gets its own StyleDelegate wrapping this panel.
     */
    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        textStyleView = findViewById(R.id.view_text_style);
        colorPanel = findViewById(R.id.bg_text_font);
        sheetStyleView = findViewById(R.id.view_sheet_style);
        textFontView = findViewById(R.id.text_font);
        inputTextView = findViewById(R.id.view_input_text);

        textFontView.setCallback(new StyleDelegate(SheetPanel.this));
        this.textStyleView.setCallback(new StyleDelegate(SheetPanel.this));
        this.sheetStyleView.setCallback(new StyleDelegate(SheetPanel.this));
        this.inputTextView.setCallback(new StyleDelegate(SheetPanel.this));
    }

    /**
     * Edit mode always has the input tab and an align tab. Example with hasStyle false: the titles
     * are input, style, font and align at positions 0 to 3.
     */
    public final void showForEdit(boolean hasStyle, boolean isEdit) {
        hasExtraTab = hasStyle;
        tabsEnabled = true;

        // Attached before the tabs are built, since the align tab is part of the titles below and
        // onTabChanged checks attached.
        attachAlignView();

        ArrayList<String> tabLabels = new ArrayList<>();
        tabLabels.add(getContext().getResources().getString(R.string.text_tab_input));
        if (hasExtraTab) {
            tabLabels.add(getContext().getResources().getString(R.string.text_tab_table));
        }
        tabLabels.add(getContext().getResources().getString(R.string.text_tab_style));
        tabLabels.add(getContext().getResources().getString(R.string.text_tab_font));
        tabLabels.add(getContext().getResources().getString(R.string.txt_align));

        // Titles are replaced only when the tab titles change.
        if (!Arrays.equals(tabTitles, tabLabels.toArray(new String[0]))) {
            tabTitles = tabLabels.toArray(new String[0]);
            tabLayout.setTabText(tabTitles);
        }

        // Only edit mode forces the input tab; otherwise the tab selected before is kept.
        if (isEdit) {
            tabLayout.setTabSelected(0);
        }
        this.show();
        // When the input tab ends up selected, a refresh task for the input view runs 200 ms after
        // the dialog is shown.
        if (tabLayout.getTabSelectedIndex() == 0) {
            inputTextView.postDelayed(new ViewRefreshTask(this, 1), 200L);
        }
    }

    /**
     * View mode adds no align title, and adds the input title only when hasEditText is true.
     * Example with both flags false: the titles are style and font at positions 0 and 1.
     */
    public final void showForView(boolean hasStyle, boolean hasEditText) {
        hasExtraTab = hasStyle;
        tabsEnabled = hasEditText;

        ArrayList<String> tabLabels = new ArrayList<>();
        if (hasEditText) {
            tabLabels.add(getContext().getResources().getString(R.string.text_tab_input));
        }
        if (hasExtraTab) {
            tabLabels.add(getContext().getResources().getString(R.string.text_tab_table));
        }
        tabLabels.add(getContext().getResources().getString(R.string.text_tab_style));
        tabLabels.add(getContext().getResources().getString(R.string.text_tab_font));

        if (!Arrays.equals(tabTitles, tabLabels.toArray(new String[0]))) {
            tabTitles = tabLabels.toArray(new String[0]);
            tabLayout.setTabText(tabTitles);
        }

        this.show();
        // hasEditText is checked because without it position 0 is the extra tab or the style tab,
        // not the input tab.
        if (hasEditText && tabLayout.getTabSelectedIndex() == 0) {
            inputTextView.postDelayed(new ViewRefreshTask(this, 0), 200L);
        }
    }

    @Override
    public final void onClose() {
        DisplayUtils.hideKeyboard(inputTextView);
        dismiss();
    }

    /**
     * The keyboard is shown only when the input tab exists and is selected, and hidden for every
     * other tab. The position then picks a child: input, if present, is 0, the extra tab adds one,
     * and align follows the font area. Example with tabsEnabled and hasExtraTab true: 0 input, 1
     * sheet style, 2 text style, 3 colorPanel, 4 align.
     */
    @Override
    public final void onTabChanged(int position) {
        if (this.tabsEnabled && position == 0) {
            this.inputTextView.focusEditText();
            DisplayUtils.showKeyboard(inputTextView);
        } else {
            DisplayUtils.hideKeyboard(inputTextView);
        }

        if (this.tabTitles != null) {
            if (!tabsEnabled) {
                if (hasExtraTab) {
                    inputTextView.setVisibility(View.GONE);
                    sheetStyleView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    textStyleView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    colorPanel.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                    // setAlignGone gets whether the align position is selected; an align view that
                    // is not attached is hidden for every position.
                    if (attached) {
                        setAlignGone(position == 3);
                    } else {
                        if (alignView != null) {
                            alignView.setVisibility(View.GONE);
                        }

                    }
                } else {
                    inputTextView.setVisibility(View.GONE);
                    sheetStyleView.setVisibility(View.GONE);
                    textStyleView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    colorPanel.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    if (attached) {
                        setAlignGone(position == 2);
                    } else {
                        if (alignView != null) {
                            alignView.setVisibility(View.GONE);
                        }

                    }
                }
            } else {
                if (hasExtraTab) {
                    inputTextView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    sheetStyleView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    textStyleView.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                    colorPanel.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
                    if (attached) {
                        setAlignGone(position == 4);
                    } else {
                        if (alignView != null) {
                            alignView.setVisibility(View.GONE);
                        }

                    }
                } else {
                    inputTextView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                    // Without the extra tab the sheet style view is hidden at every position.
                    sheetStyleView.setVisibility(View.GONE);
                    textStyleView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
                    colorPanel.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                    if (attached) {
                        setAlignGone(position == 3);
                    } else {
                        if (alignView != null) {
                            alignView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
