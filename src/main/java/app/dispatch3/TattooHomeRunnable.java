/*
 * Kind 0 reads the stored tattoo editor rows with getList(0), closes the loading dialog and posts
 * the rows to the UI thread through ActionTask. It also posts a second instance there to end the
 * pull-to-refresh animation. That instance, of kind 1 or any other value except 0, only calls
 * finishRefresh.
 */
package app.dispatch3;

import android.app.Activity;
import android.content.Context;

import app.tattoo.ai.ActionTask;
import com.pelvelix.newprint.home.fragment.A49TattooHomeFragment;
import com.pelvelix.newprint.room.database.LIDLDatabase;

import java.util.ArrayList;

public final class TattooHomeRunnable implements Runnable {

    public final int kind;

    public final A49TattooHomeFragment fragment;

    public TattooHomeRunnable(A49TattooHomeFragment a49TattooHomeFragment, int kind) {
        this.kind = kind;
        this.fragment = a49TattooHomeFragment;
    }

    @Override
    public final void run() {
        A49TattooHomeFragment a49TattooHomeFragment = fragment;
        switch (kind) {
            case 0:
                Context context = a49TattooHomeFragment.context;
                // Returns before touching the database when the fragment has no context, so
                // nothing is loaded or shown.
                if (context == null) {
                    return;
                }
                final ArrayList arrayList = LIDLDatabase.getInstance(context).tattooEditorDataDao().getList(0);
                Activity activity = a49TattooHomeFragment.getActivity();
                // A detached fragment has no activity to post to, so the rows already read are
                // dropped and the dialog stays open.
                if (activity == null) {
                    return;
                }
                a49TattooHomeFragment.dismissLoadingDialog();
                // The finishing instance is posted only when refreshLayout exists, because the
                // default branch dereferences it.
                if (a49TattooHomeFragment.refreshLayout != null) {
                    activity.runOnUiThread(new TattooHomeRunnable(a49TattooHomeFragment, 1));
                }
                // Posted after the refresh-finish task, so on the UI thread the animation ends
                // before the list update runs.
                activity.runOnUiThread(new ActionTask(11, a49TattooHomeFragment, arrayList));
                return;
            default:
                a49TattooHomeFragment.refreshLayout.finishRefresh();
                return;
        }
    }
}
