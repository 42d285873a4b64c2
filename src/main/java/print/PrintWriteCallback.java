/*
 * Receives the result of a PrintDocumentAdapter write into a file and, on success, hands the file
 * to the preview activity for rendering. Every outcome closes the descriptor and calls
 * adapter.onFinish; a failed write also shows a toast through the helper. A finished write renders
 * only if its index still equals the activity's renderGeneration. Rendering runs on a background
 * handler thread that the activity keeps.
 */
package print;

import app.device.callbacks.MultiCallback;
import app.dispatch.PrintTaskRunnable;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.pelvelix.newprint.docprint.DocumentPreviewActivity;

import java.io.File;

public final class PrintWriteCallback extends PrintDocumentAdapter.WriteResultCallback {
    public final PrintDocumentAdapter adapter;
    public final ParcelFileDescriptor descriptor;
    public final File file;
    public final MultiCallback helper;
    public final PrintDocumentInfo info;

    @Override
    public void onWriteFinished(PageRange[] pageRanges) {
        SafeCloser.INSTANCE.getClass();
        // Close errors are ignored so that onFinish still runs.
        try {
            this.descriptor.close();
        } catch (Exception unused) {
        }
        this.adapter.onFinish();
        if (this.info != null) {
            this.info.getPageCount();
        }
        // helper.target must be a DocumentPreviewActivity, or this cast throws.
        DocumentPreviewActivity activity = (DocumentPreviewActivity) this.helper.target;
        int generation = activity.renderGeneration;
        int index = this.helper.index;
        // A newer render request has superseded this one
        if (index != generation) {
            // Example: index 2 against generation 3 returns here and leaves the newer render
            // alone.
            return;
        }
        activity.getPageCacheDir().mkdirs();
        // The previous renderer is closed before a new render of this file is queued.
        activity.closeRenderer();
        Handler handler = activity.renderHandler;
        // Created once and stored on the activity, so later writes post to the same thread and
        // render one at a time.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("pdf-renderer");
            thread.start();
            activity.renderThread = thread;
            handler = activity.renderHandler = new Handler(thread.getLooper());
        }
        handler.post(new PrintTaskRunnable(index, activity, this.file));
    }

    public PrintWriteCallback(ParcelFileDescriptor parcelFileDescriptor, PrintDocumentAdapter printDocumentAdapter, MultiCallback multiCallback, File file, PrintDocumentInfo printDocumentInfo) {
        this.descriptor = parcelFileDescriptor;
        this.adapter = printDocumentAdapter;
        this.helper = multiCallback;
        this.file = file;
        this.info = printDocumentInfo;
    }

    @Override
    public void onWriteCancelled() {
        SafeCloser.INSTANCE.getClass();
        try {
            this.descriptor.close();
        } catch (Exception unused) {
        }
        this.adapter.onFinish();
    }

    @Override
    public void onWriteFailed(CharSequence charSequence) {
        SafeCloser.INSTANCE.getClass();
        try {
            this.descriptor.close();
        } catch (Exception unused) {
        }
        this.adapter.onFinish();
        this.helper.finishLoadingWithToast();
    }
}
