/*
 * Spaces grid and staggered-grid items by space pixels. Within a row, the gaps are shared out so
 * every column keeps the same width, and every row except the first gets space in front of it.
 * Row, column and full-span state are read from the layout manager on each call. The last
 * fullSpanCount adapter items are skipped and get no offsets.
 */
package com.dorvivia.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

@Deprecated
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
	
	/**
	 * Gap in pixels between columns and between rows.
	 */
	public int space;
	public int orientation;
	public int spanCount;
	public int firstFullSpanPosition;
	/**
	 * Number of trailing adapter items that are left without any offsets.
	 */
	public int fullSpanCount;

	@Override
	public final void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		int itemCount = state.getItemCount();
		int itemPosition = parent.getChildAdapterPosition(view);
		if (itemPosition <= itemCount - 1 - fullSpanCount && itemPosition >= 0) {

			int verticalIndex = -1;

			int horizontalIndex = 0;

			boolean isFullSpan = false;

			RecyclerView.LayoutManager rvLayoutManager = parent.getLayoutManager();
			if (rvLayoutManager instanceof GridLayoutManager) {
				GridLayoutManager gridLayoutManager = (GridLayoutManager) rvLayoutManager;
				GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
				int insMetricCount = gridLayoutManager.getSpanCount();
				int spanSize = spanSizeLookup.getSpanSize(itemPosition);

				orientation = gridLayoutManager.getOrientation();
				spanCount = insMetricCount / spanSize;
				verticalIndex = spanSizeLookup.getSpanGroupIndex(itemPosition, insMetricCount);
				horizontalIndex = spanSizeLookup.getSpanIndex(itemPosition, insMetricCount) / spanSize;

			} else if (rvLayoutManager instanceof StaggeredGridLayoutManager) {
				StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) rvLayoutManager;
				StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
				orientation = staggeredGridLayoutManager.getOrientation();
				horizontalIndex = lp.getSpanIndex();
				isFullSpan = lp.isFullSpan();
				spanCount = staggeredGridLayoutManager.getSpanCount();
			}
			if (isFullSpan) {
				outRect.left = 0;
				outRect.right = 0;
			} else {
				if (orientation == RecyclerView.VERTICAL) {
					// Column i gets i*space/n before it and space-(i+1)*space/n after it, so
					// neighbouring gaps add up to space and the outer edges get none. For example,
					// with space 30 and 3 columns the before/after values are 0/20, 10/10 and
					// 20/0.
					outRect.left = horizontalIndex * space / spanCount;
					outRect.right = space - (horizontalIndex + 1) * space / spanCount;
				} else {
					outRect.top = horizontalIndex * space / spanCount;
					outRect.bottom = space - (horizontalIndex + 1) * space / spanCount;
				}
			}
			// Grid layouts know the row index directly, so only rows after the first get the
			// leading gap.
			if (verticalIndex > -1) {
				if (verticalIndex >= 1) {
					if (orientation == RecyclerView.VERTICAL) {
						outRect.top = space;
					} else {
						outRect.left = space;
					}
				}
			} else {
				// Without a row index, positions below spanCount count as the first row. Once a
				// full-span item appears there, every later non-zero position also gets the gap.
				if (firstFullSpanPosition == -1 && itemPosition < spanCount && isFullSpan) {
					firstFullSpanPosition = itemPosition;
				}
				if ((itemPosition >= spanCount) || (isFullSpan && itemPosition != 0) || ((firstFullSpanPosition != -1) && (itemPosition != 0))) {
					if (orientation == RecyclerView.VERTICAL) {
						outRect.top = space;
					} else {
						outRect.left = space;
					}
				}
			}
		}
		
		
	}
}
