/*
 * Turns the stickers stored in a PanelData into editor sticker objects, keeping their order. Each
 * StickerData is sent to one of its own factory methods, chosen by its integer sticker type. Each
 * call gets a scale factor plus whatever that type needs: the shared font path, a Glide-based
 * image loader, or a barcode or QR encoder. Stickers whose type matches no branch, or whose
 * factory returns null, are left out of the result.
 */
package com.pelvelix.newprint.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.LocalPathManager;
import com.pelvelix.newprint.util.CodeFormatUtil;
import com.dorvivia.sticker.panel.bean.PanelData;
import com.dorvivia.sticker.panel.bean.StickerData;
import codec.BarCodeEncoder;
import codec.QRCodeEncoder;
import app.sticker.BaseSticker;
import com.google.zxing.helper.BarCodeHelper;
import com.google.zxing.helper.QRCodeHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class LabelEditorBuilder {
    /**
     * Most factories get the ratio scale / oldScale; for example, oldScale 2 and scale 3 give 1.5.
     * Because this is float division, an oldScale of zero does not throw but yields infinity or
     * NaN.
     */
    public static LinkedList<BaseSticker> panelDataToStickers(Context context, float oldScale, float scale, PanelData panelData, boolean isRotate) {
        LinkedList<BaseSticker> stickerLinkedList = new LinkedList<>();

        List<StickerData> stickerList = panelData.getStickers();
        // A panel with no sticker list gives an empty result instead of a NullPointerException.
        if (stickerList == null) {
            stickerList = new ArrayList<>();
        }
        BaseSticker sticker;
        for (StickerData stickerData : stickerList) {
            // Resetting here means a type that matches no branch leaves null, so it is skipped
            // instead of re-adding the previous iteration's sticker.
            sticker = null;
            if (stickerData.getStickerType() == 0) {
                // Only this factory gets isRotate, and it also gets the localized double_click
                // string.
                sticker = stickerData.getTextSticker(scale / oldScale, context.getString(R.string.double_click), LocalPathManager.getInstance().getTextFontPath(),isRotate);
            } else if (stickerData.getStickerType() == 7) {
                sticker = stickerData.getTableSticker(scale / oldScale, LocalPathManager.getInstance().getTextFontPath());
            } else if (stickerData.getStickerType() == 1 || stickerData.getStickerType() == 2) {
                // Images are loaded synchronously through Glide
                sticker = stickerData.getDrawableSticker(scale / oldScale, path -> {
                    // A null or empty path returns null without calling Glide at all.
                    if (!TextUtils.isEmpty(path)) {
                        try {
                            // get() blocks the calling thread until the bitmap has loaded, and the
                            // result is wrapped with the context's resources.
                            Bitmap bitmap = Glide.with(context).asBitmap().load(path).submit().get();
                            return new BitmapDrawable(context.getResources(), bitmap);
                        } catch (Exception e) {
                            // Any load or decode failure, including interruption, is printed and
                            // turned into a null drawable instead of being thrown.
                            e.printStackTrace();
                            return null;
                        }

                    }
                    return null;
                });
            } else if (stickerData.getStickerType() == 6) {
                sticker = stickerData.getNumberSticker(scale / oldScale, LocalPathManager.getInstance().getTextFontPath());
            } else if (stickerData.getStickerType() == 5) {
                sticker = stickerData.getDateSticker(scale / oldScale);
            } else if (stickerData.getStickerType() == 8) {
                sticker = stickerData.getLineSticker(scale / oldScale);
            } else if (stickerData.getStickerType() == 9) {
                sticker = stickerData.getShapeSticker(scale / oldScale);
            } else if (stickerData.getStickerType() == 4) {
                // The barcode factory is the only one that receives both scales separately instead
                // of their ratio.
                sticker = stickerData.getBarCodeSticker(scale, oldScale, new BarCodeEncoder() {
                    @Override
                    public String formatContent(int type, String content) {
                        BarCodeHelper qrCodeHelper = new BarCodeHelper();
                        // The integer type is mapped to a format by CodeFormatUtil before the
                        // helper normalizes the content; a new helper is created for each call.
                        return qrCodeHelper.getContents(content, CodeFormatUtil.converBarcodeFormat(type));
                    }

                    @Override
                    public boolean[] encodeBits(int format, String text) {
                        BarCodeHelper qrCodeHelper = new BarCodeHelper();
                        // Produces the one-dimensional module pattern as booleans, one per bar
                        // position.
                        return qrCodeHelper.encode(text, CodeFormatUtil.converBarcodeFormat(format));
                    }
                });
            } else if (stickerData.getStickerType() == 3) {
                sticker = stickerData.getQRCodeSticker(scale / oldScale, new QRCodeEncoder() {
                    @Override
                    public String formatContent(int type, String content) {
                        QRCodeHelper qrCodeHelper = new QRCodeHelper();
                        return qrCodeHelper.getContents(content, CodeFormatUtil.converQRcodeFormat(type));
                    }

                    @Override
                    public boolean[][] encodeMatrix(int format, String text) {
                        QRCodeHelper qrCodeHelper = new QRCodeHelper();
                        // Produces the two-dimensional module matrix for the mapped QR format.
                        return qrCodeHelper.encode(text, CodeFormatUtil.converQRcodeFormat(format));
                    }
                });
            }
            // Null factory results are dropped, so the output can be shorter than the input list.
            if (sticker != null) {
                stickerLinkedList.addLast(sticker);
            }
        }
        return stickerLinkedList;
    }

}
