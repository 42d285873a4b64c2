/*
 * Keeps a banner's auto-scrolling and indicator in step with its adapter. On every data change it
 * stops looping when the item count is one or less, starts looping otherwise, and then refreshes
 * the indicator either way.
 */
package app.banner.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.banber.Banner;

public final class BannerDataObserver extends RecyclerView.AdapterDataObserver {

    public final Banner banner;

    public BannerDataObserver(Banner banner) {
        this.banner = banner;
    }

    @Override
    public final void onChanged() {
        Banner banner = this.banner;
        if (banner.getItemCount() <= 1) {
            banner.stopAutoLoop();
        } else {
            banner.startAutoLoop();
        }
        banner.refreshIndicator();
    }
}
