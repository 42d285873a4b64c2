/*
 * Hosts a drawing surface in a dialog anchored to the bottom that cannot be cancelled by back or
 * by an outside touch. Views are bound in initViewsOld, and then initDataOld enables drawing and
 * listens for path changes. Each show resets to pen mode at the seek bar's width. Done renders the
 * strokes into a new bitmap, passes it with the path list to saveListener and closes; close
 * dismisses without saving.
 */
package com.pelvelix.newprint.editor.view;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;

import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.graffiti.GraffitiView;

import app.popup.BaseDialog;
import app.util.CallbackDispatcher;

import java.util.List;

public final class GraffitiDialog extends BaseDialog {

    public GraffitiView graffitiView;
    public DrawableTextView clearButton;
    public DrawableTextView undoButton;
    public DrawableTextView penButton;
    public DrawableTextView eraserButton;
    public AutoSeekBar widthSeekBar;
    public GraffitiSaveListener saveListener;

    public GraffitiDialog(Context context, boolean isLandscape) {
        super(context, isLandscape);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_sticker_graffiti;
    }

    /**
     * Restores earlier strokes; graffitiView must already be bound by initViewsOld.
     */
    public final void setDrawPathList(List steps) {
        graffitiView.setDrawPathList(steps);
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(-1, -1, Gravity.BOTTOM);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        graffitiView.setGraffitiable(true);
        // Path changes are dispatched through an EditorDialogListener tagged 3.
        graffitiView.setOnPathChangeListener(new EditorDialogListener(this, 3));
    }

    @Override
    public final void show() {
        super.show();
        setPaintMode(true);
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        graffitiView = findViewById(R.id.graffiti_view);
        clearButton = findViewById(R.id.tv_undo);
        undoButton = findViewById(R.id.tv_redo);
        penButton = findViewById(R.id.tv_edit);
        eraserButton = findViewById(R.id.tv_eraser);
        widthSeekBar = findViewById(R.id.sb_paint_size);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
        clearButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        penButton.setOnClickListener(this);
        eraserButton.setOnClickListener(this);
        // The width seek bar's text provider is tagged 20 and its change dispatcher 26.
        widthSeekBar.setShowProgressChangedListener(new app.editor.ProgressTextProvider(20));
        widthSeekBar.setListener(new CallbackDispatcher(this, 26));
    }

    /**
     * Paint type 0 is used in pen mode and 1 otherwise. The width is copied from the seek bar on
     * every switch, so both modes share the current width.
     */
    public final void setPaintMode(boolean penMode) {
        graffitiView.setPaintType(penMode ? 0 : 1);
        graffitiView.setPaintWidth(widthSeekBar.getProgress());
        eraserButton.setCheck(!penMode);
        penButton.setCheck(penMode);
    }

    @Override
    public final void onClick(int viewId) {
        if (viewId == R.id.iv_close) {
            dismiss();
        } else if (viewId == R.id.tv_done) {
            // Nothing is saved when there are no paths or no listener, but the dialog closes
            // anyway.
            if (graffitiView.drawPaths != null && !graffitiView.drawPaths.isEmpty()) {
                if (saveListener != null) {
                    // The bitmap matches the view's current size, and an ARGB_8888 bitmap starts
                    // fully transparent, so only what drawTo paints appears.
                    Bitmap source = Bitmap.createBitmap(graffitiView.getWidth(), graffitiView.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas target = new Canvas(source);
                    graffitiView.drawTo(target);
                    saveListener.onGraffitiSaved(source, graffitiView.getDrawPathList());
                }
            }
            dismiss();
        } else if (viewId == R.id.tv_undo) {
            // tv_undo clears every stroke, while tv_redo undoes the last one.
            graffitiView.clear();
        } else if (viewId == R.id.tv_redo) {
            graffitiView.undo();
        } else if (viewId == R.id.tv_eraser) {
            setPaintMode(false);
        } else if (viewId == R.id.tv_edit) {
            setPaintMode(true);
        }
    }
}
