package template.events;

import com.pelvelix.newprint.template.PdfAssetsActivity;
import helper.IndexCallback;
import com.dorvivia.api.DownLoadHelper;
import com.dorvivia.api.bean.A4PaperLabel;
import com.pelvelix.newprint.base.CachePathProvider;
import app.callback5.FileUtils2;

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

    /**
     * A tapped asset is downloaded into the cache's pdf folder and then opened in the document
     * preview (PdfDownloadCallback), titled with the asset's name.
     */
    public final void onLoadTags(A4PaperLabel.PaperLabel item) {
        PdfAssetsActivity pdfAssetsActivity = this.activity;
        pdfAssetsActivity.showLoadingDialog();
        String url = item.getFile();
        DownLoadHelper.download(url, CachePathProvider.instance.getOrCreateDir("pdf", ""),
                FileUtils2.getFileName(url), new PdfDownloadCallback(pdfAssetsActivity, item.getName()));
    }
}
