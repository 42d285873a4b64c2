/*
 * Keeps the group tabs of A4TemplateFragment in step with the template list while the user
 * scrolls. On each scroll it walks back from the first visible row to the nearest header. It finds
 * that header's group in groupAdapter by id, scrolls the group list to it and marks it selected.
 * The work is skipped while hasMore is false, as it is during a jump started by
 * TemplateScrollCallback.
 */
package app.dispatch3;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.home.fragment.A4TemplateFragment;
import com.pelvelix.newprint.template.adapter.A4TemplateGroupAdapter;
import com.dorvivia.api.bean.A4PaperLabel;
import com.pelvelix.newprint.template.bean.LabelItem;

import java.util.List;

public final class TemplateScrollListener extends RecyclerView.OnScrollListener {

    public final A4TemplateFragment fragment;

    public TemplateScrollListener(A4TemplateFragment a4TemplateFragment) {
        this.fragment = a4TemplateFragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        A4TemplateFragment a4TemplateFragment = fragment;
        // Skipped while a programmatic jump is running, so the tabs do not flicker through the
        // groups passed over.
        if (a4TemplateFragment.hasMore) {
            // Find the nearest group header above the first visible item and highlight its group.
            int findFirstVisibleItemPosition = a4TemplateFragment.templateLayoutManager.findFirstVisibleItemPosition();
            while (findFirstVisibleItemPosition >= 0) {
                // Example: with rows [H1(id 7), L, L, H2(id 9), L] and row 2 first visible, the
                // loop checks 2, 1 and 0, then stops at H1 with groupId 7.
                if (!((LabelItem) a4TemplateFragment.templateAdapter.getItem(findFirstVisibleItemPosition)).isGroup) {
                    findFirstVisibleItemPosition--;
                } else {
                    int groupId = ((LabelItem) a4TemplateFragment.templateAdapter.getItem(findFirstVisibleItemPosition)).groupId;
                    List data = a4TemplateFragment.groupAdapter.getData();
                    int index = 0;
                    int groupPosition = -1;
                    while (true) {
                        // This is a linear search for the group whose id matches the header's
                        // groupId. groupPosition stays -1 when no group matches.
                        if (index >= data.size()) {
                            break;
                        } else if (groupId == ((A4PaperLabel) data.get(index)).getId()) {
                            groupPosition = index;
                            break;
                        } else {
                            index++;
                        }
                    }
                    // The group list scrolls only when a matching group was found.
                    if (groupPosition >= 0) {
                        a4TemplateFragment.groupRecycler.scrollToPosition(groupPosition);
                    }
                    A4TemplateGroupAdapter a4TemplateGroupAdapter = a4TemplateFragment.groupAdapter;
                    // selectedId is set even when no group matched, and notifyDataSetChanged
                    // redraws every tab so the highlight moves.
                    a4TemplateGroupAdapter.selectedId = groupId;
                    a4TemplateGroupAdapter.notifyDataSetChanged();
                    // Stops at the first header found, so only the nearest group above the visible
                    // row is used.
                    return;
                }
            }
        }
    }
}
