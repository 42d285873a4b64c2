package app.material.list;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * With gap handling off, a staggered grid can leave holes when scrolled back to its first rows;
 * reaching the top reassigns the spans so the columns close up again.
 */
public final class GridScrollListener implements View.OnScrollChangeListener {
    public final StaggeredGridLayoutManager layoutManager;
    public final int kind;

    public GridScrollListener(StaggeredGridLayoutManager layoutManager, int kind) {
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int[] first = layoutManager.findFirstCompletelyVisibleItemPositions(null);
        for (int position : first) {
            if (position == 0) {
                layoutManager.invalidateSpanAssignments();
                return;
            }
        }
    }
}
