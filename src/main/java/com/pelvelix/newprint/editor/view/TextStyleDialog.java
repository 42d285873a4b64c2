/*
 * Runs a four-tab dialog for a text sticker's number, style, font and alignment settings.
 * initViewsOld finds the three content views. It wires the font and style views to forwarders that
 * relay to listener, and the number view to an EditorDialogListener. onTabChanged shows one
 * content view per tab, and the align view on the last tab once attached. showNumbers writes the
 * same four values into the inline number view and into a lazily created MultiModeDialog. When
 * that dialog is dismissed, it reshows this one.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.dialog.MultiModeDialog;
import com.dorvivia.common.view.DrawableEditTextView;
import com.google.android.material.tabs.TabLayout;

import java.text.MessageFormat;

/**
 * A dialog with tabs for number, style, font and alignment options of a text sticker.
 */
public final class TextStyleDialog extends BaseEditorDialog {

    /**
     * Null until a caller assigns it; the forwarders read it on each event, so it can be assigned
     * after initViewsOld.
     */
    public TextStyleListener listener;
    public NumberStyleView numberStyleView;
    public TextFontView textFontView;
    public TextStyleView textStyleView;

    /**
     * Created on the first showNumbers call and reused, keeping its callback and dismiss listener.
     */
    public MultiModeDialog numberDialog;

    /**
     * Manages the visibility of the style view based on the selected tab.
     *
     * @param id The ID of the selected tab.
     */
    @Override
    public final void onTabChanged(int id) {
        if (numberStyleView != null) {
            // Tabs 0, 1 and 2 show the number, style and font views respectively. Tab 3 hides all
            // three and shows the align view if it is attached.
            numberStyleView.setVisibility(id == 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (textFontView != null) {
            textFontView.setVisibility(id == 2 ? View.VISIBLE : View.INVISIBLE);
        }
        if (textStyleView != null) {
            textStyleView.setVisibility(id == 1 ? View.VISIBLE : View.INVISIBLE);
        }

        if (attached) {
            setAlignShown(id == 3);
        }
    }

    @Override
    public final int getContentLayoutId() {
        return R.layout.layout_dialog_text_style;
    }

    @Override
    public final String[] getTabTexts() {
        return new String[]{
                getContext().getResources().getString(R.string.table_number),
                getContext().getResources().getString(R.string.com_style),
                getContext().getResources().getString(R.string.font),
                getContext().getResources().getString(R.string.align),
        };
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();

        numberStyleView = findViewById(R.id.number_style_view);

        textFontView = findViewById(R.id.text_font_view);
        textStyleView = findViewById(R.id.text_style_view);

        // Two separate forwarders, but both read the same listener field of this dialog.
        textFontView.setCallback(new TextStyleCallbackForwarder(this));
        textStyleView.setCallback(new TextStyleCallbackForwarder(this));
        numberStyleView.setCallback(new EditorDialogListener(this, 4));
    }

    /**
     * Re-selects the current tab of the font view and attaches the align view,
     * then calls the superclass's show method.
     */
    @Override
    public final void show() {
        // Reloads the fonts for whichever font tab is selected each time the dialog is shown,
        // skipped if the font view has no tab layout.
        TabLayout tabLayout = textFontView.tabLayout;
        if (tabLayout != null) {
            textFontView.loadFontsForTab(tabLayout.getSelectedTabPosition());
        }

        attachAlignView();
        super.show();
    }

    public final void showNumbers(String prefix, String suffix, long startNumber, long number) {
        // MessageFormat prints a String argument as is and a null as "null". A Long goes through
        // the locale's number format, so 1234567 may appear with grouping, such as "1,234,567".
        numberStyleView.prefixView.setText(MessageFormat.format("{0}", prefix));
        numberStyleView.suffixView.setText(MessageFormat.format("{0}", suffix));

        numberStyleView.startView.setText(MessageFormat.format("{0}", Long.valueOf(startNumber)));
        numberStyleView.intervalView.setText(MessageFormat.format("{0}", Long.valueOf(number)));

        if (numberDialog == null) {
            // Built with the transparent dialog style; its callback and dismiss listener are
            // attached only this once.
            numberDialog = new MultiModeDialog(getContext(),
                    R.style.TransparentDialog);
            numberDialog.callback = new TextStyleCallbackForwarder(this);
            // Dismissing the number dialog always reshows this dialog.
            numberDialog.setOnDismissListener(new DismissReshowListener(this));
        }

        ((DrawableEditTextView) numberDialog.firstView).setText(MessageFormat.format("{0}", prefix));
        ((DrawableEditTextView) numberDialog.secondView).setText(MessageFormat.format("{0}", suffix));
        ((DrawableEditTextView) numberDialog.thirdView).setText(
                MessageFormat.format("{0}", Long.valueOf(startNumber)));
        ((DrawableEditTextView) numberDialog.firstText).setText(
                MessageFormat.format("{0}", Long.valueOf(number)));
    }

    /**
     * Selects a font in the [TextFontView] based on its ID.
     *
     * @param fontId The font ID to select.
     */
    public final void selectFontId(int fontId) {
        textFontView.setSelectTextFontId(fontId);
    }

    @Override
    public final boolean canTouchOutSide() {
        return true;
    }

    public TextStyleDialog(Context context) {
        super(context);
    }
}
