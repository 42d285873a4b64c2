/*
 * Keeps the tab bar in step with the pager, so each page change selects the tab at the same index.
 */
package app.home.tasks;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.home.HomeActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class HomePageListener extends ViewPager2.OnPageChangeCallback {

    public final HomeActivity activity;

    public HomePageListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        TabLayout.Tab tab = activity.tabLayout.getTabAt(position);
        // Throws NullPointerException if the tab bar has fewer tabs than the pager has pages.
        Objects.requireNonNull(tab).select();
    }
}
