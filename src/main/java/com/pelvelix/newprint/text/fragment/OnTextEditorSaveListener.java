/*
 * Callback that receives a list of URI strings after a text editor save.
 */
package com.pelvelix.newprint.text.fragment;

import java.util.ArrayList;

public interface OnTextEditorSaveListener {
    void onResult(ArrayList<String> uris);
}
