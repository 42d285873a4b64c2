/*
 * Handles clicks on the banner list screen. Action 0 closes the screen; any other action records
 * an add event and opens the banner text editor.
 */
package app.dispatch;

import android.os.Bundle;
import android.view.View;

import com.pelvelix.newprint.text.BannerTextActivity;
import com.pelvelix.newprint.text.BannerTextListActivity;

import app.analytics.TrackEvent;

public final class BannerListClickListener implements View.OnClickListener {
    public final int action;
    public final BannerTextListActivity activity;

    public BannerListClickListener(BannerTextListActivity bannerTextListActivity, int action) {
        this.action = action;
        this.activity = bannerTextListActivity;
    }

    @Override
    public final void onClick(View view) {
        BannerTextListActivity bannerTextListActivity = this.activity;
        switch (action) {
            case 0:
                bannerTextListActivity.finish();
                return;
            default:
                Bundle bundle = new Bundle();
                // The bundle marks this recorded click with type "add" for the analytics event.
                bundle.putString("type", "add");
                bannerTextListActivity.onRecordClick(TrackEvent.clk_banner_print_to_edit, bundle);
                bannerTextListActivity.startActivity(BannerTextActivity.class);
                return;
        }
    }
}
