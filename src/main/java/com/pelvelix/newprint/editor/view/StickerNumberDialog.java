/*
 * Edits a numbered text sticker through four tabs: a number-style panel, a text-style panel, a
 * font list and the shared align view. Edits made in these child views are forwarded to one
 * Callback, which is also registered as the align-view callback. Prefix, suffix, start and
 * interval are changed in a separate InputNumberDialog. Tapping a number entry opens that dialog
 * and closes this one, and dismissing it shows this dialog again. setNumberData must run before
 * any number entry is tapped, because it is what creates the input dialog.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.text.Layout;
import android.view.View;

import com.pelvelix.newprint.R;
import com.dorvivia.api.bean.TextFont;

public class StickerNumberDialog extends BaseStickerDialog {

    private NumberStyleView numberStyleView;
    private TextFontView textFontView;
    private TextStyleView textStyleView;
    /**
     * Created lazily by the first setNumberData call and reused after that. It stays null until
     * then, so showInputNumberDialog depends on that call having happened.
     */
    private InputNumberDialog inputNumberDialog;
    /**
     * May be null; every forwarding method checks it before calling.
     */
    private Callback callback;

    public StickerNumberDialog(Context context) {
        super(context);
    }

    @Override
    public String[] getTabs(Context context) {
        // The order of these titles fixes the indices used in onTabSelected: 0 number, 1 type (the
        // text-style panel), 2 font, 3 align.
        return new String[]{
                getContext().getResources().getString(R.string.txt_number),
                getContext().getResources().getString(R.string.txt_type),
                getContext().getResources().getString(R.string.txt_font),
                getContext().getResources().getString(R.string.txt_align)};
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        numberStyleView = findViewById(R.id.view_number_style);
        textFontView = findViewById(R.id.view_text_font);
        textStyleView = findViewById(R.id.view_text_style);
        // The loading hooks are left empty, so only the font choice reaches the sticker callback.
        textFontView.setCallback(new TextFontView.Callback() {
            @Override
            public void onLoadingStart() {

            }

            @Override
            public void onLoadingEnd() {

            }

            @Override
            public void onClick(TextFont textFont) {
                if (callback != null) {
                    callback.onTextFont(textFont);
                }
            }
        });
        // Each text-style change is passed on unchanged, and only when a callback has been set.
        textStyleView.setCallback(new TextStyleView.Callback() {
            @Override
            public void setTextBold(boolean bold) {
                if (callback != null) {
                    callback.setTextBold(bold);
                }
            }

            @Override
            public void setTextUnderline(boolean underline) {
                if (callback != null) {
                    callback.setTextUnderline(underline);
                }
            }

            @Override
            public void setTextSkew(boolean skew) {
                if (callback != null) {
                    callback.setTextSkew(skew);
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
        });
        // The number panel reports the int position of the entry tapped, and the input dialog
        // opens on that entry.
        numberStyleView.setCallback(this::showInputNumberDialog);
    }

    public void setCallback(Callback callback) {
        // Callback extends StickerAlignView.Callback, so the same object also receives align
        // events and needs no separate setter.
        super.setStickerAlignViewCallback(callback);
        this.callback = callback;
    }

    @Override
    public void onTabSelected(int position) {
        // The null checks cover calls made before initViewsOld has found the views. INVISIBLE
        // keeps each panel's layout space, so all the panels share one area and only the selected
        // one is drawn.
        if (numberStyleView != null) {
            numberStyleView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (textFontView != null) {
            textFontView.setVisibility(position == 2 ? View.VISIBLE : View.INVISIBLE);
        }
        if (textStyleView != null) {
            textStyleView.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        }
        if (hasAlignView()) {
            showStickerAlignView(position == 3);
        }
    }

    @Override
    public void onClose() {
        dismiss();
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sticker_number;
    }

    @Override
    public void show() {
        // Refreshes the font list each time the dialog appears, including when it reopens after
        // the input dialog is dismissed.
        textFontView.onResume();
        setAlignView(true);
        super.show();
    }

    public void setTextFont(int textFontId) {
        textFontView.setSelectTextFontId(textFontId);
    }

    public void setFontActionListener(TextFontView.ActionListener actionListener) {
        textFontView.setActionListener(actionListener);
    }

    private void showInputNumberDialog(int position) {
        // The input dialog is shown first and this one is dismissed afterwards. This dialog comes
        // back only through the input dialog's dismiss listener.
        inputNumberDialog.show(position);
        dismiss();
    }

    public void setNumberData(String prefix, String suffix, long start, long interval) {
        numberStyleView.setNumberData(prefix, suffix, start, interval);
        // The callback and dismiss listener are attached once. Later calls only refresh the panel
        // and the input dialog's data.
        if (inputNumberDialog == null) {
            inputNumberDialog = new InputNumberDialog(getContext());
            inputNumberDialog.setCallback(new InputNumberDialog.Callback() {
                @Override
                public void onPrefix(String prefix) {
                    // The panel is updated before forwarding, so it already shows the new value
                    // when this dialog reappears. The three handlers below follow the same order.
                    numberStyleView.setPrefix(prefix);
                    if (callback != null) {
                        callback.onPrefix(prefix);
                    }
                }

                @Override
                public void onSuffix(String suffix) {
                    numberStyleView.setSuffix(suffix);
                    if (callback != null) {
                        callback.onSuffix(suffix);
                    }
                }

                @Override
                public void onStart(long start) {
                    numberStyleView.setStart(start);
                    if (callback != null) {
                        callback.onStart(start);
                    }
                }

                @Override
                public void onInterval(long interval) {
                    numberStyleView.setInterval(interval);
                    if (callback != null) {
                        callback.onInterval(interval);
                    }
                }
            });
            // Closing the input dialog brings this one back through the overridden show(), which
            // also reloads the font view and the align view.
            inputNumberDialog.setOnDismissListener(dialog -> show());
        }
        inputNumberDialog.setNumberData(prefix, suffix, start, interval);
    }

    public void setTextStyle(boolean textBold, boolean underline, boolean skewBuild, Layout.Alignment textAlignment) {
        textStyleView.setTextStyle(textBold, underline, skewBuild, textAlignment);
    }

    public void setTextSize(int textSize) {
        textStyleView.setTextSize(textSize);
    }

    public void setTextLineSpace(float fontLineSpace) {
        textStyleView.setTextLineSpace(fontLineSpace);
    }

    public void setTextLetterSpace(float fontLetterSpace) {
        textStyleView.setTextLetterSpace(fontLetterSpace);
    }

    /**
     * Receives every edit made in this dialog. The align-view methods are inherited from
     * StickerAlignView.Callback.
     */
    public interface Callback extends StickerAlignView.Callback {

        void onTextFont(TextFont textFont);

        void setTextBold(boolean textBold);

        void setTextUnderline(boolean underline);

        void setTextSkew(boolean skewBuild);

        void setTextAlignment(Layout.Alignment textAlignment);

        void setTextSize(int textSize);

        void setTextLineSize(float lineSize);

        void setTextLetterSize(float letterSize);

        void onPrefix(String prefix);

        void onSuffix(String suffix);

        void onStart(long start);

        void onInterval(long interval);
    }

}
