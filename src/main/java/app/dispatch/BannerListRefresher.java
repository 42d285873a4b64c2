/*
 * Runnable that updates the banner list adapter at one position: action 0 removes the item there,
 * and any other action refreshes it.
 */
package app.dispatch;

import com.pelvelix.newprint.text.BannerTextListActivity;

public final class BannerListRefresher implements Runnable {
    public final int action;
    public final BannerTextListActivity activity;
    public final int position;

    public BannerListRefresher(BannerTextListActivity bannerTextListActivity, int position, int action) {
        this.action = action;
        this.activity = bannerTextListActivity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                BannerTextListActivity bannerTextListActivity = this.activity;
                int position = this.position;
                // Removal is skipped for positions out of range. For example, with 3 items,
                // position 3 or -1 leaves the list unchanged.
                if (bannerTextListActivity.adapter.getData().size() > position && position >= 0) {
                    bannerTextListActivity.adapter.removeAt(position);
                    return;
                }
                return;
            default:
                BannerTextListActivity bannerTextListActivity2 = this.activity;
                int changedPosition = this.position;
                // An out-of-range position falls back to a full data-set refresh, so the list is
                // still redrawn.
                if (bannerTextListActivity2.adapter.getData().size() > changedPosition && changedPosition >= 0) {
                    bannerTextListActivity2.adapter.notifyItemChanged(changedPosition);
                    return;
                } else {
                    bannerTextListActivity2.adapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
