/*
 * Carries one deferred editor step, chosen by mode, for whatever thread or queue runs it. Mode 0
 * and the default rebuild stickers from PanelData and restore them into a sticker panel. Modes 1
 * and 2 copy the style and text of a selected table cell into the screen's text panel. Modes 3 and
 * 4 turn a List through OcrResultConverter.buildMergedElements and hand the result to the UI
 * thread. The target and data fields are cast according to the mode without checks, so a
 * mismatched pair throws ClassCastException when run.
 */
package app.evmevel;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.editor.LabelEditorActivity;
import com.pelvelix.newprint.editor.OcrResultConverter;
import com.pelvelix.newprint.exampaper.PaperReconstructionActivity;
import com.pelvelix.newprint.mistakes.fragment.MistakeRefactoringFragment;
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity;
import com.pelvelix.newprint.evmevel.EvmeVelEditActivity;
import com.dorvivia.sticker.panel.bean.PanelData;
import com.dorvivia.sticker.panel.view.StickerPanelView;
import com.luck.picture.lib.thread.PictureThreadUtils;

import app.codec.PrintUtils;
import app.document.ui.DispatchTask;
import app.editor.style.TextPanelView;
import app.mistakes2.StickerUpdateTask;
import app.sticker.BaseSticker;
import app.sticker.TableSticker;
import app.sticker.TableTextSticker;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class EditorRunnable implements Runnable {
    /**
     * 0 restores stickers on ContinuousLabelEditActivity, 1 and 2 fill the text panel from a table
     * cell, 3 and 4 convert a list for the fragment or the activity, and any other value restores
     * stickers on LabelEditorActivity.
     */
    public final int mode;
    /**
     * Holds the activity for modes 0, 1, 2 and the default, and the List to convert for modes 3
     * and 4.
     */
    public final Object target;
    /**
     * Holds PanelData for mode 0 and the default, a TableSticker for modes 1 and 2, a
     * MistakeRefactoringFragment for mode 3 and a PaperReconstructionActivity for mode 4.
     */
    public final Object data;
    /**
     * Passed to createStickerList together with the panel's current sticker scale in the restore
     * modes, divides the cell text size in modes 1 and 2, and goes to buildMergedElements in modes
     * 3 and 4.
     */
    public final float scale;

    public EditorRunnable(InitActivity initActivity, BaseSticker baseSticker, float scale, int mode) {
        this.mode = mode;
        this.target = initActivity;
        this.data = baseSticker;
        this.scale = scale;
    }

    public EditorRunnable(Object target, float scale, Object data, int mode) {
        this.mode = mode;
        this.target = target;
        this.scale = scale;
        this.data = data;
    }

    @Override
    public final void run() {
        Object data = this.data;
        float scale = this.scale;
        Object target = this.target;
        switch (this.mode) {
            case 0: {
                ContinuousLabelEditActivity continuousLabelEditActivity = (ContinuousLabelEditActivity) target;
                // createStickerList receives both this runnable's scale and the panel's present
                // sticker scale, and the rebuilt stickers are placed from the left and top of the
                // panel's sticker rect.
                LinkedList createStickerList = PrintUtils.createStickerList(continuousLabelEditActivity, scale, continuousLabelEditActivity.getStickerPanel().getStickerScale(), (PanelData) data, false);
                continuousLabelEditActivity.getStickerPanel().restoreStickersDelayed(createStickerList, continuousLabelEditActivity.getStickerPanel().getStickerRect().left, continuousLabelEditActivity.getStickerPanel().getStickerRect().top, false);
                return;
            }
            case 1: {
                ContinuousLabelEditActivity continuousLabelEditActivity = (ContinuousLabelEditActivity) target;
                TextPanelView textPanelView = continuousLabelEditActivity.textEditDialog;
                BaseSticker sticker = (BaseSticker) data;
                if (textPanelView != null) {
                    // The table's padding value is what is passed as the table line size.
                    float lineSize = ((TableSticker) sticker).padding;
                    textPanelView.sheetView.setTableLineSize(lineSize);
                }
                ArrayList<TableTextSticker> selectedCells = ((TableSticker) sticker).getSelectedCells();
                if (!selectedCells.isEmpty()) {
                    // The cell whose style is shown is the one Paths.fromEnd picks from the
                    // selected cells with argument 1.
                    TableTextSticker cell = (TableTextSticker) app.generated.Paths.fromEnd(selectedCells, 1);
                    if (cell != null) {
                        TextPanelView panel = continuousLabelEditActivity.textEditDialog;
                        if (panel != null) {
                            // The cast truncates after dividing by scale: a textSize of 48 at
                            // scale 2.0 gives 24, and 25 at scale 2.0 gives 12.5, shown as 12.
                            panel.setFontSize((int) (cell.textSize / scale));
                            panel.setStyle(cell.bold, cell.skew, cell.underline, cell.alignment);
                            panel.setLineSpace(cell.lineSpacingExtra);
                            panel.setLetterSpace(cell.letterSpacing);
                            panel.selectFont(cell.typefaceId);
                            panel.setInputText(cell.getTextOrEmpty());
                        }
                    } else {
                        // With no cell to show, the input text is cleared so the panel does not
                        // keep text from an earlier selection.
                        TextPanelView panel = continuousLabelEditActivity.textEditDialog;
                        if (panel != null) {
                            panel.setInputText("");
                        }
                    }
                } else {
                    TextPanelView panel = continuousLabelEditActivity.textEditDialog;
                    if (panel != null) {
                        panel.setInputText("");
                    }
                }
                return;
            }
            case 2: {
                // Same steps as mode 1, for EvmeVelEditActivity and its textDialog.
                EvmeVelEditActivity evmeVelEditActivity = (EvmeVelEditActivity) target;
                TextPanelView textPanelView = evmeVelEditActivity.textDialog;
                BaseSticker sticker = (BaseSticker) data;
                if (textPanelView != null) {
                    float lineSize = ((TableSticker) sticker).padding;
                    textPanelView.sheetView.setTableLineSize(lineSize);
                }
                ArrayList<TableTextSticker> selectedCells = ((TableSticker) sticker).getSelectedCells();
                if (!selectedCells.isEmpty()) {
                    TableTextSticker cell = (TableTextSticker) app.generated.Paths.fromEnd(selectedCells, 1);
                    if (cell != null) {
                        TextPanelView panel = evmeVelEditActivity.textDialog;
                        if (panel != null) {
                            panel.setFontSize((int) (cell.textSize / scale));
                            panel.setStyle(cell.bold, cell.skew, cell.underline, cell.alignment);
                            panel.setLineSpace(cell.lineSpacingExtra);
                            panel.setLetterSpace(cell.letterSpacing);
                            panel.selectFont(cell.typefaceId);
                            panel.setInputText(cell.getTextOrEmpty());
                        }
                    } else {
                        TextPanelView panel = evmeVelEditActivity.textDialog;
                        if (panel != null) {
                            panel.setInputText("");
                        }
                    }
                } else {
                    TextPanelView panel = evmeVelEditActivity.textDialog;
                    if (panel != null) {
                        panel.setInputText("");
                    }
                }
                return;
            }
            case 3: {
                // The conversion runs on the thread that runs this runnable; only the sticker
                // update is posted to the UI thread through PictureThreadUtils.
                ArrayList mergedElements = OcrResultConverter.buildMergedElements((List) target, scale);
                LinkedList linkedList = new LinkedList<>(mergedElements);
                MistakeRefactoringFragment mistakeRefactoringFragment = (MistakeRefactoringFragment) data;
                PictureThreadUtils.runOnUiThread(new StickerUpdateTask(mistakeRefactoringFragment, linkedList, 0));
                return;
            }
            case 4: {
                ArrayList mergedElements = OcrResultConverter.buildMergedElements((List) target, scale);
                LinkedList linkedList = new LinkedList<>(mergedElements);
                PaperReconstructionActivity paperReconstructionActivity = (PaperReconstructionActivity) data;
                // Same conversion as mode 3, but the result is posted through the activity's own
                // runOnUiThread as DispatchTask code 15.
                paperReconstructionActivity.runOnUiThread(new DispatchTask(15, paperReconstructionActivity, linkedList));
                return;
            }
            default: {
                LabelEditorActivity labelEditorActivity = (LabelEditorActivity) target;
                // Same restore as mode 0, but it reads the activity's stickerPanel field and
                // builds stickers with its mContext.
                float stickerScale = labelEditorActivity.stickerPanel.getStickerScale();
                LinkedList createStickerList = PrintUtils.createStickerList(labelEditorActivity.mContext, scale, stickerScale, (PanelData) data, false);
                StickerPanelView stickerPanelView = labelEditorActivity.stickerPanel;
                stickerPanelView.restoreStickersDelayed(createStickerList, stickerPanelView.getStickerRect().left, labelEditorActivity.stickerPanel.getStickerRect().top, false);
                return;
            }
        }
    }
}
