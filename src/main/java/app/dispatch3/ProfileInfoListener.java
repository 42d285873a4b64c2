/*
 * Updates the profile fragment's stored message count and its on-screen counter whenever a new
 * count arrives.
 */
package app.dispatch3;

import android.widget.TextView;

import app.ixvalia.RechargeCountCallback;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.home.fragment.ProfileFragment;

public final class ProfileInfoListener implements RechargeCountCallback {
    public final ProfileFragment fragment;

    public ProfileInfoListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountChanged(int count) {
        ProfileFragment fragment = this.fragment;
        // Counts that arrive after the fragment is detached are dropped, so getString is only
        // called while the fragment is added.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.messageCount = count;
        if (fragment.isAdded()) {
            TextView messageCountText = fragment.messageCountText;
            // The text view can be null before the fragment's view exists. In that case the count
            // is still saved in messageCount, but nothing is drawn.
            if (messageCountText != null) {
                messageCountText.setText(fragment.getString(R.string.message_number_format, String.valueOf(fragment.messageCount)));
            }
        }
    }
}
