/*
 * Bottom dialog that previews its content as plain text, a CODE_128 barcode or a QR code, and
 * reports the chosen mode. initDataOld sizes the preview area and sets up the black fill paint.
 * initViewsOld binds the three mode toggles and the two buttons, and onClick sends toggle ids to
 * showMode, which redraws only when the mode changes. Both buttons dismiss the dialog and then
 * call confirmCallback with currentMode; cancel passes null where confirm passes content.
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

import app.popup.BaseDialog;
import com.pelvelix.newprint.R;
import com.dorvivia.common.view.ImageTextStatusView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

/**
 * 条码/二维码样式选择窗
 */
public final class BarcodeStyleView extends BaseDialog {

    /**
     * Preview source. showMode reads it only when the mode changes, so a value set after a mode is
     * shown appears at the next mode switch.
     */
    public String content = "123456";
    public int contentWidth;
    public int contentHeight;
    public ImageTextStatusView textStatus;
    public ImageTextStatusView barcodeStatus;
    public ImageTextStatusView qrStatus;
    public TextView textValue;
    public ImageView barcodeImage;
    public TextPaint paint;
    public ConfirmCallback confirmCallback;
    public int currentMode;

    public BarcodeStyleView(Context context) {
        super(context);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.window_barcode_style;
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(app.generated.Sizes.dpToPx(24.0F));
        paint.setTextAlign(Paint.Align.LEFT);
        // Preview width is the screen width minus the nt_40 dimension, and both barcode kinds
        // scale their modules to it.
        contentWidth = getContext().getResources().getDisplayMetrics().widthPixels - getContext().getResources().getDimensionPixelSize(R.dimen.nt_40);
        contentHeight = getContext().getResources().getDimensionPixelSize(R.dimen.nt_200);
        // -1 matches no mode, so the first showMode call always renders.
        currentMode = -1;
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();

        textStatus = findViewById(R.id.item_style_text);
        barcodeStatus = findViewById(R.id.item_style_barcode);
        qrStatus = findViewById(R.id.item_style_qr);
        textValue = findViewById(R.id.tv_input_text);
        barcodeImage = findViewById(R.id.iv_barcode_preview);

        textStatus.setOnClickListener(this);
        barcodeStatus.setOnClickListener(this);
        qrStatus.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
            if(confirmCallback != null){
                // Same call as confirm, except that null is passed instead of content.
                confirmCallback.onConfirmed(currentMode, null);
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            dismiss();
            if(confirmCallback != null){
                confirmCallback.onConfirmed(currentMode, content);
            }
        });
    }

    public final void showMode(int index){
        textStatus.setChecked(index == 0);
        barcodeStatus.setChecked(index == 1);
        qrStatus.setChecked(index == 2);
        // Toggles and visibility update on every call, even when the mode is unchanged and nothing
        // is redrawn.
        barcodeImage.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        textValue.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        // Encoding and drawing run only on a change of mode, so repeated taps on the selected
        // toggle keep the current preview.
        if(currentMode != index){
            // if not equals then refresh data
            if(index == 0){
                textValue.setText(content);
            }else if(index == 1){
                BarCodeHelper helper = new BarCodeHelper();
                String raw = helper.getContents(content, BarcodeFormat.CODE_128);
                boolean[] matrix = helper.encode(raw, BarcodeFormat.CODE_128);
                // The module width is a float so the bars fill contentWidth: 1000 px over 200
                // modules gives 5.0 px per module and a 1000 px wide bitmap.
                float ratio = contentWidth * 1f/ matrix.length;
                Bitmap bitmap = Bitmap.createBitmap((int) (matrix.length * ratio), contentHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                // With centre alignment the caption is drawn at contentWidth / 2, under the middle
                // of the bars.
                paint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics metrics = paint.getFontMetrics();
                float textHeight = metrics.descent - metrics.ascent;
                // The caption is drawn only if it is narrower than the bitmap; otherwise the bars
                // take the full height and no text is drawn.
                if(paint.measureText(raw) < bitmap.getWidth()){
                    for(int i = 0;i < matrix.length;i ++){
                        if(matrix[i]){
                            // Bars stop ceil(textHeight) px above the bottom, which leaves a strip
                            // for the caption.
                            canvas.drawRect(i * ratio,0, (i + 1) * ratio, bitmap.getHeight() - (int) Math.ceil(textHeight),paint);
                        }
                    }
                    // textY puts the caption's baseline inside that bottom strip, offset by the
                    // value from PixelMath.centred.
                    float textBaseline = app.generated.PixelMath.centred(Math.abs(metrics.ascent), metrics.descent, 2f, (metrics.descent - metrics.ascent) / 2f);
                    float textY = contentHeight - textHeight + textBaseline;
                    canvas.drawText(raw, contentWidth >> 1,textY, paint);
                }else{
                    for(int i = 0;i < matrix.length;i ++){
                        if(matrix[i]){
                            canvas.drawRect(i * ratio,0, (i + 1) * ratio, bitmap.getHeight(),paint);
                        }
                    }
                }
                barcodeImage.setImageBitmap(bitmap);
            }else{
                QRCodeHelper helper = new QRCodeHelper();
                String raw = helper.getContents(content, BarcodeFormat.QR_CODE);
                boolean[][] matrix = helper.encode(raw, BarcodeFormat.QR_CODE);
                // A null or empty matrix draws nothing and the preview keeps its previous image,
                // yet currentMode still advances below.
                if(matrix != null && matrix.length > 0 && matrix[0] != null && matrix[0].length > 0){
                    int width = matrix[0].length;
                    int height = matrix.length;
                    // The integer scale keeps modules square and whole-pixel, so the bitmap can be
                    // narrower than contentWidth: 1000 px over 29 modules gives 34 px each and a
                    // 986 px square.
                    int ratio = contentWidth / width;
                    Bitmap bitmap = Bitmap.createBitmap(width * ratio, height * ratio, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    for(int i = 0; i < height; i ++){
                        for(int j = 0;j < width; j ++){
                            // Only dark modules are painted; the rest stay transparent in the new
                            // ARGB bitmap.
                            if(matrix[i][j]){
                                canvas.drawRect(j * ratio, i * ratio, (j + 1) * ratio, (i + 1) * ratio, paint);
                            }
                        }
                    }
                    barcodeImage.setImageBitmap(bitmap);
                }
            }
            currentMode = index;
        }
    }

    @Override
    public final void onClick(int index) {
        super.onClick(index);
        // The index is a view id, mapped to mode 0 for text, 1 for barcode and 2 for QR.
        switch (index){
            case R.id.item_style_text:{
                showMode(0);
                break;
            }
            case R.id.item_style_barcode:{
                showMode(1);
                break;
            }
            case R.id.item_style_qr:{
                showMode(2);
                break;
            }
        }
    }
}
