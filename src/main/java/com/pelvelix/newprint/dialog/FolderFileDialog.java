/*
 * Bottom action sheet offering delete, rename, move and copy, each forwarded to one Callback.
 * Every action button reports its choice if a callback is set and then closes the dialog; cancel
 * only closes it. Back presses and outside taps also dismiss the dialog, and in that case no
 * callback runs.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.StyleTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

public class FolderFileDialog extends BaseDialog {

    private StyleTextView tvDelete;
    private StyleTextView tvRename;
    private StyleTextView tvMove;
    private StyleTextView tvCopy;
    private Callback callback;

    public FolderFileDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        tvDelete = findViewById(R.id.tv_delete);
        tvRename = findViewById(R.id.tv_rename);
        tvMove = findViewById(R.id.tv_move);
        tvCopy = findViewById(R.id.tv_copy);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        tvDelete.setOnClickListener(v -> {
            if (callback != null) {
                callback.onDelete();
            }
            dismiss();
        });
        tvRename.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRename();
            }
            dismiss();
        });
        tvMove.setOnClickListener(v -> {
            if (callback != null) {
                callback.onMove();
            }
            dismiss();
        });
        tvCopy.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCopy();
            }
            dismiss();
        });
    }


    /**
     * Copy has no flag and keeps its layout visibility. GONE removes a hidden option from the
     * layout so the remaining ones close the gap. The views must already be bound by initViewsOld.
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

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_folder_file;
    }

    public interface Callback {

        void onDelete();

        void onRename();

        void onMove();

        void onCopy();
    }
}
