/*
 * Click listener for the paper usage tutorial screen; the mode 0 branch and the default branch
 * both close the activity, so every mode finishes it.
 */
package app.tattoo.ai;

import android.view.View;

import com.pelvelix.newprint.tattoo.TattooPaperUsageTutorialActivity;

public final class TattooPaperTutorialClickHandler implements View.OnClickListener {
    public final int mode;
    public final TattooPaperUsageTutorialActivity activity;

    public TattooPaperTutorialClickHandler(TattooPaperUsageTutorialActivity tattooPaperUsageTutorialActivity, int mode) {
        this.mode = mode;
        this.activity = tattooPaperUsageTutorialActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
