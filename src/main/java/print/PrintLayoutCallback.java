/*
 * Second step of printing through a PrintDocumentAdapter: after layout it writes every page into
 * file and hands the result to PrintWriteCallback. Each failure or cancellation ends with
 * adapter.onFinish, and helper gets no call on those paths.
 */
package print;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.IOException;

import app.device.callbacks.MultiCallback;

/**
 * Once the web page's print layout is done, writes all its pages as a PDF into file; the write
 * ends in PrintWriteCallback, which renders the pages of that PDF.
 */
public final class PrintLayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {
    public final PrintDocumentAdapter adapter;
    public final File file;
    public final CancellationSignal signal;
    public final MultiCallback helper;

    public PrintLayoutCallback(PrintDocumentAdapter adapter, File file, CancellationSignal signal, MultiCallback helper) {
        this.adapter = adapter;
        this.file = file;
        this.signal = signal;
        this.helper = helper;
    }

    @Override
    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
        ParcelFileDescriptor descriptor;
        try {
            // Creates the file if it is absent and truncates it otherwise, so leftovers from an
            // earlier run cannot trail the new PDF.
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_CREATE
                    | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_READ_WRITE);
        } catch (IOException e) {
            // If the file cannot be opened, no write is attempted.
            adapter.onFinish();
            return;
        }
        // The open descriptor is passed on together with the layout info, and nothing here closes
        // it.
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, descriptor, signal,
                new PrintWriteCallback(descriptor, adapter, helper, file, info));
    }

    @Override
    public void onLayoutFailed(CharSequence error) {
        adapter.onFinish();
    }

    @Override
    public void onLayoutCancelled() {
        adapter.onFinish();
    }
}
