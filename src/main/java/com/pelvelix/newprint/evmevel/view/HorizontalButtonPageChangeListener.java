/*
 * On each selected page, marks that page's button selected and, unless a tap started the change,
 * scrolls the button list toward its neighbour.
 */
package com.pelvelix.newprint.evmevel.view;

import androidx.viewpager2.widget.ViewPager2;

public final class HorizontalButtonPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HorizontalButtonListView listView;

    public HorizontalButtonPageChangeListener(HorizontalButtonListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        HorizontalButtonListView buttonListView = listView;
        if (buttonListView.pagerSyncEnabled) {
            buttonListView.scrollToAdjacent(position);
        }
        // Selection runs even during a tap, which keeps the list and pager indices equal.
        buttonListView.selectItem(position);
    }
}
