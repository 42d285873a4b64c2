/*
 * Keeps the label template fragment's tab strip in step with its ViewPager2. When a page is
 * selected, the tab at the same index is selected too.
 */
package app.dispatch3;

import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.home.fragment.LabelPrinterTemplateFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class LabelPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final LabelPrinterTemplateFragment fragment;

    public LabelPageChangeListener(LabelPrinterTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        LabelPrinterTemplateFragment labelPrinterTemplateFragment = fragment;
        // The guard skips pages with no matching tab. For example, page 3 is ignored when the
        // strip holds only tabs 0 to 2, so requireNonNull never sees a null from getTabAt.
        if (labelPrinterTemplateFragment.tabLayout.getTabCount() > position) {
            TabLayout.Tab tab = labelPrinterTemplateFragment.tabLayout.getTabAt(position);
            Objects.requireNonNull(tab).select();
        }
    }
}
