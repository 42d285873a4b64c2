/*
 * While showAll is on, keeps the group tabs in step with scrolling in the template list. From the
 * first visible item it walks back to the nearest header. It then selects that header's group and
 * scrolls the group list to it.
 */
package app.tattoo.ai;

import androidx.recyclerview.widget.RecyclerView;

import app.model3.TemplateSection;

import com.pelvelix.newprint.tattoo.TattooMaterialListFragment;
import com.dorvivia.api.bean.TattooTemplateGroup;

import java.util.List;

public final class MaterialScrollListener extends RecyclerView.OnScrollListener {
    public final TattooMaterialListFragment fragment;
    public MaterialScrollListener(TattooMaterialListFragment f) {
        super();
        fragment = f;
    }

    @Override
    public final void onScrolled(RecyclerView rv, int dx, int dy) {
        super.onScrolled(rv, dx, dy);
        TattooMaterialListFragment f = fragment;
        if (f.showAll) {
            // Passing null makes the layout manager allocate the array, and only the first span's
            // position is used.
            int[] positions = f.templateLayoutManager.findFirstVisibleItemPositions(null);
            if (positions != null && positions.length > 0) {
                // Walks back from the first visible item, so if item 6 is first and item 4 is the
                // nearest header, item 4 is used. A first position of -1 skips the loop.
                for (int i = positions[0]; i >= 0; i--) {
                    if (((TemplateSection) f.templateAdapter.getItem(i)).header) {
                        // Header sections keep the group id in position, as set by
                        // TemplateListCallback.
                        int groupId = ((TemplateSection) f.templateAdapter.getItem(i)).position;
                        int selectIndex = -1;
                        List<TattooTemplateGroup> groups = f.groupAdapter.getData();

                        for (int j = 0; j < groups.size(); j++) {
                            if (groupId == groups.get(j).getId()) {
                                selectIndex = j;
                                break;
                            }
                        }

                        // Scrolls the group list only if the id is found, but the selection is set
                        // and the adapter refreshed in either case.
                        if (selectIndex >= 0) {
                            f.groupList.scrollToPosition(selectIndex);
                        }

                        f.groupAdapter.selectedGroupId = groupId;
                        f.groupAdapter.notifyDataSetChanged();
                        // Stops at the first header found walking backward.
                        return;
                    }
                }

            }
        }
    }
}
