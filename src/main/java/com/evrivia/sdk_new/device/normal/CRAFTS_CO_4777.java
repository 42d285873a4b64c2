/*
 * Extends LuckP_D1 and, for one model family, routes most printing and gray features to a separate
 * PPD1 instance. initAfterConnect first runs the parent setup and then queries the model string.
 * If the string marks a Lujiang D1 model, it sets isLujiangD1Model, turns compression off and
 * initialises ppd1. Otherwise it turns compression on. Every other override checks that flag and
 * calls either ppd1 or super. The flag is false until the model query succeeds, so calls made
 * earlier, or after a failed query, always take the inherited path.
 */
package com.evrivia.sdk_new.device.normal;

import printer.bluetooth.BtLogger;

import android.graphics.Bitmap;

import com.evrivia.sdk_new.callback.ResultCallback;
import com.evrivia.sdk_new.callback.UpdateListener;

import java.io.File;
import java.util.List;

public class CRAFTS_CO_4777 extends LuckP_D1 {

    /**
     * The delegate is created with each instance but is initialised only when a matching model is
     * detected.
     */
    private PPD1 ppd1 = new PPD1();
    private boolean isLujiangD1Model = false;

    /**
     * A null model string gives false. A string such as "D1_LJ20C_A" gives true because only the
     * prefix is checked.
     */
    private boolean isLujiangD1Model(String pn){
        return pn != null && pn.startsWith("D1_LJ20C_");
    }

    @Override
    public void initAfterConnect() {
        super.initAfterConnect();
        printerModelLuck(new ResultCallback<String>() {
            @Override
            public void onSuccess(String pn) {
                // The flag is overwritten on each successful query, so a later connection to a
                // non-matching model switches back to the inherited behaviour.
                isLujiangD1Model = isLujiangD1Model(pn);

                if (isLujiangD1Model) {
                    BtLogger.log("CRAFTS_CO_4777 is Lujiang device");
                    // Compression is turned off before the delegate is initialised, and the early
                    // return skips the setCompress(true) that other models get.
                    setCompress(false);
                    ppd1.initAfterConnect();
                    return;
                }

                setCompress(true);
            }

            @Override
            public void onFail() {

            }
        });

    }

    @Override
    public boolean isSupportPrintGrayLevel(int level) {
        if (isLujiangD1Model) {
            return ppd1.isSupportPrintGrayLevel(level);
        }

        return super.isSupportPrintGrayLevel(level);
    }

    @Override
    public void setGrayLevel(int level) {
        if (isLujiangD1Model) {
            ppd1.setGrayLevel(level);
            return;
        }

        super.setGrayLevel(level);
    }

    @Override
    public void setUsePrintGray(boolean use) {
        if (isLujiangD1Model) {
            ppd1.setUsePrintGray(use);
            return;
        }

        super.setUsePrintGray(use);
    }

    @Override
    public boolean isSupportPrintGray() {
        if (isLujiangD1Model) {
            return ppd1.isSupportPrintGray();
        }

        return super.isSupportPrintGray();
    }

    @Override
    public List<Integer> getSupportPrintGrayLevels() {
        if (isLujiangD1Model) {
            return ppd1.getSupportPrintGrayLevels();
        }

        return super.getSupportPrintGrayLevels();
    }

    @Override
    public boolean isSupportPrintCircleTag() {
        if (isLujiangD1Model) {
            return ppd1.isSupportPrintCircleTag();
        }

        return super.isSupportPrintCircleTag();
    }

    @Override
    public void printCircleTagOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        if (isLujiangD1Model) {
            ppd1.printCircleTagOnce(bmp, index, total, callback);
            return;
        }

        super.printCircleTagOnce(bmp, index, total, callback);
    }

    @Override
    public void printBlackTagOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        if (isLujiangD1Model) {
            ppd1.printBlackTagOnce(bmp, index, total, callback);
            return;
        }

        super.printBlackTagOnce(bmp, index, total, callback);
    }

    @Override
    public void printTagOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        if (isLujiangD1Model) {
            ppd1.printTagOnce(bmp, index, total, callback);
            return;
        }

        super.printTagOnce(bmp, index, total, callback);
    }

    @Override
    public void printOnce(Bitmap bmp, int index, int total, ResultCallback<Integer> callback) {
        if (isLujiangD1Model) {
            ppd1.printOnce(bmp, index, total, callback);
            return;
        }

        super.printOnce(bmp, index, total, callback);
    }

    @Override
    public void updatePrinterLuck(File file, UpdateListener listener) {
        if (isLujiangD1Model) {
            // Matching models update their firmware through the delegate's doFirmwareUpdate with
            // its third argument set to true.
            ppd1.doFirmwareUpdate(file, listener, true);

            return;
        }

        super.updatePrinterLuck(file, listener);
    }
}
