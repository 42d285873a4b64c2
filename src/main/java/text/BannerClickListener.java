/*
 * One click handler for a banner-text list row, with its behaviour picked by the type given at
 * construction: 0 opens the row's text in BannerTextActivity, 1 prints it in the background, and
 * any other value opens an InputDialog filled with the item's name. Each branch reaches the
 * hosting list activity through the adapter's callback and casts its target to
 * BannerTextListActivity. When that callback is null, a click does nothing. The MicroText is
 * captured when the listener is built, so a click acts on the item bound at that time.
 */
package text;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.analytics.TrackEvent;
import app.callback.CallbackAdapter;
import callback.CallbackListener;
import app.dispatch.PrintTaskRunnable;
import app.callback5.TaskExecutor;

import com.pelvelix.newprint.base.InitActivity;
import com.pelvelix.newprint.dialog.InputDialog;
import com.pelvelix.newprint.room.entity.MicroText;
import com.pelvelix.newprint.text.BannerTextActivity;
import com.pelvelix.newprint.text.BannerTextListActivity;
import com.pelvelix.newprint.text.adapter.BannerTextListAdapter;

public final class BannerClickListener implements View.OnClickListener {
    public final MicroText microText;
    public final BannerTextListAdapter adapter;
    public final int type;

    public BannerClickListener(BannerTextListAdapter bannerTextListAdapter, MicroText microText, int type) {
        this.type = type;
        this.adapter = bannerTextListAdapter;
        this.microText = microText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BannerTextListAdapter bannerTextListAdapter = this.adapter;
                MicroText microText = this.microText;
                CallbackAdapter callbackAdapter = bannerTextListAdapter.callback;
                if (callbackAdapter != null) {
                    bannerTextListAdapter.getItemPosition(microText);
                    // The bundle tags the tracked click as coming from a draft, and it is recorded
                    // before the editor activity starts.
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "draft");
                    BannerTextListActivity listActivity = (BannerTextListActivity) callbackAdapter.target;
                    listActivity.onRecordClick(TrackEvent.clk_banner_print_to_edit, bundle);
                    Context context = listActivity.mContext;
                    Intent intent = new Intent(context, BannerTextActivity.class);
                    // The MicroText is passed under the "data" extra, so the started activity gets
                    // the item rather than its list position.
                    intent.putExtra("data", microText);
                    context.startActivity(intent);
                    return;
                }
                return;
            case 1: {
                CallbackAdapter itemCallback = this.adapter.callback;
                if (itemCallback != null) {
                    int position = this.adapter.getItemPosition(this.microText);
                    InitActivity activity = (BannerTextListActivity) itemCallback.target;
                    // The loading dialog is shown before the print task is queued on the shared
                    // TaskExecutor, so it is already visible while the task runs. The final 0
                    // given to PrintTaskRunnable differs from the 1 that TextListClickListener
                    // passes.
                    activity.showLoadingDialog();
                    TaskExecutor.getInstance().execute(new PrintTaskRunnable(activity, this.microText, position, 0));
                }
                return;
            }
            default:
                BannerTextListAdapter adapter = this.adapter;
                MicroText item = this.microText;
                CallbackAdapter callback = adapter.callback;
                if (callback != null) {
                    int itemPosition = adapter.getItemPosition(item);
                    BannerTextListActivity bannerTextListActivity = (BannerTextListActivity) callback.target;
                    // The row position and item are stored on the activity before the dialog
                    // opens, so the dialog's listener (CallbackListener with code 6) can tell
                    // which text the entered input belongs to.
                    bannerTextListActivity.selectedIndex = itemPosition;
                    bannerTextListActivity.selectedText = item;
                    // The InputDialog is created on the first such click and reused by later ones,
                    // and its listener is attached only when it is created.
                    if (bannerTextListActivity.loadingDialog == null) {
                        InputDialog inputDialog = new InputDialog(bannerTextListActivity.mContext);
                        bannerTextListActivity.loadingDialog = inputDialog;
                        inputDialog.inputListener = new CallbackListener(bannerTextListActivity, 6);
                    }
                    // A null item leaves the dialog unshown, although the position and item were
                    // already stored on the activity.
                    if (item != null) {
                        bannerTextListActivity.loadingDialog.setInputText(item.getName());
                        bannerTextListActivity.loadingDialog.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
