/*
 * Connects the sticker panel and the cloud request to the cable-label editor. A cloud result
 * stores its CloudData on the activity and sizes the panel from the scene. The first panel layout
 * or change callback that finds loaded or source data starts the background EditorLoadTask in mode
 * 0. Both panel callbacks share the activity's fixHeight flag, which keeps that load from being
 * queued again while the flag stays true.
 */
package com.pelvelix.newprint.editor;

import android.graphics.RectF;

import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.CloudData;
import com.dorvivia.api.bean.SceneData;
import com.dorvivia.sticker.panel.view.BasePanelView;

import listener.OnStickerPanelLoadListener;
import app.callback5.TaskExecutor;

public final class CableEditorLoadCallback implements OnStickerPanelLoadListener,
    OnResultCallback {

    public final CableLabelEditorActivity activity;

    public CableEditorLoadCallback(CableLabelEditorActivity cableLabelEditorActivity) {
        this.activity = cableLabelEditorActivity;
    }

    @Override
    public final void onStickerPanelLoaded(BasePanelView basePanelView, RectF rectF, RectF rectF2, int[] iArr) {
        CableLabelEditorActivity cableLabelEditorActivity = this.activity;
        // The block runs only when loadedData or sourceData is non-null and fixHeight is still
        // false. Setting fixHeight before queuing the task makes later layout or change callbacks
        // skip while the flag stays true.
        if (!(cableLabelEditorActivity.loadedData == null &&
              cableLabelEditorActivity.sourceData == null) && !cableLabelEditorActivity.fixHeight &&
            (cableLabelEditorActivity.loadedData !=
             null || cableLabelEditorActivity.sourceData != null)) {
            cableLabelEditorActivity.fixHeight = true;
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            taskExecutor.execute(new EditorLoadTask(cableLabelEditorActivity, 0));
        }
    }

    @Override
    public final void onStickerPanelChanged(BasePanelView basePanelView, RectF rectF, RectF rectF2, int[] iArr) {
        CableLabelEditorActivity cableLabelEditorActivity = this.activity;
        // This is the same guard as in onStickerPanelLoaded, so whichever of the two callbacks
        // first sees data with fixHeight false starts the load.
        if (!(cableLabelEditorActivity.loadedData == null &&
              cableLabelEditorActivity.sourceData ==
              null) && !cableLabelEditorActivity.fixHeight &&
            (cableLabelEditorActivity.loadedData !=
             null || cableLabelEditorActivity.sourceData != null)) {
            cableLabelEditorActivity.fixHeight = true;
            TaskExecutor taskExecutor = TaskExecutor.getInstance();
            taskExecutor.execute(new EditorLoadTask(cableLabelEditorActivity, 0));
        }
    }

    @Override
    public final void onError(int i, String str) {
        // A failed cloud request only closes the loading dialog, and loadedData and the panel size
        // stay as they were.
        this.activity.dismissLoadingDialog();
    }

    @Override
    public final void onResult(int i, Object obj) {
        CloudData cloudData = (CloudData) obj;
        CableLabelEditorActivity cableLabelEditorActivity = this.activity;
        cableLabelEditorActivity.dismissLoadingDialog();
        // The result is stored even when null. A null result therefore leaves EditorLoadTask to
        // use sourceData instead.
        cableLabelEditorActivity.loadedData = cloudData;
        if (!(cloudData == null || cloudData.getScene() == null)) {
            SceneData scene = cloudData.getScene();
            // Width and height change only when the scene lists exactly two values, the first for
            // width and the second for height; [40, 12] gives 40 by 12. Any other list keeps the
            // previous size.
            if (scene.getMm() != null && scene.getMm().size() == 2) {
                cableLabelEditorActivity.width = (Integer) scene.getMm().get
                                                     (0);
                cableLabelEditorActivity.height = (Integer) scene.getMm().get
                                                      (1);
            }
        }
        // This runs whether or not the size changed, so the panel is re-fitted to the current
        // width and height after every result.
        cableLabelEditorActivity.stickerPanel.resetCanvasMatrix();
        cableLabelEditorActivity.stickerPanel.setStickerSize
        (new int[]{cableLabelEditorActivity.width, cableLabelEditorActivity.height});
    }
}
