/*
 * A Binder that carries a ParseDocumentService, so a local client holding this binder can reach
 * the service object directly.
 */
package document.parse;

import android.os.Binder;

import com.pelvelix.newprint.service.ParseDocumentService;

public final class ParseBinder extends Binder {
    public final ParseDocumentService service;

    public ParseBinder(ParseDocumentService parseDocumentService) {
        this.service = parseDocumentService;
    }
}
