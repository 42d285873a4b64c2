/*
 * Handles clicks on the tiny-gap label home fragment, with type selecting the action. Types 0 and
 * 1 both open FlutterLabelCompanion with labelKind 1. Any other type requires login and, when
 * logged in, opens the same screen with entryType draft as well.
 */
package app.dispatch3;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.collections.MapFactory;
import kotlin.Pair;
import app.home.tasks.FlutterLabelCompanion;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.fragment.TinyGapLabelHomeFragment;
import com.pelvelix.newprint.profile.login.LJLoginActivity;

import java.util.Map;

public final class TinyGapClickListener implements View.OnClickListener {

    public final int type;

    public final TinyGapLabelHomeFragment fragment;

    public TinyGapClickListener(TinyGapLabelHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        TinyGapLabelHomeFragment fragment = this.fragment;
        switch (type) {
            case 0: {
                int stable = TinyGapLabelHomeFragment.$stable;
                // getActivity() is null once the fragment is detached, and then the click does
                // nothing.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // The launch parameters are a single-entry map, labelKind=1.
                    Map params = MapFactory.singletonMap(new Pair("labelKind", Integer.valueOf(1)));
                    FlutterLabelCompanion.start(activity, params);
                }
                return;
            }
            case 1: {
                int stable = TinyGapLabelHomeFragment.$stable;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    Map params = MapFactory.singletonMap(new Pair("labelKind", Integer.valueOf(1)));
                    FlutterLabelCompanion.start(activity, params);
                }
                return;
            }
            default: {
                int stable = TinyGapLabelHomeFragment.$stable;
                // Logged-out users are sent to login through the fragment's activity field, not
                // through getActivity().
                if (!AppState.isLogin) {
                    LJLoginActivity.start(fragment.activity);
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // Two entries this time: labelKind=1 plus entryType=draft.
                        Map params = MapFactory.mapOfPairs(new Pair("labelKind", Integer.valueOf(1)), new Pair("entryType", "draft"));
                        FlutterLabelCompanion.start(activity, params);
                    }
                }
                return;
            }
        }
    }
}
