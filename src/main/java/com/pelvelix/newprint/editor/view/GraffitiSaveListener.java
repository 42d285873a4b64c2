/*
 * Receives a finished drawing as a bitmap together with its stroke list.
 */
package com.pelvelix.newprint.editor.view;

import android.graphics.Bitmap;

import java.util.List;

public interface GraffitiSaveListener {

    void onGraffitiSaved(Bitmap bitmap, List paths);

}
