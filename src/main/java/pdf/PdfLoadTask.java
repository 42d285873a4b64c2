package pdf;

import android.content.Context;
import android.os.AsyncTask;

import app.pdf.ConvertResultCallback;
import app.pdf.PdfToImageTask;
import model.Segment;

import java.util.List;

/**
 * Opens a PDF and renders every page to a JPEG (through PdfToImageTask with no page selection),
 * then hands the page list (one Segment per page, label = image path) to the callback on the UI
 * thread. outputDir null means the app's "document" folder.
 */
public final class PdfLoadTask extends AsyncTask<Void, Void, List<Segment>> {
    private final PdfToImageTask converter;
    private final ConvertResultCallback callback;

    public PdfLoadTask(Context context, String path, String outputDir, ConvertResultCallback callback) {
        this.converter = new PdfToImageTask(context, path, outputDir, 0.0f, null, null);
        this.callback = callback;
    }

    @Override
    protected List<Segment> doInBackground(Void... voids) {
        return converter.doInBackground();
    }

    @Override
    protected void onPostExecute(List<Segment> pages) {
        if (callback != null) {
            callback.onConverted(pages);
        }
    }

    @Override
    protected void onCancelled() {
        // Runs once the page loop has ended; cancel(true) already stopped it before its next page.
        converter.stopped = true;
    }
}
