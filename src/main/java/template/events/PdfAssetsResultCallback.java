/*
 * Turns the list of label groups returned by the API into the two adapters of PdfAssetsActivity.
 * The group adapter gets the list as given. The assets adapter gets a flat list in which each
 * group's header item is followed by its paper labels. While building it, the callback records
 * each header's flat index in the activity's assets list, which the page callback uses to jump to
 * a group.
 */
package template.events;

import com.pelvelix.newprint.template.PdfAssetsActivity;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.A4PaperLabel;
import com.pelvelix.newprint.template.bean.LabelItem;

import java.util.ArrayList;
import java.util.List;

public final class PdfAssetsResultCallback implements OnResultCallback {
    public final PdfAssetsActivity activity;

    public PdfAssetsResultCallback(PdfAssetsActivity pdfAssetsActivity) {
        this.activity = pdfAssetsActivity;
    }

    @Override
    public final void onResult(int code, Object data) {
        List<A4PaperLabel> list = (List) data;
        ArrayList arrayList = new ArrayList();
        PdfAssetsActivity pdfAssetsActivity = this.activity;
        pdfAssetsActivity.assets.clear();
        if (list != null) {
            for (A4PaperLabel a4PaperLabel : list) {
                // Example: groups with 2 and 3 labels give header indices 0 and 3 in a flat list
                // of 7 items.
                pdfAssetsActivity.assets.add(Integer.valueOf(arrayList.size()));
                arrayList.add(new LabelItem(a4PaperLabel.getName(), a4PaperLabel.getId()));
                if (a4PaperLabel.getPaperlabel() != null) {
                    for (A4PaperLabel.PaperLabel paperLabel : a4PaperLabel.getPaperlabel()) {
                        arrayList.add(new LabelItem(paperLabel));
                    }
                }
            }
        }
        // The first group is preselected only for a non-empty list. A null list still clears
        // assets and passes null to the group adapter.
        if (list != null && list.size() > 0) {
            pdfAssetsActivity.groupAdapter.selectedId = list.get(0).getId();
        }
        pdfAssetsActivity.groupAdapter.setList(list);
        pdfAssetsActivity.assetsAdapter.setList(arrayList);
        pdfAssetsActivity.dismissLoadingDialog();
    }

    @Override
    public final void onError(int code, String message) {
        // On error the adapters and the assets list are left as they were; only the dialog closes.
        this.activity.dismissLoadingDialog();
    }
}
