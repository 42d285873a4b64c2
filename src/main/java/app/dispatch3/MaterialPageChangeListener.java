/*
 * Mirrors ViewPager2 page changes in the material fragment onto its TabLayout. It is the
 * counterpart of MaterialTabSelectedListener.
 */
package app.dispatch3;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.home.fragment.MaterialFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class MaterialPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MaterialFragment fragment;

    public MaterialPageChangeListener(MaterialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        MaterialFragment materialFragment = fragment;
        // Selecting only when the tab differs keeps the two listeners from retriggering each
        // other. This relies on every page having a tab at the same index, because requireNonNull
        // throws on a missing one.
        if (materialFragment.tabLayout.getSelectedTabPosition() != position) {
            TabLayout.Tab tab = materialFragment.tabLayout.getTabAt(position);
            Objects.requireNonNull(tab).select();
        }
    }
}
