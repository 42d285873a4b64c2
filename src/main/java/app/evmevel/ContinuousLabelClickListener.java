/*
 * Routes clicks on the continuous-label editor to one of six actions, chosen by the mode given at
 * construction: print, close the screen, show the label-width sheet, show the label-length sheet,
 * save the design, or open the records list. Every branch reads and writes fields of the one
 * ContinuousLabelEditActivity it holds. The width, length and editor dialogs are created on first
 * click and cached in that activity, so later clicks reuse the same instance. The save and records
 * branches send a user who is not logged in to LJLoginActivity instead.
 */
package app.evmevel;

import android.content.Intent;
import android.view.View;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.device.bean.SelectLabelWidthDialog;
import com.pelvelix.newprint.device.bean.SetLabelLengthDialog;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintContinuousLabelActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.profile.login.LJLoginActivity;
import com.pelvelix.newprint.evmevel.ContinuousLabelEditActivity;
import com.pelvelix.newprint.evmevel.EvmeVelRecordsActivity;
import com.dorvivia.common.print.bean.ContinuousLabelData;
import com.dorvivia.common.view.dialog.BaseBottomSheetDialog;

import app.event.MessageEvent;
import app.generated.Helpers;
import app.permission.PrinterConfigHelper;
import app.popup.BaseDialog;
import lannorex.dialog.EditorDialog;

import org.greenrobot.eventbus.EventBus;

