/*
 * Handles the clicks of one MultiStyleDialog, with the action code chosen per button. Action 0
 * toggles the text alignment popup anchored to the dialog's drawableTextView, 1 asks the editor
 * activity to print, 2 dismisses the dialog, and any other code toggles bold on the last selected
 * text sticker. State is kept on the dialog: callback holds the open popup, buttonView holds the
 * current Layout.Alignment, and titleView holds the CableEditorLoadCallback through which the
 * activity is reached.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.text.Layout;
import android.view.View;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.databinding.DialogCableTextBinding;
import com.pelvelix.newprint.dialog.MultiStyleDialog;
import com.pelvelix.newprint.editor.CableEditorLoadCallback;
import com.pelvelix.newprint.editor.CableLabelEditorActivity;

import java.util.LinkedList;
import java.util.List;

import app.sticker.BaseSticker;
import app.sticker.TextSticker3;

public final class CableTextClickListener implements View.OnClickListener {
    public final int action;
    public final MultiStyleDialog owner;

    public CableTextClickListener(MultiStyleDialog owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MultiStyleDialog dialog = owner;
        switch (action) {
            case 0:
                Context context = dialog.getContext();
                // A second click while the popup is showing closes it and clears the stored
                // reference instead of opening another popup.
                TextAlignWindow alignWindow = (TextAlignWindow) dialog.callback;
                if (alignWindow != null && alignWindow.isShowing()) {
                    alignWindow.dismiss();
                    dialog.callback = null;
                    break;
                }
                TextAlignWindow window = new TextAlignWindow(context);
                Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
                dialog.callback = window;

                // The dialog's buttonView carries the alignment last chosen, which
                // TextAlignItemClickListener stores there, so reopening highlights it.
                window.alignment = (Layout.Alignment) dialog.buttonView;

                // The adapter exists only once the window's initViews has run. The match is by
                // identity on the enum, and when nothing matches index 2, the centered entry,
                // stays selected.
                AlignOptionAdapter alignAdapter = window.alignAdapter;
                if (alignAdapter != null) {
                    List<AlignOption> optionList = alignAdapter.getData();
                    int index = 2;
                    for (int i = 0; i < optionList.size(); i++) {
                        if (optionList.get(i).alignment == window.alignment) {
                            index = i;
                            break;
                        }
                    }
                    alignAdapter.selectedPosition = index;
                    window.alignAdapter.notifyDataSetChanged();
                }
                // The listener only carries the dialog as its owner, so TextAlignItemClickListener
                // can reach it when an option is picked.
                window.listener = new EditorDialogListener(dialog, 0);
                // showAsDropDown places the popup below its anchor. Shifting it up by the popup
                // height (the same dimension TextAlignWindow uses for its height) plus the
                // anchor's measured height puts it just above the anchor. For example, with a 200
                // px popup and a 40 px anchor the offset is -240.
                int yOffset = -app.generated.Sizes.dimenPx(context, R.dimen.editor_menu_align_width)
                        - ((DialogCableTextBinding) dialog.contentView).drawableTextView.getMeasuredHeight();
                int xOffset = -app.generated.Sizes.dimenPx(context, R.dimen.editor_menu_align_xtranslate);
                window.showAsDropDown(((DialogCableTextBinding) dialog.contentView).drawableTextView, xOffset, yOffset);
                break;
            case 1:
                // When the dialog has no load callback, nothing is printed.
                CableEditorLoadCallback callback = (CableEditorLoadCallback) dialog.titleView;
                if (callback != null) {
                    callback.activity.printLabel();
                }
                break;
            case 2:
                Object o = dialog.titleView;
                dialog.dismiss();
                break;
            default:
                // Only the last of the selected stickers is checked, and only a TextSticker3. The
                // panel call receives the inverse of that sticker's bold flag.
                CableEditorLoadCallback callback2 = (CableEditorLoadCallback) dialog.titleView;
                if (callback2 != null) {
                    CableLabelEditorActivity activity = callback2.activity;
                    LinkedList<BaseSticker> stickers = activity.stickerPanel.getSelectStickers();
                    if (stickers != null && !stickers.isEmpty()) {
                        BaseSticker sticker = stickers.getLast();
                        if (sticker instanceof TextSticker3) {
                            TextSticker3 sticker1 = (TextSticker3) sticker;
                            activity.stickerPanel.setSelectStickerBoldText(!sticker1.bold);
                        }
                    }
                }
                break;
        }
    }
}
