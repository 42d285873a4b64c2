/*
 * Builds an argument map for the label editor and passes it to FlutterLabelCompanion.launch along
 * with the fragment's host activity. Returning Unit.INSTANCE lets it act as a Kotlin no-argument
 * function. Each map carries labelKind 1 and a paperType read from
 * L12ProHomeFragment.getPaperType() at invocation time, not at construction. The drafts branch
 * first checks AppState.isLogin and opens LJLoginActivity instead when no user is logged in.
 */
package app.home.callbacks;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.MapUtils;
import app.home.tasks.FlutterLabelCompanion;
import kotlin.Pair;
import kotlin.Unit;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.home.paper.L12ProHomeFragment;
import com.pelvelix.newprint.profile.login.LJLoginActivity;

import java.util.Map;

/**
 * Opens the label editor from L12ProHomeFragment. A kind of 0 uses the easy entry, 1 has no entry
 * type, 2 uses a template, and any other value opens drafts. Every branch returns
 * Unit.INSTANCE.
 */
public final class LabelEditorLauncher implements kotlin.jvm.functions.Function0 {


    /**
     * Chosen at construction; decides which entryType, if any, goes into the editor arguments.
     */
    public final int kind;


    public final L12ProHomeFragment fragment;

    public LabelEditorLauncher(L12ProHomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final L12ProHomeFragment fragment = this.fragment;
        FragmentActivity activity;
        switch (kind) {
            case 0: {
                L12ProHomeFragment.Companion companion = L12ProHomeFragment.Companion;
                // Example: if getPaperType() returns P, the editor receives labelKind=1,
                // entryType=easy, paperType=P.
                Map<String, Object> n = MapUtils.mapOf(new Pair("labelKind", 1), new Pair("entryType", "easy"), new Pair("paperType", L12ProHomeFragment.getPaperType()));
                activity = fragment.getActivity();
                // getActivity() is null when the fragment is not attached; then nothing is
                // launched, but Unit.INSTANCE is still returned.
                if (activity != null) {
                    FlutterLabelCompanion.launch(activity, n);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                L12ProHomeFragment.Companion companion = L12ProHomeFragment.Companion;
                // This map has no entryType key at all, unlike the easy, template and draft
                // branches.
                Map<String, Object> n = MapUtils.mapOf(new Pair("labelKind", 1), new Pair("paperType", L12ProHomeFragment.getPaperType()));
                activity = fragment.getActivity();
                if (activity != null) {
                    FlutterLabelCompanion.launch(activity, n);
                }
                return Unit.INSTANCE;
            }

            case 2: {

                L12ProHomeFragment.Companion companion = L12ProHomeFragment.Companion;
                Map<String, Object> n = MapUtils.mapOf(new Pair("labelKind", 1), new Pair("entryType", "template"), new Pair("paperType", L12ProHomeFragment.getPaperType()));
                activity = fragment.getActivity();
                if (activity != null) {
                    FlutterLabelCompanion.launch(activity, n);
                }
                return Unit.INSTANCE;
            }

            default: {
                L12ProHomeFragment.Companion companion = L12ProHomeFragment.Companion;
                // Drafts need a logged-in user
                if (!AppState.isLogin) {
                    // Returns right after starting the login screen, so this call does not open
                    // the draft editor.
                    LJLoginActivity.start(fragment.context);
                    return Unit.INSTANCE;
                }
                Map<String, Object> n = MapUtils.mapOf(new Pair("labelKind", 1), new Pair("entryType", "draft"), new Pair("paperType", L12ProHomeFragment.getPaperType()));
                activity = fragment.getActivity();
                if (activity != null) {
                    FlutterLabelCompanion.launch(activity, n);
                }
                return Unit.INSTANCE;
            }
        }

    }


}