public final class ContinuousLabelClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 print, 1 finish, 2 width sheet, 3 length sheet, 4 save, and
     * any other value opens the records screen.
     */
    public final int mode;
    public final ContinuousLabelEditActivity activity;

    public ContinuousLabelClickListener(ContinuousLabelEditActivity continuousLabelEditActivity, int mode) {
        this.mode = mode;
        this.activity = continuousLabelEditActivity;
    }

    @Override
    public final void onClick(View view) {
        ContinuousLabelEditActivity continuousLabelEditActivity = this.activity;
        switch (this.mode) {
            case 0: {
                // When Helpers.checkFlags returns true, printing goes through CommonPrintActivity
                // with a ContinuousLabelData bundle of scale, stickers, width and height;
                // otherwise PrintContinuousLabelActivity gets only the sticker list by event and
                // the sizes as arguments.
                if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                    ContinuousLabelData continuousLabelData = new ContinuousLabelData(continuousLabelEditActivity.getStickerPanel().getStickerScale(), continuousLabelEditActivity.getStickerPanel().getMatrixStickers(), continuousLabelEditActivity.getStickerPanel().getWidth(), continuousLabelEditActivity.getStickerPanel().getHeight());
                    // Posted as a sticky event before the print screen starts, so that screen can
                    // still receive the data when it subscribes later; a plain post reaches only
                    // subscribers registered at that moment.
                    EventBus.getDefault().postSticky(new MessageEvent(continuousLabelData));
                    CommonPrintActivity.Companion.start(continuousLabelEditActivity.mActivity, PrintType.CONTINUOUS_LABEL, null, 1, "roll", Boolean.FALSE, Integer.valueOf(continuousLabelEditActivity.paperWidth), Integer.valueOf(continuousLabelEditActivity.paperHeight), 2, 0, null, null, 1, 0, 0, continuousLabelEditActivity.buildPanelJson());
                } else {
                    EventBus.getDefault().postSticky(new MessageEvent(continuousLabelEditActivity.getStickerPanel().getMatrixStickers()));
                    PrintContinuousLabelActivity.start(continuousLabelEditActivity.mActivity, continuousLabelEditActivity.paperWidth, continuousLabelEditActivity.paperHeight, continuousLabelEditActivity.getStickerPanel().getWidth(), continuousLabelEditActivity.getStickerPanel().getHeight(), continuousLabelEditActivity.getStickerPanel().getStickerScale(), continuousLabelEditActivity.buildPanelJson());
                }
                return;
            }
            case 1: {
                continuousLabelEditActivity.finish();
                return;
            }
            case 2: {
                // The size options and callback are wired before the dialog is stored, so the
                // cached instance is complete for every later click.
                if (continuousLabelEditActivity.widthDialog == null) {
                    SelectLabelWidthDialog selectLabelWidthDialog = new SelectLabelWidthDialog(continuousLabelEditActivity);
                    selectLabelWidthDialog.sizeOptions = new ContinuousLabelEditListener(continuousLabelEditActivity, 5);
                    selectLabelWidthDialog.callback = new TaggedCallbackRouter(selectLabelWidthDialog, 0);
                    continuousLabelEditActivity.widthDialog = selectLabelWidthDialog;
                }
                BaseBottomSheetDialog baseBottomSheetDialog = continuousLabelEditActivity.widthDialog;
                if (baseBottomSheetDialog != null) {
                    baseBottomSheetDialog.show();
                }
                return;
            }
            case 3: {
                if (continuousLabelEditActivity.lengthDialog == null) {
                    SetLabelLengthDialog setLabelLengthDialog = new SetLabelLengthDialog(continuousLabelEditActivity);
                    setLabelLengthDialog.listener = new ContinuousLabelEditListener2(continuousLabelEditActivity, 8);
                    setLabelLengthDialog.callback = new ContinuousLabelEditListener2(continuousLabelEditActivity, 9);
                    continuousLabelEditActivity.lengthDialog = setLabelLengthDialog;
                }
                SetLabelLengthDialog setLabelLengthDialog2 = continuousLabelEditActivity.lengthDialog;
                if (setLabelLengthDialog2 != null) {
                    // The activity's paperWidth is pushed into the dialog's number view only once
                    // the dialog's created flag is set; on the first click, before the dialog has
                    // been created, this step is skipped.
                    int paperWidth = continuousLabelEditActivity.paperWidth;
                    if (setLabelLengthDialog2.created) {
                        setLabelLengthDialog2.getBinding().lock.numberView.updateValue(paperWidth, true, false);
                    }
                }
                SetLabelLengthDialog setLabelLengthDialog3 = continuousLabelEditActivity.lengthDialog;
                if (setLabelLengthDialog3 != null) {
                    // Preselects the entry that matches the activity's current lengthType each
                    // time the sheet opens.
                    setLabelLengthDialog3.setSelectedIndex(continuousLabelEditActivity.lengthType);
                }
                BaseBottomSheetDialog lengthDialog = continuousLabelEditActivity.lengthDialog;
                if (lengthDialog != null) {
                    lengthDialog.show();
                }
                return;
            }
            case 4: {
                if (!AppState.isLogin) {
                    LJLoginActivity.start(continuousLabelEditActivity);
                } else if (continuousLabelEditActivity.editorData != null) {
                    if (continuousLabelEditActivity.extraDialog == null) {
                        EditorDialog editorDialog = new EditorDialog(continuousLabelEditActivity, 6);
                        continuousLabelEditActivity.extraDialog = editorDialog;
                        // The host listener is set on the same instance that was just cached, so
                        // later clicks show a dialog that is already wired.
                        editorDialog.host = new ContinuousLabelEditListener2(continuousLabelEditActivity, 7);
                    }
                    BaseDialog baseDialog = continuousLabelEditActivity.extraDialog;
                    if (baseDialog != null) {
                        baseDialog.show();
                    }
                } else {
                    continuousLabelEditActivity.showFileNameDialog();
                }
                return;
            }
            default: {
                if (!AppState.isLogin) {
                    LJLoginActivity.start(continuousLabelEditActivity);
                } else {
                    // Opens the records screen on tab index 1 with the tabs left visible.
                    Intent intent = new Intent(continuousLabelEditActivity, EvmeVelRecordsActivity.class);
                    intent.putExtra("tabIndex", 1);
                    intent.putExtra("hideTabs", false);
                    continuousLabelEditActivity.startActivity(intent);
                }
                return;
            }
        }
    }
}
