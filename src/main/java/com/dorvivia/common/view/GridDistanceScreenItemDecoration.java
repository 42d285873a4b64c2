/*
 * Item decoration for grid and staggered-grid RecyclerViews that works out each item's column, row
 * group, column count and full-span state, then writes offsets into outRect. Every branch it can
 * reach writes zero, so items get no extra spacing; the column and row tests show where each edge
 * is decided. The layout details are kept in fields between calls.
 */
package com.dorvivia.common.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

@Deprecated
public class GridDistanceScreenItemDecoration extends RecyclerView.ItemDecoration {
	
	/**
	 * Refreshed from the layout manager on each call; with any other layout manager, the previous
	 * call's values (or 0) stay in place.
	 */
	public int orientation;
	public int spanCount;
	/**
	 * Adapter position of the first full-span item found among the first spanCount positions; it
	 * is written only while it holds -1.
	 */
	public int firstFullSpanPosition;
	
	@Override
	public final void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		int itemCount = state.getItemCount();
		int itemPosition = parent.getChildAdapterPosition(view);
		// Positions outside the adapter, such as NO_POSITION (-1) for a view being removed, get no
		// offsets.
		if (itemPosition < 0 || itemPosition > itemCount - 1) return;

		// Stays -1 unless a GridLayoutManager supplies a span group index; the horizontal branch
		// uses this to tell grid layouts from staggered ones.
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
			// Counts columns of this span size. For example, 6 spans with span size 2 gives 3
			// columns, and span index 4 becomes column 2.
			spanCount = insMetricCount / spanSize;
			verticalIndex = spanSizeLookup.getSpanGroupIndex(itemPosition, insMetricCount);
			horizontalIndex = spanSizeLookup.getSpanIndex(itemPosition, insMetricCount) / spanSize;
			
		} else if (rvLayoutManager instanceof StaggeredGridLayoutManager) {
			StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) rvLayoutManager;
			StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
			orientation = staggeredGridLayoutManager.getOrientation();
			isFullSpan = lp.isFullSpan();
			horizontalIndex = lp.getSpanIndex();
			spanCount = staggeredGridLayoutManager.getSpanCount();
		}
		if (orientation == RecyclerView.VERTICAL) {
			if (!isFullSpan && spanCount != 1) {
				if (horizontalIndex == 0) {
					outRect.left = 0;
					outRect.right = 0;
				} else if (horizontalIndex == spanCount - 1) {
					outRect.left = 0;
					outRect.right = 0;
				} else {
					outRect.left = 0;
					outRect.right = 0;
				}
			} else {
				outRect.left = 0;
				outRect.right = 0;
			}
		} else {
			
			if (isFullSpan || spanCount == 1) {
				outRect.left = 0;
			}
			if (verticalIndex > -1) {
				// grid layout: span group index is known
				if (verticalIndex == 0) {
					outRect.left = 0;
				}
			} else {
				// staggered or other layout managers
				if (firstFullSpanPosition == -1 && itemPosition < spanCount && isFullSpan) {
					firstFullSpanPosition = itemPosition;
				}
				if (((firstFullSpanPosition == -1) || (itemPosition < firstFullSpanPosition)) && itemPosition < spanCount) {
					outRect.left = 0;
				}
			}
		}
	}
}
