package document.parse;

import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsLogger;
import app.analytics.TrackEvent;

import com.pelvelix.newprint.room.database.LIDLDatabase;
import com.pelvelix.newprint.room.entity.LocalDocument;
import com.pelvelix.newprint.service.ParseDocumentService;

import java.io.File;

/**
 * A converted document's last step, off the main thread: the PDF path is stored with the
 * document, the document is saved, it leaves the in-progress list and the conversion is logged
 * as a success with its duration (startTime is a System.nanoTime() reading).
 */
public final class ParseResultTask implements Runnable {
    public final ParseCallback callback;
    public final LocalDocument document;
    public final File file;
    public final Context context;
    public final int documentKey;
    public final long startTime;

    public ParseResultTask(ParseCallback callback, LocalDocument document, File file, Context context, int documentKey, long startTime) {
        this.callback = callback;
        this.document = document;
        this.file = file;
        this.context = context;
        this.documentKey = documentKey;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        ParseDocumentService service = callback.service;
        document.setPdfPath(file.getAbsolutePath());
        LIDLDatabase.getInstance(context).localDocumentDao().save(document);
        synchronized (service) {
            service.documents.remove(documentKey);
        }
        // stopIfIdle would tell the user the conversion failed: a converted document only
        // reloads the list.
        if (service.documents.size() == 0) {
            service.stopSelf();
        }
        service.postToMain(new TabUpdateTask(service, 0));
        Bundle params = new Bundle();
        params.putString("status", "success");
        params.putInt("duration", (int) ((System.nanoTime() - startTime) / 1000000L));
        AnalyticsLogger.logEnumEvent(TrackEvent.clk_convert_document_end, params);
    }
}
