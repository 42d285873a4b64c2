/*
 * Keeps the menu's page indicator in step with its ViewPager2 by selecting the indicator dot that
 * matches each newly selected page.
 */
package com.pelvelix.newprint.editor.view;

import androidx.viewpager2.widget.ViewPager2;

public final class MenuPageListener extends ViewPager2.OnPageChangeCallback {
    public final EditorMenuView menu;

    public MenuPageListener(EditorMenuView menu) {
        this.menu = menu;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The indicator receives the pager position as is, so its items must follow the page
        // order.
        menu.indicator.setSelected(position);
    }
}
