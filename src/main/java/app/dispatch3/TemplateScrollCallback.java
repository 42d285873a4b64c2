package app.dispatch3;

import com.pelvelix.newprint.home.fragment.A4TemplateFragment;
import helper.IndexCallback;

/**
 * Each entry in items is the adapter position of a group header, so index i maps to the header of
 * group i.
 */
public final class TemplateScrollCallback implements IndexCallback {

    public final A4TemplateFragment fragment;

    public TemplateScrollCallback(A4TemplateFragment a4TemplateFragment) {
        this.fragment = a4TemplateFragment;
    }

    @Override
    public void onSelected(int i) {
        A4TemplateFragment a4TemplateFragment = fragment;
        // Suspend scroll syncing while jumping, re-enable it shortly after.
        a4TemplateFragment.hasMore = false;
        // An offset of 0 places the header at the top of the list.
        a4TemplateFragment.templateLayoutManager.scrollToPositionWithOffset((Integer) a4TemplateFragment.items.get(i), 0);
        // After 200 ms, TemplatePrintRunnable kind 1 sets hasMore back to true.
        a4TemplateFragment.templateRecycler.postDelayed(new TemplatePrintRunnable(a4TemplateFragment, 1), 200L);
    }
}
