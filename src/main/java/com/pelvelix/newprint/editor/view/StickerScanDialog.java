/*
 * Previews a scanned string three ways, as plain text, a CODE_128 barcode or a QR code, chosen
 * with three toggle buttons. Confirm sends the data and the selected type (0 text, 1 barcode, 2
 * QR) to the callback and closes the dialog. Code images are drawn into bitmaps whose width is the
 * screen width minus a fixed margin. type records which rendering is currently shown, so selecting
 * the same button again skips the redraw. setData resets type so the new data is rendered.
 */
package com.pelvelix.newprint.editor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.ImageTextStatusView;
import com.dorvivia.common.view.dialog.BaseDialog;
import com.dorvivia.sticker.util.DimensUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

public class StickerScanDialog extends BaseDialog {

    private ImageTextStatusView tvBarcode;
    private ImageTextStatusView tvQrcode;
    private ImageTextStatusView tvText;
    private TextView tvTitle;
    private ImageView ivLogo;
    private TextPaint mPaint;
    private int width;
    private int height;
    /**
     * Shown until setData supplies real scan data.
     */
    private String data = "123456";
    private Callback callback;
    /**
     * The index of the rendering now on screen, or -1 when nothing is rendered for the current
     * data.
     */
    private int type;

    public StickerScanDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvText = (ImageTextStatusView) findViewById(R.id.tv_text);
        tvBarcode = (ImageTextStatusView) findViewById(R.id.tv_barcode);
        tvQrcode = (ImageTextStatusView) findViewById(R.id.tv_qrcode);
        tvTitle = findViewById(R.id.tv_title);
        ivLogo = findViewById(R.id.iv_logo);
        tvText.setOnClickListener(this);
        tvBarcode.setOnClickListener(this);
        tvQrcode.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (callback != null) {
                callback.onResult(data, type);
            }
            dismiss();
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(DimensUtils.dp2px(24.0f));
        mPaint.setTextAlign(Paint.Align.LEFT);
        // Barcode height is a fixed dimension; QR bitmaps use width alone.
        width = getContext().getResources().getDisplayMetrics().widthPixels - getContext().getResources().getDimensionPixelSize(com.dorvivia.common.R.dimen.dp_158);
        height = getContext().getResources().getDimensionPixelSize(com.dorvivia.common.R.dimen.dp_86);
        type = -1;
    }

    @Override
    public void onClick(int id) {
        // The button ids map to positions 0 text, 1 barcode, 2 QR, which are also the values later
        // reported as type.
        super.onClick(id);
        if (id == R.id.tv_text) {
            setTabSelect(0);
        } else if (id == R.id.tv_qrcode) {
            setTabSelect(2);
        } else if (id == R.id.tv_barcode) {
            setTabSelect(1);
        }
    }

    public void setData(String data) {
        this.data = data;
        // Clearing type forces setTabSelect(0) to write the new text even if tab 0 was already
        // selected.
        type = -1;
        setTabSelect(0);
    }

    private void setTabSelect(int position) {
        tvText.setChecked(position == 0);
        tvBarcode.setChecked(position == 1);
        tvQrcode.setChecked(position == 2);
        // Checks and visibility are updated before the early return, so they follow the selection
        // even when the content is reused.
        ivLogo.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        tvTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (type == position) {
            return;
        }
        // Only the last rendering is remembered. Going from barcode to QR and back redraws the
        // barcode.
        if (position == 0) {
            tvTitle.setText(data);
        } else if (position == 1) {
            setBarcodeBitmap();
        } else {
            setQrcodeBitmap();
        }
        type = position;
    }

    private void setBarcodeBitmap() {
        BarCodeHelper mBarCodeHelper = new BarCodeHelper();
        String text = mBarCodeHelper.getContents(data, BarcodeFormat.CODE_128);
        // Each true entry becomes one black bar drawn with the shared paint.
        boolean[] result = mBarCodeHelper.encode(text, BarcodeFormat.CODE_128);
        // A fractional bar width spreads the bars over the whole width; for example, width 900
        // with 150 entries gives 6 px bars. The bitmap width is (int)(length × barWidth), so float
        // rounding can leave it a pixel short of width.
        float rectangleWidth = width * 1.0f / result.length;
        Bitmap bitmap = Bitmap.createBitmap((int) (result.length * rectangleWidth), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This alignment stays set on the shared paint after the method returns.
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float singleTextHeight = fm.descent - fm.ascent;
        float textWidth = mPaint.measureText(text);
        // The readable text is drawn only when it fits across the bitmap. Bars are then shortened
        // by the rounded-up text height to leave a strip for it; otherwise the bars fill the full
        // height and no text is drawn.
        if (textWidth < bitmap.getWidth()) {
            for (int i = 0; i < result.length; i++) {
                if (result[i]) {
                    canvas.drawRect(i * rectangleWidth, 0, (i + 1) * rectangleWidth, bitmap.getHeight() - (int) Math.ceil(singleTextHeight), mPaint);
                }
            }
            // This simplifies to −ascent; for example, ascent −50 and descent 13 give 31.5 + 18.5
            // = 50. The text's top therefore sits exactly at height − textHeight.
            float baseY = (fm.descent - fm.ascent) / 2 + (Math.abs(fm.ascent) - fm.descent) / 2;
            canvas.drawText(text, width >> 1, height - singleTextHeight + baseY, mPaint);
        } else {
            for (int i = 0; i < result.length; i++) {
                if (result[i]) {
                    canvas.drawRect(i * rectangleWidth, 0, (i + 1) * rectangleWidth, bitmap.getHeight(), mPaint);
                }
            }
        }
        ivLogo.setImageBitmap(bitmap);
    }

    private void setQrcodeBitmap() {
        QRCodeHelper qrCodeHelper = new QRCodeHelper();
        String content = qrCodeHelper.getContents(data, BarcodeFormat.QR_CODE);
        boolean[][] result = qrCodeHelper.encode(content, BarcodeFormat.QR_CODE);
        // On an empty result ivLogo keeps its previous bitmap, yet the caller still records type
        // 2.
        if (result == null || result.length <= 0) {
            return;
        }
        boolean[] bools = result[0];
        if (bools == null || bools.length <= 0) {
            return;
        }
        // Assumes every row is as long as the first one.
        int xCount = bools.length;
        int yCount = result.length;
        // Integer division keeps modules whole pixels and square; for example, width 900 with 29
        // modules gives 31 px and an 899×899 bitmap.
        int rectangleWidth = width / xCount;
        Bitmap bitmap = Bitmap.createBitmap(xCount * rectangleWidth, yCount * rectangleWidth, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < yCount; i++) {
            for (int j = 0; j < xCount; j++)
                if (result[i][j]) {
                    canvas.drawRect(j * rectangleWidth, i * rectangleWidth, (j + 1) * rectangleWidth, (i + 1) * rectangleWidth, mPaint);
                }
        }
        ivLogo.setImageBitmap(bitmap);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * onResult receives the scan data and the type shown when confirm was pressed.
     */
    public interface Callback {

        void onResult(String text, int type);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_sticker_scan;
    }
}
