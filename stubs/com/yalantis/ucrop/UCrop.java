package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for the uCrop fork's crop launcher (not served). There is no crop screen here: start
 * copies the picture unchanged to the destination and answers the fragment at once with
 * RESULT_OK and the destination as the result's data.
 */
public class UCrop {
    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /**
     * Unlike the library, which puts the options bundle into the intent for its crop activity and
     * launches that activity from the fragment, this start never reads the options or the image
     * engine set above.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        try (InputStream in = activity.getContentResolver().openInputStream(source);
             OutputStream out = activity.getContentResolver().openOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure to open or copy ends here as RESULT_CANCELED with null data, including a
            // stream that comes back null and fails on its first use. The library's crop screen
            // reports its errors as UCrop.RESULT_ERROR instead.
            fragment.onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(destination));
    }

    /** The crop settings; kept in a bundle, as the crop screen would read them. */
    public static class Options {
        private final Bundle bundle = new Bundle();

        public Bundle getOptionBundle() {
            return bundle;
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("hideBottomControls", hide);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            bundle.putBoolean("freeStyleCrop", enabled);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("showCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("showCropGrid", show);
        }

        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean("circleDimmedLayer", circle);
        }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat("aspectRatioX", x);
            bundle.putFloat("aspectRatioY", y);
        }

        public void setCropOutputPathDir(String dir) {
            bundle.putString("outputDir", dir);
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            bundle.putBoolean("dragSmoothToCenter", smooth);
        }

        public void isUseCustomLoaderBitmap(boolean custom) {
            bundle.putBoolean("customLoaderBitmap", custom);
        }

        public void setSkipCropMimeType(String... mimeTypes) {
            bundle.putStringArray("skipCropMimeTypes", mimeTypes);
        }

        public void isForbidCropGifWebp(boolean forbid) {
            bundle.putBoolean("forbidCropGifWebp", forbid);
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            bundle.putBoolean("forbidSkipMultipleCrop", forbid);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            bundle.putFloat("maxScaleMultiplier", multiplier);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("statusBarColor", color);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("toolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("toolbarWidgetColor", color);
        }
    }
}
