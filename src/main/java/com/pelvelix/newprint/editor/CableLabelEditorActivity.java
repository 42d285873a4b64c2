/*
 * Sets up a locked, borderless sticker panel and attaches load, click and check callbacks to it.
 * When a new intent arrives, a serialized CloudData with a scene supplies the label size and
 * template URL. A positive record id with no such data instead shows a loading dialog and fetches
 * the document through ApiHelper. printLabel posts the panel's stickers as a sticky EventBus event
 * before opening the print screen, so a subscriber that registers later still receives them. One
 * text dialog is built on first use and then refreshed from whichever sticker is being edited.
 */
package com.pelvelix.newprint.editor;

import android.content.Intent;
import android.text.Layout;
import android.text.TextUtils;
import android.widget.PopupWindow;

import app.callback3.MultiCallback;
import app.event.MessageEvent;
import app.sticker.TextSticker3;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.databinding.ActivityCableLabelEditorBinding;
import com.pelvelix.newprint.databinding.DialogCableTextBinding;
import com.pelvelix.newprint.dialog.DialogDismissListener;
import com.pelvelix.newprint.dialog.MultiStyleDialog;
import com.pelvelix.newprint.editor.view.RotateDialog;
import com.pelvelix.newprint.editor.view.TextAlignWindow;
import com.pelvelix.newprint.print.PrintLabelActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.CloudData;
import com.dorvivia.api.bean.SceneData;
import com.dorvivia.sticker.panel.view.StickerPanelView;

import java.util.ArrayList;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

public class CableLabelEditorActivity extends InitActivity {

    public static final int DEFAULT_INT = 0;

    public StickerPanelView stickerPanel;
    public RotateDialog panelView;

    public final LinkedList undoStack = new LinkedList();

    public final LinkedList redoStack = new LinkedList();

    /**
     * Label width from the scene's first mm entry. It stays 0 until a scene with exactly two mm
     * entries arrives, and it feeds both setStickerSize and the print screen.
     */
    public int width;

    /**
     * Label height from the scene's second mm entry, under the same rule as width.
     */
    public int height;

    public String templateUrl;

    public MultiStyleDialog textDialog;

    public CloudData loadedData;

    public CloudData sourceData;

    public boolean fixHeight;

    public ArrayList stickerList;

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void initView() {
        stickerPanel = ((ActivityCableLabelEditorBinding) getViewBind()).stickerPanel;
        // The panel is locked and drawn without a border from the start.
        stickerPanel.setLockPanel(true);
        stickerPanel.setShowBorder(false);
        stickerPanel.setGuideLineColor(getColor(R.color.stroke_default_color));
        stickerPanel.setOnStickerPanelLoadListner(new CableEditorLoadCallback(this));
        stickerPanel.setOnStickerClickListener(new CableEditorCallback(this));
        stickerPanel.setOnStickerCheckListener(new CableEditorCallback(this));

        findViewById(R.id.tv_balance_test).setOnClickListener(new EditorEntryClickListener(this, 3));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The id defaults to 0, so the cloud fetch below runs only for a positive id.
        int recordId = intent.getIntExtra("recordId", DEFAULT_INT);
        sourceData = (CloudData) intent.getSerializableExtra("data");
        // Inline data wins over a record id: when both are present, no request is made.
        if (sourceData != null && sourceData.getScene() != null) {
            SceneData sceneData = sourceData.getScene();
            // The mm list is used only with exactly two entries, for example [40, 30] gives width
            // 40 and height 30. Any other size keeps the previous width and height, which may
            // still be 0.
            if (sceneData.getMm() != null && sceneData.getMm().size() == 2) {
                width = sceneData.getMm().get(0);
                height = sceneData.getMm().get(1);
            }
            templateUrl = sceneData.getTemplateUrl();
            // The canvas matrix is reset before the new size is applied, so the new size is not
            // combined with an earlier pan or zoom.
            stickerPanel.resetCanvasMatrix();
            stickerPanel.setStickerSize(new int[]{width, height});

        } else if (recordId > DEFAULT_INT) {
            // fetch the cloud document detail
            showLoadingDialog();
            ApiHelper.getInstance().getCloudDocumentDetail(mContext, recordId, new CableEditorLoadCallback(this));
        }
    }

    public final void printLabel() {
        // The stickers are posted sticky before the print activity starts, so they are already
        // waiting when it subscribes.
        EventBus.getDefault().postSticky(new MessageEvent(stickerPanel.getMatrixStickers()));
        PrintLabelActivity.start(mActivity, width, height, stickerPanel.getStickerScale(), templateUrl, 1, DEFAULT_INT, DEFAULT_INT, 90);
    }

    public final void showTextDialog(TextSticker3 sticker) {
        // The dialog, its alignment, its title callback and its dismiss listener are set up only
        // once and reused on later calls.
        if (textDialog == null) {
            MultiStyleDialog dialog = new MultiStyleDialog(this, true);
            dialog.buttonView = Layout.Alignment.ALIGN_CENTER;
            textDialog = dialog;
            dialog.titleView = new CableEditorLoadCallback(this);
            dialog.setOnDismissListener(new DialogDismissListener(this, 1));
        }
        // The init-data callback is replaced on every call so that it refers to the sticker now
        // being edited.
        textDialog.setInitDataCallback(new MultiCallback(23, this, false, sticker));

        String text = sticker.getText2();
        DialogCableTextBinding binding = (DialogCableTextBinding) textDialog.contentView;
        // contentView may still be null, in which case the text field is left untouched.
        if (binding != null) {
            binding.editTextView.setText(text);
            // The cursor is moved to the end only when there is text to move past.
            if (!TextUtils.isEmpty(text)) {
                binding.editTextView.setSelection(text.length());
            }
        }
        // The dialog takes the sticker's own alignment each time it opens.
        textDialog.buttonView = sticker.alignment;
        // An alignment window left open from an earlier showing is dismissed, and its reference
        // cleared, before the dialog is shown again.
        PopupWindow alignWindow = (TextAlignWindow) textDialog.callback;
        if (alignWindow != null && alignWindow.isShowing()) {
            alignWindow.dismiss();
            textDialog.callback = null;
        }
        textDialog.show();
    }

    @Override
    public final int getBindingLayoutId() {
        return R.layout.activity_cable_label_editor;
    }
}
