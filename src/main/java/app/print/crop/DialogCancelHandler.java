/*
 * On dialog cancel, sets the shared flag and the task's own cancelled field. kind 0 treats the
 * task as a CropPdfTask and any other kind as a PdfTtlCropTask; kind must match the task's class,
 * or the cast throws ClassCastException.
 */
package app.print.crop;

import android.content.DialogInterface;
import android.os.AsyncTask;

import dramevel.CropPdfTask;
import dramevel.PdfTtlCropTask;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LoadingDialog 取消监听
 * <p>
 * 取消时：cancelFlag.set(true) → 设置对应任务的 cancelled 标记
 */
public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final int kind;
    public final AtomicBoolean cancelled;
    public final AsyncTask task;

    public DialogCancelHandler(AtomicBoolean cancelled, AsyncTask task, int kind) {
        this.kind = kind;
        this.cancelled = cancelled;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                // The shared flag is set first, so callbacks holding it see the cancel even if the
                // task is between steps.
                cancelled.set(true);
                CropPdfTask t = (CropPdfTask) task;
                t.cancelled = true;
                break;
            }
            default: {
                cancelled.set(true);
                PdfTtlCropTask t = (PdfTtlCropTask) task;
                t.cancelled = true;
                break;
            }
        }
    }
}
