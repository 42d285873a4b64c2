/*
 * Draws horizontal lines between vertically stacked RecyclerView items in the paint's colour and
 * thickness, inset by startOffset and endOffset. getItemOffsets reserves lineThickness above or
 * below each item depending on the alignment. onDraw draws each line through the middle of that
 * strip, above each visible child and, in NOT_TOP and ALL modes, below the last visible child.
 */
package com.dorvivia.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.imageview.AlignMode;

public class HLineItemDecoration extends RecyclerView.ItemDecoration {


	public int startOffset;
	public int endOffset;
	public final AlignMode alignMode;
	/**
	 * Both the reserved height and the paint stroke width are set from this value in the
	 * constructor, so changing the field later alters only the reserved space.
	 */
	public int lineThickness = 10;
	public final Paint paint;

	public HLineItemDecoration(int lineThickness, int color) {
		this(lineThickness, color, AlignMode.Center);
	}

	public HLineItemDecoration(int lineThickness, int color, AlignMode alignMode) {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(lineThickness);
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		this.lineThickness = lineThickness;
		this.alignMode = alignMode;
	}

	@Override
	public final void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.getItemOffsets(rect, view, parent, state);
		int index = parent.getChildAdapterPosition(view);
		// requireNonNull throws if the RecyclerView has no adapter.
		int count = Objects.requireNonNull(parent.getAdapter()).getItemCount();

		// offsets follow the declaration order of AlignMode
		switch (alignMode.ordinal()){
			// The first mode adds a bottom strip only on the last item, the second leaves the
			// bottom strip off the last item, and the other two always reserve below or always
			// above.
			case 0 -> rect.set(0, lineThickness, 0, index == count - 1 ? lineThickness : 0);
			case 1 -> rect.set(0,0,0,index == count - 1 ? 0 : lineThickness);
			case 2 -> rect.set(0,0,0,lineThickness);
			case 3 -> rect.set(0,lineThickness,0,0);
		}
	}

	@Override
	public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.onDraw(canvas, parent, state);
		int count = parent.getChildCount();
		float top, left;
		for (int i = 0; i < count; i++) {
			View view = parent.getChildAt(i);
			left = view.getX();
			top = view.getY();

			// Center and NOT_TOP skip the line above the first visible child.
			if ((alignMode != AlignMode.Center && alignMode != AlignMode.NOT_TOP) || i != 0) {
				// Subtracting lineThickness / 2 centres the line in the strip above the child;
				// this is integer division, so a thickness of 9 gives an offset of 4.
				canvas.drawLine(left + startOffset, top - lineThickness / 2, left + view.getWidth() - endOffset, top - lineThickness / 2, paint);
			}
			if ((alignMode == AlignMode.NOT_TOP || alignMode == AlignMode.ALL) && i == count - 1) {
				canvas.drawLine(left + startOffset, top + view.getHeight() + lineThickness / 2, left + view.getWidth() - endOffset, top + view.getHeight() + lineThickness / 2, paint);
			}
		}
	}

}
