package template.events;

import com.pelvelix.newprint.template.PdfAssetsActivity;
import helper.IndexCallback;

public final class PdfAssetsPageCallback implements IndexCallback {
    public final PdfAssetsActivity activity;

    public PdfAssetsPageCallback(PdfAssetsActivity pdfAssetsActivity) {
        this.activity = pdfAssetsActivity;
    }

    @Override
    public final void onSelected(int i) {
        PdfAssetsActivity pdfAssetsActivity = this.activity;
        // Pause scroll syncing until the jump has settled.
        pdfAssetsActivity.firstLoad = false;
        // assets maps a group index to the adapter position of that group's header row, so i must
        // be a valid group index. The runnable with action 1 re-enables scroll syncing after 200
        // ms.
        pdfAssetsActivity.gridLayoutManager.scrollToPositionWithOffset(((Integer) pdfAssetsActivity.assets.get(i)).intValue(), 0);
        pdfAssetsActivity.assetsRecyclerView.postDelayed(new PdfAssetsRunnable(pdfAssetsActivity, 1), 200);
    }
}
