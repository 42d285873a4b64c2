/*
 * Answers two A4TemplateFragment events. onSelected jumps the template list to the header of the
 * chosen group. It clears hasMore so TemplateScrollListener does not re-highlight groups mid-jump,
 * and a TemplatePrintRunnable posted 200 ms later sets hasMore back to true. onLoadLabel opens
 * PrintActivity with an A4 sheet's cover image, downloading it into the template folder when it is
 * not there yet.
 */
package app.dispatch3;

import com.pelvelix.newprint.home.fragment.A4TemplateFragment;
import helper.IndexCallback;
import com.dorvivia.api.DownLoadHelper;
import com.pelvelix.newprint.base.CachePathProvider;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.template.bean.LabelItem;

import java.io.File;

import app.callback5.FileUtils2;

public final class TemplateScrollCallback implements IndexCallback {

    public final A4TemplateFragment fragment;

    public TemplateScrollCallback(A4TemplateFragment a4TemplateFragment) {
        this.fragment = a4TemplateFragment;
    }

    @Override
    public void onSelected(int index) {
        A4TemplateFragment a4TemplateFragment = fragment;
        // Suspend scroll syncing while jumping, re-enable it shortly after.
        a4TemplateFragment.hasMore = false;
        // index must be a valid group position in items. Its value is the header's row in the flat
        // list, placed at the top with offset 0.
        a4TemplateFragment.templateLayoutManager.scrollToPositionWithOffset((Integer) a4TemplateFragment.items.get(index), 0);
        // The 200 ms delay lets the jump's scroll events pass while hasMore is still false.
        a4TemplateFragment.templateRecycler.postDelayed(new TemplatePrintRunnable(a4TemplateFragment, 1), 200L);
    }

    /**
     * A tapped A4 sheet prints from its cover picture; a copy already saved in the template
     * folder is reused, otherwise it is downloaded first.
     */
    public void onLoadLabel(LabelItem item) {
        A4TemplateFragment a4TemplateFragment = fragment;
        String url = item.item.getMedia().getCover();
        // The local file name comes from the cover URL, so one URL always maps to the same file in
        // the "a4" template folder.
        String fileName = FileUtils2.getFileName(url);
        String dir = CachePathProvider.instance.getTemplateDir("a4");
        File saved = new File(dir, fileName);
        if (saved.exists()) {
            // A file found on disk opens at once with 1 as the last argument, and no dialog
            // appears.
            PrintActivity.start(a4TemplateFragment.context, saved.getAbsolutePath(), 1);
            return;
        }
        a4TemplateFragment.showLoadingDialog();
        DownLoadHelper.download(url, dir, fileName, new DownLoadHelper.Callback() {
            @Override
            public void onError(int code, String msg) {
                // A failed download only closes the dialog. No print screen opens.
                a4TemplateFragment.dismissLoadingDialog();
            }

            @Override
            public void onProgress(long current, long total, float progress) {
            }

            @Override
            public void onSuccess(File file) {
                a4TemplateFragment.dismissLoadingDialog();
                // Opens the print screen for the newly saved file, with the same argument 1 as the
                // cached case.
                PrintActivity.start(a4TemplateFragment.context, file.getAbsolutePath(), 1);
            }
        });
    }
}
