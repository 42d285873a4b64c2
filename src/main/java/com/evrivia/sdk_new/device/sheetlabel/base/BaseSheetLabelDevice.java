package com.evrivia.sdk_new.device.sheetlabel.base;

import android.graphics.Bitmap;

import app.tasks.PrinterChannel;

import com.evrivia.sdk_new.device.normal.base.BaseNormalDevice;
import com.evrivia.sdk_new.device.normal.base.PrinterImageProcessor;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * Sheet-label printers: each copy is one label of a given size, drawn by the model (drawPic)
 * after the label size, speed and density are set.
 */
public class BaseSheetLabelDevice extends BaseNormalDevice {

    public void printSheetLabel(int labelWidth, int labelHeight, int speed, int density, Bitmap bitmap, int copies) {
        for (int i = 0; i < copies; i++) {
            setPaperTypeNoCallback(labelWidth, labelHeight);
            if (isSupportSetSpeed()) {
                setSpeedLuck(speed, null);
            }
            setDensityLuck(density, null);
            drawPic(bitmap);
            printerPositionLuck();
        }
    }

    /** Sends the page; models with another raster format override this. */
    public void drawPic(Bitmap bitmap) {
        sendBitmap(bitmap);
    }

    /** The raster, deflated (zlib), for heads that take compressed pages. */
    public void drawZBitmapZLib(Bitmap bitmap) {
        byte[] raster = PrinterImageProcessor.getBitmapByteArray(bitmap, 0);
        if (raster == null) {
            return;
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raster);
        deflater.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            out.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();
        PrinterChannel.getInstance().send(null, out.toByteArray());
    }
}
