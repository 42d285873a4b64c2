/*
 * One class serves three callers, chosen by kind and by which interface is called. owner is a
 * ParseDocumentService for the progress methods and a PrintJob for the non-zero ResultCallback
 * kind. callback is a ResultCallback, a LocalDocument or a CallbackAdapter.
 */
package app.permission;

import com.clj.fastble.BleManager;
import com.pelvelix.newprint.room.entity.LocalDocument;
import com.pelvelix.newprint.service.ParseDocumentService;
import com.dorvivia.api.OnResultProgressCallback;
import com.evrivia.sdk_new.callback.ResultCallback;

import app.callback.CallbackAdapter;
import app.dispatch.PrintTaskRunnable;
import app.tasks.TaskReporter;
import printer.bluetooth.BtLogger;
import printjob.PrintJob;

import java.io.File;

/**
 * Shared callback. As a {@link ResultCallback}, kind 0 relays a result to
 * the wrapped callback and other kinds set a print job's BLE packet size
 * (capped at {@code maxSize}). As an {@link OnResultProgressCallback}, it
 * reports document parsing progress and errors to a
 * {@link ParseDocumentService}.
 */
public final class DocumentParseCallback implements ResultCallback, OnResultProgressCallback {
    public final int kind;
    public final Object owner;
    /**
     * Cap on the packet size in the non-zero ResultCallback kind. It is also the value passed to
     * documents.remove in onError and the value reported by kind 0's onSuccess.
     */
    public final int maxSize;
    public final Object callback;

    public DocumentParseCallback(int maxSize, int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.maxSize = maxSize;
        this.callback = callback;
    }

    @Override // com.dorvivia.api.OnResultProgressCallback
    public void onError(int code, String message) {
        ParseDocumentService service = (ParseDocumentService) this.owner;
        // Removal comes first, so stopIfIdle runs against the collection without the failed entry.
        service.documents.remove(this.maxSize);
        ParseDocumentService.stopIfIdle(service);
        ParseDocumentService.reportConvertFail(service);
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public final void onFail() {
        switch (this.kind) {
            case 0: {
                ResultCallback resultCallback = (ResultCallback) this.callback;
                if (resultCallback != null) {
                    resultCallback.onFail();
                    break;
                }
                break;
            }
            // Non-zero kinds only report event 23 and do not call the wrapped callback.
            default: {
                TaskReporter.report(23);
                break;
            }
        }
    }

    @Override // com.dorvivia.api.OnResultProgressCallback
    public void onProgress(int percent) {
        // Scales percent by 0.8; for example, 50 gives 40.0, and 99 gives 79.2, which the int cast
        // truncates to 79.
        float f = percent * 0.8f;
        ((ParseDocumentService) this.owner).postToMain(new PrintTaskRunnable((ParseDocumentService) this.owner, (LocalDocument) this.callback, (int) f, 12));
    }

    @Override // com.dorvivia.api.OnResultProgressCallback
    public void onResult(int i, Object result) {
        // The result must be a File, or this cast throws.
        File file = (File) result;
    }

    @Override // com.evrivia.sdk_new.callback.ResultCallback
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                // Ignores the incoming integer and reports maxSize instead. Here callback must be
                // non-null, unlike in onFail.
                Integer value = (Integer) result;
                ((ResultCallback) this.callback).onSuccess(Integer.valueOf(this.maxSize));
                break;
            }
            default: {
                int intValue2 = ((Integer) result).intValue();
                int maxSize = this.maxSize;
                // Caps the reported size: 512 with maxSize 244 gives 244, while a smaller value is
                // kept.
                if (intValue2 > maxSize) {
                    intValue2 = maxSize;
                }
                PrintJob job = (PrintJob) this.owner;
                job.onePackSize = intValue2;
                BtLogger.log("onePackSize : " + job.onePackSize);
                // The capped size becomes BleManager's split-write size before success is
                // signalled.
                BleManager.getInstance().setSplitWriteNum(job.onePackSize);
                ((CallbackAdapter) this.callback).onSuccess(1);
                TaskReporter.report(22);
                break;
            }
        }
    }
}
