/*
 * Lets the user pick row and column counts for dividing a tattoo image, starting from counts that
 * fit the canvas size onto the paper size. Sizes in millimetres come from intent extras in
 * onNewIntent, and the bitmap comes from a sticky EventBus event. initData uses the sizes to
 * preset both counters, and updateSummary, called from initView and initData, redraws the divider
 * lines and the total segment count.
 */
package com.pelvelix.newprint.tattoo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.tattoo.view.AddSubNumberView;
import com.pelvelix.newprint.tattoo.view.DividerLineView;

import app.tattoo.ai.TattooSegmentCallback;
import app.tattoo.ai.TattooSegmentClickListener;
import app.tattoo.ai.TattooSegmentRunnable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model3.BitmapWrapper;

public class TattooSegmentationActivity extends InitActivity {
    public static final int DEFAULT_VALUE = 0;
    public ImageView previewImage;
    public TextView countSummaryText;
    public ConstraintLayout rootLayout;
    public DividerLineView dividerView;
    public AddSubNumberView rowCountView, columnCountView;
    /**
     * The defaults, 210 by 297 mm (A4), apply when no paper size extra arrives.
     */
    public int paperHeightMm = 297;
    public int paperWidthMm = 210;
    public int canvasWidthMm;
    public int canvasHeightMm;
    public Bitmap sourceBitmap;

    @Override
    public final int getLayoutId() {
        return R.layout.tattoo_activity_segmentation;
    }

    @Override
    public final void initView() {
        this.dividerView = findViewById(R.id.dividerView);
        this.previewImage = findViewById(R.id.previewImage);
        this.rootLayout = findViewById(R.id.rootLayout);
        this.countSummaryText = findViewById(R.id.countSummaryText);
        this.rowCountView = findViewById(R.id.rowCountView);
        this.columnCountView = findViewById(R.id.columnCountView);

        this.rowCountView.setCountChangeListener(new TattooSegmentCallback(this, 0));
        this.columnCountView.setCountChangeListener(new TattooSegmentCallback(this, 1));

        updateSummary();

        findViewById(R.id.nextPage).setOnClickListener(new TattooSegmentClickListener(this, 0));
        findViewById(R.id.previousButton).setOnClickListener(new TattooSegmentClickListener(this, 1));
    }

    /**
     * Pushes both counter values to dividerView, redraws it and shows rows times columns; for
     * example, 2 rows by 3 columns shows 6.
     */
    public final void updateSummary() {
        int rows = (int) this.rowCountView.getCurrentValue();
        int columns = (int) this.columnCountView.getCurrentValue();
        this.dividerView.rows = rows;
        this.dividerView.columns = columns;
        this.dividerView.invalidate();
        String summary = String.format(getString(R.string.total_segments_placeholder), rows * columns);
        this.countSummaryText.setText(summary);
    }

    @Override
    public final void initData() {
        // Each count is the canvas length divided by the paper length minus 30 mm, rounded up;
        // multiplying by 1.0f forces float division so the rounding up is not lost. For a 400 by
        // 500 mm canvas on A4, rows = ceil(500 / 267) = 2 and columns = ceil(400 / 180) = 3. A
        // canvas left at 0 gives 0 for both.
        int rows = (int) Math.ceil(this.canvasHeightMm / (((this.paperHeightMm - 30) * 1.0f)));
        int columns = (int) Math.ceil(this.canvasWidthMm / (((this.paperWidthMm - 30) * 1.0f)));
        this.rowCountView.updateValue(rows, true, false);
        this.columnCountView.updateValue(columns, true, false);
        updateSummary();
    }

    @Override
    public final void initListener() {

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both arrays are read as [width, height]; a missing canvas array leaves 0, and a missing
        // paper array keeps the A4 defaults.
        int[] canvasSizeMM = intent.getIntArrayExtra("canvasSizeMm");
        int[] paperSizeMM = intent.getIntArrayExtra("paperSizeMm");
        if (canvasSizeMM != null) {
            this.canvasWidthMm = canvasSizeMM[0];
            this.canvasHeightMm = canvasSizeMM[1];
        }

        if (paperSizeMM != null) {
            this.paperWidthMm = paperSizeMM[0];
            this.paperHeightMm = paperSizeMM[1];
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEvent(BitmapWrapper event) {
        // Unlike the print screen, this screen ignores a missing bitmap instead of closing.
        if (event != null && event.bitmap != null) {
            this.sourceBitmap = event.bitmap;
            // Posting on rootLayout queues TattooSegmentRunnable 0 on the UI thread instead of
            // running it inside the event callback.
            this.rootLayout.post(new TattooSegmentRunnable(this, 0));
        }
    }
}
