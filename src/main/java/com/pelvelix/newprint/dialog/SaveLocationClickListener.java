package com.pelvelix.newprint.dialog;

import android.view.View;

import app.dispatch3.ProfileInfoListener;
import app.prefs.AppUtil;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.fragment.ProfileFragment;
import lannorex.dialog.EditorDialog;

/**
 * Buttons of the save-location dialog used by the profile screen.
 */
public final class SaveLocationClickListener implements View.OnClickListener {
    public final int mode;
    public final EditorDialog dialog;

    public SaveLocationClickListener(EditorDialog editorDialog, int mode) {
        this.mode = mode;
        this.dialog = editorDialog;
    }

    @Override
    public final void onClick(View view) {
        // mode 0: close, 1: turn saving the location off, otherwise: turn it on
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1: {
                EditorDialog dialog = this.dialog;
                // Closes first, then updates the label and stores save_location. Without a
                // host only the close happens. The dialog's host must be a
                // ProfileInfoListener, or the cast fails.
                dialog.dismiss();
                ProfileInfoListener listener = (ProfileInfoListener) dialog.host;
                if (listener != null) {
                    ProfileFragment fragment = listener.fragment;
                    fragment.saveLocationText.setText(R.string.save_location_off);
                    AppUtil.setPrefBoolean(fragment.context, "save_location", false);
                }
                return;
            }
            default: {
                EditorDialog dialog = this.dialog;
                dialog.dismiss();
                ProfileInfoListener listener = (ProfileInfoListener) dialog.host;
                if (listener != null) {
                    ProfileFragment fragment = listener.fragment;
                    fragment.saveLocationText.setText(R.string.save_location_on);
                    AppUtil.setPrefBoolean(fragment.context, "save_location", true);
                }
                return;
            }
        }
    }
}
