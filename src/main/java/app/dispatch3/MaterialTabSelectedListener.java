/*
 * Drives the material fragment's ViewPager2 from tab selections, the reverse direction of
 * MaterialPageChangeListener.
 */
package app.dispatch3;

import com.pelvelix.newprint.home.fragment.MaterialFragment;
import com.google.android.material.tabs.TabLayout;

public final class MaterialTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MaterialFragment fragment;

    public MaterialTabSelectedListener(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        MaterialFragment materialFragment = fragment;
        // Comparing with the current item first means a tab selected because the pager already
        // moved does not call setCurrentItem again.
        if (materialFragment.viewPager.getCurrentItem() != tab.getPosition()) {
            materialFragment.viewPager.setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
