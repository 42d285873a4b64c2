package actions;

import android.content.Context;

import app.prefs.AppUtil;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.base.AppConstants;
import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.dialog.OnTextInputListener;

/**
 * The confirm of the server-switch dialog the About screens open after repeated taps (kind 22
 * AboutUSActivity, 23 the SYZ, 24 the customer, 25 the WT screen): flips between the production
 * and the test server (pref is_test_url) and points the API client at the other one.
 */
public final class ActivityActions implements OnTextInputListener {
    public final Context activity;
    public final int kind;

    public ActivityActions(Context activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTextInput(String str) {
        boolean test = Boolean.TRUE.equals(AppState.isTestUrl(activity));
        AppUtil.putPrefBoolean(activity, AppConstants.SP_KEY_IS_TEST_URL, !test);
        App.reloadServerConfig();
    }
}
