package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;
import com.dorvivia.common.view.dialog.BaseDialog;
import com.dorvivia.common.view.graffiti.DrawPath;
import com.dorvivia.common.view.graffiti.GraffitiView;

import java.text.MessageFormat;
import java.util.List;

public class StickerGraffitiDialog extends BaseDialog {
    private DrawableTextView tvUndo, tvRedo, tvPan, tvEraser;

    private GraffitiView graffitiView;

    private AutoSeekBar sbPaintSize;

    /**
     * Receives the rendered bitmap and the stroke list; it may stay null, and then done just
     * dismisses.
     */
    private Callback callback;

    public interface Callback {
        void onResult(Bitmap bitmap, List<DrawPath> pathList);
    }

    public StickerGraffitiDialog(@NonNull Context context) {
        super(context, true);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();

        graffitiView = findViewById(R.id.graffiti_view);
        tvUndo = findViewById(R.id.tv_undo);
        tvRedo = findViewById(R.id.tv_redo);
        tvPan = findViewById(R.id.tv_edit);
        tvEraser = findViewById(R.id.tv_eraser);
        sbPaintSize = findViewById(R.id.sb_paint_size);


        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
        tvUndo.setOnClickListener(this);
        tvRedo.setOnClickListener(this);
        tvPan.setOnClickListener(this);
        tvEraser.setOnClickListener(this);


        // The bubble label shows the raw integer width.
        sbPaintSize.setShowProgressChangedListener(progress -> MessageFormat.format("{0}", progress));
        sbPaintSize.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStartTouch(int progress) {

            }

            @Override
            public void onProgressChanged(int preProgress, int progress) {

            }

            // Width is applied only when the finger lifts.
            @Override
            public void onStopTouch(int progress) {
                graffitiView.setPaintWidth(progress);
            }
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(-1, -1, Gravity.BOTTOM);
        // Together with the next line, this stops back presses and outside taps from discarding
        // the drawing.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        graffitiView.setGraffitiable(true);
        // The view reports whether undo and redo are possible, and setUnRedo reflects that in the
        // two buttons.
        graffitiView.setOnPathChangeListener(this::setUnRedo);
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.tv_undo:
                graffitiView.undo();
                break;
            case R.id.tv_redo:
                graffitiView.reundo();
                break;
            case R.id.tv_done:
                // With nothing to undo, or no callback, the dialog closes without a result.
                if (graffitiView.canundo() && callback != null) {
                    // Needs a laid-out view, because Bitmap.createBitmap throws for zero width or
                    // height.
                    Bitmap bitmap = Bitmap.createBitmap(graffitiView.getWidth(), graffitiView.getHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    graffitiView.drawPath(canvas);
                    callback.onResult(bitmap, graffitiView.getDrawPathList());
                }
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_edit:
                setPanType(true);
                break;
            case R.id.tv_eraser:
                setPanType(false);
                break;
        }
    }

    @Override
    public void show() {
        // Every show starts in pen mode, after the base show.
        super.show();
        setPanType(true);
    }

    /**
     * Loads previously saved strokes so an existing graffiti sticker can be edited again.
     */
    public void setGraffitiPath(List<DrawPath> pathList) {
        graffitiView.setDrawPathList(pathList);
    }

    public void setUnRedo(boolean un, boolean redo) {
        tvUndo.setCheck(un);
        tvRedo.setCheck(redo);
    }

    public void setPanType(boolean edit) {
        // paint type 0 draws, 1 erases
        graffitiView.setPaintType(edit ? 0 : 1);
        // Re-applies the bar's width so the new mode draws at the selected size.
        graffitiView.setPaintWidth(sbPaintSize.getProgress());

        tvEraser.setCheck(!edit);
        tvPan.setCheck(edit);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_sticker_graffiti;
    }
}
