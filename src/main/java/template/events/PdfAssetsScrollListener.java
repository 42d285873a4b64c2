/*
 * Keeps the group list in step with the asset grid as the user scrolls. From the first visible
 * grid position it walks backward to the nearest header item, then finds the group with that
 * header's id. It scrolls the group list to that group and marks it selected. Nothing happens
 * while firstLoad is false, which is set during a tapped jump and reset by PdfAssetsRunnable
 * afterwards.
 */
package template.events;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.template.PdfAssetsActivity;
import com.pelvelix.newprint.template.adapter.A4TemplateGroupAdapter;
import com.dorvivia.api.bean.A4PaperLabel;
import com.pelvelix.newprint.template.bean.LabelItem;

import java.util.List;

public final class PdfAssetsScrollListener extends RecyclerView.OnScrollListener {
    public final PdfAssetsActivity activity;

    public PdfAssetsScrollListener(PdfAssetsActivity pdfAssetsActivity) {
        this.activity = pdfAssetsActivity;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        PdfAssetsActivity pdfAssetsActivity = this.activity;
        if (pdfAssetsActivity.firstLoad) {
            // Walk back to the nearest header and select its group.
            int findFirstVisibleItemPosition = pdfAssetsActivity.gridLayoutManager.findFirstVisibleItemPosition();
            while (true) {
                // Stops without change if no header lies at or above the first visible item,
                // including when the layout manager returns -1 for an empty grid.
                if (findFirstVisibleItemPosition < 0) {
                    return;
                }
                if (((LabelItem) pdfAssetsActivity.assetsAdapter.getItem(findFirstVisibleItemPosition)).header) {
                    int i = ((LabelItem) pdfAssetsActivity.assetsAdapter.getItem(findFirstVisibleItemPosition)).id;
                    List<A4PaperLabel> data = pdfAssetsActivity.groupAdapter.getData();
                    int size = data.size();
                    // Linear search for the group whose id matches the header; -1 means no match.
                    int i2 = 0;
                    while (true) {
                        if (i2 >= size) {
                            i2 = -1;
                            break;
                        } else if (i == data.get(i2).getId()) {
                            break;
                        } else {
                            i2++;
                        }
                    }
                    // When no group matched, only the scroll is skipped; selectedId is still set
                    // to the header's id below.
                    if (i2 >= 0) {
                        pdfAssetsActivity.groupRecyclerView.scrollToPosition(i2);
                    }
                    A4TemplateGroupAdapter a4TemplateGroupAdapter = pdfAssetsActivity.groupAdapter;
                    a4TemplateGroupAdapter.selectedId = i;
                    a4TemplateGroupAdapter.notifyDataSetChanged();
                    return;
                }
                findFirstVisibleItemPosition--;
            }
        }
    }
}
