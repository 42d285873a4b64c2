/*
 * Forwards a click on a shipping PDF row's button to the adapter's action listener, along with
 * that row's document.
 */
package pdf;

import android.view.View;

import com.pelvelix.newprint.room.entity.LocalPdfDocument;
import com.pelvelix.newprint.shippingpdf.adapter.ShippingPdfAdapter;

/**
 * The delete (0) and print (1) buttons of a shipping PDF row, handed to the list's action
 * listener.
 */
public final class PdfItemClickListener implements View.OnClickListener {
    private final ShippingPdfAdapter adapter;
    private final LocalPdfDocument document;
    private final int kind;

    public PdfItemClickListener(ShippingPdfAdapter adapter, LocalPdfDocument document, int kind) {
        this.adapter = adapter;
        this.document = document;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, the click does nothing.
        if (adapter.actionListener == null) {
            return;
        }
        // Only kind 0 deletes. Any other kind, not just 1, prints.
        if (kind == 0) {
            adapter.actionListener.onDelete(document);
        } else {
            adapter.actionListener.onPrint(document);
        }
    }
}
