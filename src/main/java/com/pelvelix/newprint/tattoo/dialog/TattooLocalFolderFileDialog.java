/*
 * Offers delete, rename and move as bottom-sheet actions; each tap calls the matching callback
 * method when one is set and then dismisses the dialog, while cancel only dismisses.
 */
package com.pelvelix.newprint.tattoo.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

public class TattooLocalFolderFileDialog extends BaseDialog {

    private StyleTextView tvDelete, tvRename, tvMove;
    private Callback callback;

    public TattooLocalFolderFileDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.tattoo_dialog_local_folder_file;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvDelete = findViewById(R.id.tv_delete);
        tvRename = findViewById(R.id.tv_rename);
        tvMove = findViewById(R.id.tv_move);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());
        // Dismiss comes after the callback, so the callback runs while the dialog is still
        // showing, and the dialog closes even when no callback is set.
        tvDelete.setOnClickListener(view -> {
            if (callback != null) {
                callback.onDelete();
            }
            dismiss();
        });
        tvRename.setOnClickListener(view -> {
            if (callback != null) {
                callback.onRename();
            }
            dismiss();
        });
        tvMove.setOnClickListener(view -> {
            if (callback != null) {
                callback.onMove();
            }
            dismiss();
        });
    }

    /**
     * Hides unwanted actions with GONE so the remaining ones close up; the three views exist only
     * after initViewsOld has run, so this must not be called earlier.
     */
    public void setVisibility(boolean delete, boolean rename, boolean move) {
        tvDelete.setVisibility(delete ? View.VISIBLE : View.GONE);
        tvRename.setVisibility(rename ? View.VISIBLE : View.GONE);
        tvMove.setVisibility(move ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onMove();

        void onRename();

        void onDelete();
    }
}
