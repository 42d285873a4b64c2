/*
 * Spaces GridLayoutManager items with horizontalSpacing between columns and verticalSpacing
 * between rows, leaving the outer edges without space. Each item takes half a gap on each inner
 * side, placed from its adapter position as if every item spans one column.
 */
package com.dorvivia.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
	
	/**
	 * Full gap widths. Each side of an item receives half, rounded down, so an odd value of 9
	 * gives 4+4 = 8.
	 */
	public final int horizontalSpacing;
	public final int verticalSpacing;
	
	public GridSpacingItemDecoration(int horizontalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
		this.verticalSpacing = horizontalSpacing;
	}
	
	public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
		this.horizontalSpacing = horizontalSpacing;
		this.verticalSpacing = verticalSpacing;
	}
	
	@Override
	public final void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		RecyclerView.Adapter adapter = parent.getAdapter();
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		// With no adapter, or with any other layout manager, the offsets are left as they were
		// passed in.
		if (adapter == null || !(layoutManager instanceof GridLayoutManager))
			return;
		int insMetricCount = ((GridLayoutManager) layoutManager).getSpanCount();
		int itemCount = adapter.getItemCount();
		int itemPosition = parent.getChildAdapterPosition(view);
		int aveHorizontalSpacing = horizontalSpacing;
		if (itemPosition % insMetricCount == 0) {
			outRect.left = 0;
			outRect.right = aveHorizontalSpacing / 2;
		} else if ((itemPosition + 1) % insMetricCount == 0) {
			outRect.left = aveHorizontalSpacing / 2;
			outRect.right = 0;
		} else {
			outRect.left = outRect.right = aveHorizontalSpacing / 2;
		}
		int aveVerticalSpacing = verticalSpacing;
		// Index of the last row: 10 items in 3 columns gives ceil(10/3) - 1 = 3. When there is
		// only one row, the first-row branch wins and the bottom still gets half a gap.
		int maxRowCount = (int) Math.ceil(itemCount / (insMetricCount * 1.0f)) - 1;
		int curRowNo = itemPosition / insMetricCount;
		if (curRowNo == 0) {
			outRect.top = 0;
			outRect.bottom = aveVerticalSpacing / 2;
		} else if (curRowNo == maxRowCount) {
			outRect.top = aveVerticalSpacing / 2;
			outRect.bottom = 0;
		} else {
			outRect.top = outRect.bottom = aveVerticalSpacing / 2;
		}
	}
	
}
