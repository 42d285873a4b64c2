/*
 * Provides a two-tab editing panel for a line sticker: tab 0 toggles solid or dashed and sets
 * thickness with a seek bar, and tab 1 shows the align view from the base class. setLineData loads
 * the current state without calling the callback. User choices reach the callback afterwards, the
 * type only when it actually changes and the size only when a drag ends.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

import java.text.MessageFormat;

public class StickerLineDialog extends BaseStickerDialog {
    private Callback callback;
    /**
     * The two type buttons act as a radio pair; showShapeType always checks exactly one of them.
     */
    private DrawableTextView tvLine, tvDashLine;
    private AutoSeekBar sbLineSize;

    private ConstraintLayout clView;

    /**
     * Extends the align callback so one object also handles alignment events.
     */
    public interface Callback extends StickerAlignView.Callback {
        void onLineType(boolean dashLine);

        void onLineSize(float size);
    }

    @Override
    public String[] getTabs(Context context) {
        return new String[]{getContext().getResources().getString(R.string.txt_type),
                getContext().getResources().getString(R.string.txt_align)};
    }

    public StickerLineDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();

        tvLine = findViewById(R.id.tv_line);
        tvDashLine = findViewById(R.id.tv_dash_line);
        sbLineSize = findViewById(R.id.sb_line_size);
        clView = findViewById(R.id.cl_container);

        tvLine.setOnClickListener(this);
        tvDashLine.setOnClickListener(this);
        findViewById(R.id.tv_reduce).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);

        // The "#.#" pattern allows one decimal, but progress is an int, so labels appear as whole
        // numbers such as "5".
        sbLineSize.setShowProgressChangedListener(progress -> MessageFormat.format("{0,number," +
                "#.#}", progress));
        sbLineSize.setListener(new AutoSeekBar.OnProgressListener() {
            @Override
            public void onStartTouch(int progress) {

            }

            @Override
            public void onProgressChanged(int preProgress, int progress) {

            }

            @Override
            public void onStopTouch(int progress) {
                // Size is sent only when the finger lifts, cast from the integer progress.
                showLineSize(progress);
            }
        });
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            case R.id.tv_line:
                showShapeType(false);
                break;
            case R.id.tv_dash_line:
                showShapeType(true);
                break;
            case R.id.tv_reduce:
                // Minus and plus step the bar by one from its current progress.
                sbLineSize.setProgress(sbLineSize.getProgress() - 1);
                break;
            case R.id.tv_add:
                sbLineSize.setProgress(sbLineSize.getProgress() + 1);
                break;
        }
    }

    /**
     * The type last applied; it lets showShapeType skip callbacks for repeated taps on the same
     * button.
     */
    private boolean mDashLine;

    /**
     * The check marks are updated before the equality test, so the UI is refreshed even when
     * nothing is reported.
     */
    public void showShapeType(boolean dashLine) {
        tvLine.setCheck(!dashLine);
        tvDashLine.setCheck(dashLine);

        if (mDashLine == dashLine) return;
        mDashLine = dashLine;

        if (callback != null) {
            callback.onLineType(dashLine);
        }
    }

    private void showLineSize(int size) {
        if (callback != null) {
            callback.onLineSize(size);
        }
    }

    /**
     * mDashLine is set first, so showShapeType returns before calling the callback and loading
     * does not echo back; the size is rounded, e.g. 2.5 becomes 3 and 2.4 becomes 2.
     */
    public void setLineData(boolean dashLine, float size) {
        mDashLine = dashLine;
        showShapeType(dashLine);
        sbLineSize.setProgress(Math.round(size), false);
    }

    /**
     * The align view and this dialog share the same callback object.
     */
    public void setCallback(Callback callback) {
        setStickerAlignViewCallback(callback);
        this.callback = callback;
    }

    /**
     * INVISIBLE keeps the type panel's space while the align tab is shown.
     */
    @Override
    public void onTabSelected(int position) {
        if (clView != null) {
            clView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        }

        if (hasAlignView()) {
            showStickerAlignView(position == 1);
        }
    }

    @Override
    public void onClose() {
        dismiss();
    }

    /**
     * Enables the align view before the base show runs.
     */
    @Override
    public void show() {
        setAlignView(true);
        super.show();
    }

    @Override
    public boolean canTouchOutSide() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.dialog_sticker_line;
    }
}
