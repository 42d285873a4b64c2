package app.dispatch;

import com.pelvelix.newprint.text.BannerTextListActivity;

/**
 * Constructor order is (activity, position, action), unlike the listeners in this package.
 */
public final class BannerListRefresher implements Runnable {
    public final int action;
    public final BannerTextListActivity activity;
    public final int position;

    public BannerListRefresher(BannerTextListActivity bannerTextListActivity, int i, int i2) {
        this.action = i2;
        this.activity = bannerTextListActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                BannerTextListActivity bannerTextListActivity = this.activity;
                int i = this.position;
                // The list may have changed before this runs, so an out-of-range position removes
                // nothing.
                if (bannerTextListActivity.adapter.getData().size() > i && i >= 0) {
                    bannerTextListActivity.adapter.removeAt(i);
                    return;
                }
                return;
            default:
                BannerTextListActivity bannerTextListActivity2 = this.activity;
                int i2 = this.position;
                // An out-of-range position falls back to refreshing the whole list.
                if (bannerTextListActivity2.adapter.getData().size() > i2 && i2 >= 0) {
                    bannerTextListActivity2.adapter.notifyItemChanged(i2);
                    return;
                } else {
                    bannerTextListActivity2.adapter.notifyDataSetChanged();
                    return;
                }
        }
    }
}
