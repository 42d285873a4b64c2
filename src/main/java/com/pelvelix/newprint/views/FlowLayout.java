/*
 * Arranges children left to right, starting a new row when the next child would overflow the
 * content width, and widens each row's children to fill that width. onMeasure rebuilds the rows
 * list greedily and adds up the row heights. onLayout then places each stored row, so layout
 * depends on the rows built by the latest measure pass. FlowRow tracks the used width and the
 * tallest child of its row and handles horizontal placement.
 */
package com.pelvelix.newprint.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;


import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt from scratch by each onMeasure and read by onLayout.
     */
    private List<FlowRow> rows = new ArrayList<>();
    private FlowRow currentRow;
    /**
     * Both gaps default to 10dp converted to pixels.
     */
    private int horizontalSpace = com.blankj.utilcode.util.SizeUtils.dp2px(10.0F);
    private int verticalSpace = com.blankj.utilcode.util.SizeUtils.dp2px(10.0F);

    class FlowRow {
        private List<View> children = new ArrayList<>();
        private float rowHeight;
        private float usedWidth;
        private float maxWidth;
        private float spacing;

        /**
         * An empty row accepts any child, even one wider than the row, so every visible child
         * always gets a row.
         */
        public boolean canFit(View view) {
            if (children.size() == 0) return true;
            if (((usedWidth + spacing + view.getMeasuredWidth()) > maxWidth)) return false;
            return true;
        }

        public FlowRow(int maxWidth, int spacing) {
            this.maxWidth = maxWidth;
            this.spacing = spacing;
        }

        public void addChild(View view) {
            if (children.size() == 0) {

                // A first child wider than the row counts as exactly maxWidth, which leaves that
                // row with no slack to share.
                usedWidth = view.getMeasuredWidth() > maxWidth ? maxWidth : view.getMeasuredWidth();
                rowHeight = view.getMeasuredHeight();
            } else {
                usedWidth += spacing + view.getMeasuredWidth();
                rowHeight = rowHeight < view.getMeasuredHeight() ? view.getMeasuredHeight() : rowHeight;
            }
            children.add(view);
        }

        public void layoutChildren(int x, int y) {
            int childCount = children.size();
            float extra = 0;
            if (maxWidth > usedWidth) {
                // Slack is split evenly. With maxWidth 300, spacing 10 and children of 100 and 80,
                // usedWidth is 190 and each child gains 55, giving 155 + 10 + 135 = 300.
                extra = (maxWidth - usedWidth) / childCount;
            }
            for (int i = 0; i < childCount; ++i) {
                View child = children.get(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                // With any slack, children are re-measured EXACTLY, widened by their share of it.
                if (extra != 0) {
                    child.measure(MeasureSpec.makeMeasureSpec((int) (childWidth + extra), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight,MeasureSpec.EXACTLY));
                    childWidth = child.getMeasuredWidth();
                    childHeight = child.getMeasuredHeight();
                }
                // Centers a shorter child vertically within the row's height, rounding half up.
                int childY = (int) (y + (rowHeight - childHeight) / 2 + 0.5f);
                child.layout(x, childY, x + childWidth, childY + childHeight);
                x += childWidth + spacing;
            }
        }
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        for (int i = 0; i < rows.size(); ++i) {
            FlowRow row = rows.get(i);
            row.layoutChildren(left, top);
            // Rows are stacked from the top padding down, with verticalSpace between them.
            top += row.rowHeight + verticalSpace;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        rows.clear();
        currentRow = null;

        // The measured width is always the spec size, whatever the spec's mode.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int effectiveContentWidth = widthSize - getPaddingLeft() - getPaddingRight();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            // GONE children join no row, so they are neither measured nor laid out.
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (currentRow == null) {
                currentRow = new FlowRow(effectiveContentWidth, horizontalSpace);
                rows.add(currentRow);
                currentRow.addChild(child);
            } else {
                if (currentRow.canFit(child)) {
                    currentRow.addChild(child);
                }else {
                    currentRow = new FlowRow(effectiveContentWidth, horizontalSpace);
                    rows.add(currentRow);
                    currentRow.addChild(child);
                }
            }
        }
        float h = 0;
        for (int i = 0; i < rows.size(); ++i) {
            FlowRow row = rows.get(i);
            h += row.rowHeight;
            // Gaps are added only between rows. With no visible children, the height is just the
            // vertical padding.
            if (i != 0) {
                h += verticalSpace;
            }
        }
        int measuredHeight = (int) (h + getPaddingTop() + getPaddingBottom() + 0.5f);
        setMeasuredDimension(widthSize, measuredHeight);
    }

    /**
     * Only stores the values; they take effect at the next measure pass.
     */
    public void setSpace(int horiSpace, int vertSpace) {
        horizontalSpace = horiSpace;
        verticalSpace = vertSpace;
    }
}
