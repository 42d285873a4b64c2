/*
 * Notifies a host of a chosen font, a reset, and the end of a font download whether it succeeded
 * or failed.
 */
package com.pelvelix.newprint.editor.view;

import com.dorvivia.api.bean.TextFont;

public interface FontCallback {

    void onFontSelected(TextFont font);

    void onReset();

    void onDownloadFinished();
}
