/*
 * Starts the size-adjustment screen with the four current sizes as Float extras under canvasWidth,
 * canvasHeight, paperWidth and paperHeight, the same keys that AdjustSizeClickListener writes back
 * on confirm.
 */
package app.tattoo.ai;

import android.content.Intent;

import app.kotlin.SizeResultCallback;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.tattoo.TattooAdjustSizeActivity;
import com.pelvelix.newprint.lannorex.LannoRexCallback;

/**
 * Opens TattooAdjustSizeActivity with the current canvas and paper sizes. The result reaches
 * resultCallback through LannoRexCallback mode 23.
 */
public final class AdjustSizeLauncher {

    public static void startAdjustSize(InitActivity activity, Float canvasWidthValue, Float canvasHeightValue,
                                       Float paperWidthValue, Float paperHeightValue, SizeResultCallback resultCallback) {
        Intent intent = new Intent(activity, TattooAdjustSizeActivity.class);
        intent.putExtra("canvasWidth", canvasWidthValue);
        intent.putExtra("canvasHeight", canvasHeightValue);
        intent.putExtra("paperWidth", paperWidthValue);
        intent.putExtra("paperHeight", paperHeightValue);
        // The callback wraps resultCallback, and the launch uses InitActivity's
        // startActivityForResult overload that takes this callback object rather than a request
        // code.
        LannoRexCallback rawCallback = new LannoRexCallback(resultCallback, 23);
        activity.startActivityForResult(intent, rawCallback);
    }
}
