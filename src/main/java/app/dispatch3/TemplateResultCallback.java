/*
 * Fills A4TemplateFragment's two lists from a label-group query. The groups go unchanged to
 * groupAdapter. A flat list of header and label items goes to templateAdapter. fragment.items is
 * rebuilt with each header's position in that flat list, which TemplateScrollCallback uses to jump
 * to a group. Error and success both close the loading dialog.
 */
package app.dispatch3;

import com.pelvelix.newprint.home.fragment.A4TemplateFragment;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.A4PaperLabel;
import com.pelvelix.newprint.template.bean.LabelItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TemplateResultCallback implements OnResultCallback {

    public final A4TemplateFragment fragment;

    public TemplateResultCallback(A4TemplateFragment a4TemplateFragment) {
        this.fragment = a4TemplateFragment;
    }

    @Override
    public final void onError(int code, String message) {
        // Only the dialog is closed on error. Both lists keep their previous content.
        fragment.dismissLoadingDialog();
    }

    @Override
    public final void onResult(int code, Object result) {
        // result is cast to a List of A4PaperLabel. A null list leaves both the rows and items empty.
        List list = (List) result;
        ArrayList arrayList = new ArrayList();
        A4TemplateFragment a4TemplateFragment = fragment;
        // items is cleared even when the result is null, so stale header positions never outlive a
        // new load.
        a4TemplateFragment.items.clear();
        if (list != null) {
            // Flatten groups into a header item followed by its labels, remembering each header's position.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                A4PaperLabel a4PaperLabel = (A4PaperLabel) it.next();
                // Adds the header's index before adding the header. With two groups holding 2 and
                // 1 labels, the flat list is [H1, L, L, H2, L] and items becomes [0, 3].
                a4TemplateFragment.items.add(Integer.valueOf(arrayList.size()));
                LabelItem labelItem = new LabelItem(a4PaperLabel.getName(), a4PaperLabel.getId());
                arrayList.add(labelItem);
                // A group whose label list is null still adds its header, with no labels after it.
                if (a4PaperLabel.getPaperlabel() != null) {
                    for (A4PaperLabel.PaperLabel next : a4PaperLabel.getPaperlabel()) {
                        arrayList.add(new LabelItem(next));
                    }
                }
            }
        }
        if (list != null && list.size() > 0) {
            // The first group becomes the selected tab. With a null or empty result, selectedId
            // keeps its earlier value.
            a4TemplateFragment.groupAdapter.selectedId = ((A4PaperLabel) list.get(0)).getId();
        }
        // The raw list, possibly null, goes to the group adapter. The flattened list goes to the
        // template adapter.
        a4TemplateFragment.groupAdapter.setList(list);
        a4TemplateFragment.templateAdapter.setList(arrayList);
        a4TemplateFragment.dismissLoadingDialog();
    }
}
