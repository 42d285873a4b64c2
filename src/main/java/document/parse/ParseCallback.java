/*
 * Receives the outcome of one document conversion and routes it back into ParseDocumentService.
 * Progress is rescaled into the top fifth of the overall bar and sent through postToMain. A result
 * File is handed to a ParseResultTask on TaskExecutor. An error drops the document from
 * service.documents, calls stopIfIdle and reports the failure. documentKey must be the key the
 * document was stored under in that map.
 */
package document.parse;

import app.dispatch.PrintTaskRunnable;
import app.callback5.TaskExecutor;

import android.content.Context;

import com.pelvelix.newprint.room.entity.LocalDocument;
import com.pelvelix.newprint.service.ParseDocumentService;
import com.dorvivia.api.OnResultProgressCallback;

import java.io.File;

public final class ParseCallback implements OnResultProgressCallback {
    public final ParseDocumentService service;
    public final long startTime;
    public final LocalDocument document;
    public final Context context;
    public final int documentKey;

    public ParseCallback(ParseDocumentService parseDocumentService, LocalDocument localDocument, Context context, int documentKey, long startTime) {
        this.service = parseDocumentService;
        this.startTime = startTime;
        this.document = localDocument;
        this.context = context;
        this.documentKey = documentKey;
    }

    @Override
    public final void onError(int i, String str) {
        ParseDocumentService parseDocumentService = this.service;
        parseDocumentService.documents.remove(this.documentKey);
        ParseDocumentService.stopIfIdle(parseDocumentService);
        ParseDocumentService.reportConvertFail(parseDocumentService);
    }

    @Override
    public final void onProgress(int i) {
        ParseDocumentService parseDocumentService = this.service;
        LocalDocument localDocument = this.document;
        String str = ParseDocumentService.TAG;
        // The last 20% of the overall progress belongs to this step
        parseDocumentService.postToMain(new PrintTaskRunnable(this.service, localDocument, ((int) (((float) i) * 0.2f)) + 80, 12));
    }

    @Override
    public final void onResult(int i, Object obj) {
        // The result must be a File; any other type throws ClassCastException here.
        File file = (File) obj;
        TaskExecutor.getInstance().execute(new ParseResultTask(this, this.document, file, this.context, this.documentKey, this.startTime));
    }
}
