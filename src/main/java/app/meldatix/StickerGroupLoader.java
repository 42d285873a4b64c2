/*
 * Fetches the sticker groups for a StickerIconSelectDialog's groupId and builds the dialog's pages
 * from the reply, writing straight into the dialog's public fields. reload starts the request, and
 * onResult or onError then runs on a loader that wraps the same dialog. On success, each Sticker
 * becomes one SelectEvmeVelIconFragment and one TextButtonData at the same position. The pager,
 * the button list and the AppState cache are then wired up, and emptyView leaves its loading
 * state. A null or empty reply sets emptyView state 0, and an error sets state 2.
 */
package app.meldatix;

import app.callback.CallbackDispatcher;
import app.dispatch.TemplatePagerAdapter;
import app.imageview.Reloadable;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvelix.newprint.base.AppState;
import com.pelvelix.newprint.evmevel.bean.TextButtonData;
import com.pelvelix.newprint.evmevel.fragment.SelectEvmeVelIconFragment;
import com.pelvelix.newprint.evmevel.view.HorizontalButtonListView;
import com.pelvelix.newprint.evmevel.view.HorizontalButtonPageChangeListener;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.OnResultCallback;
import com.dorvivia.api.bean.Sticker;
import com.dorvivia.common.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

public final class StickerGroupLoader implements Reloadable, OnResultCallback {
    public final StickerIconSelectDialog dialog;

    public StickerGroupLoader(StickerIconSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void reload() {
        StickerIconSelectDialog dialog = this.dialog;
        // The callback is a new loader rather than this one, but it wraps the same dialog, so the
        // reply updates the same views.
        ApiHelper.getInstance().getStickerGroup(dialog.getContext(), dialog.groupId, new StickerGroupLoader(dialog));
    }

    @Override
    public void onError(int errorCode, String message) {
        this.dialog.emptyView.setCurrentState(2);
    }

    @Override
    public void onResult(int code, Object result) {
        StickerIconSelectDialog dialog = this.dialog;
        List<Sticker> ary = (List<Sticker>) result;
        // Returning here leaves dialog.fragments as it was, which is null if no earlier load has
        // succeeded. Confirm and show both check for that.
        if (ary == null || ary.isEmpty()) {
            dialog.emptyView.setCurrentState(0);
            return;
        }
        // Each successful load replaces the fragment list, so page i always matches ary.get(i)
        // from this reply.
        dialog.fragments = new ArrayList();
        for (Sticker sticker : ary) {
            int groupId = dialog.groupId;
            ArrayList arr = new ArrayList();
            arr.addAll(sticker.getStickerlabel());
            SelectEvmeVelIconFragment fragment = new SelectEvmeVelIconFragment();
            Bundle args = new Bundle();
            // "type" carries the dialog's groupId and is the same on every page. "group_id" and
            // "group_name" come from each sticker.
            args.putSerializable("type", groupId);
            args.putString("group_id", String.valueOf(sticker.getId()));
            args.putString("group_name", sticker.getName());
            fragment.setArguments(args);
            this.dialog.fragments.add(fragment);
        }
        ViewPager2 viewPager = this.dialog.viewPager;
        // getActivity follows ContextWrapper base contexts until it finds an Activity, and the
        // cast expects that Activity to be a FragmentActivity.
        FragmentActivity fragAct = (FragmentActivity) StickerIconSelectDialog.getActivity(this.dialog.getContext());
        TemplatePagerAdapter adapter = new TemplatePagerAdapter(this.dialog, fragAct, 1);
        viewPager.setAdapter(adapter);
        // ViewPager2 keeps this many pages alive on each side of the current one. With 5 groups
        // the limit is 5, so no page of this list is ever destroyed while the user swipes.
        this.dialog.viewPager.setOffscreenPageLimit(ary.size());
        this.dialog.viewPager.registerOnPageChangeCallback(
                new TabPageChangeListener(this.dialog));
        if (!this.dialog.fragments.isEmpty()) {
            SelectEvmeVelIconFragment fragment =
                    (SelectEvmeVelIconFragment) this.dialog.fragments.get(0);
            StickerIconSelectDialog innerThis = this.dialog;
            // Only the first page is given a dispatcher here, tagged 15. TabPageChangeListener
            // gives later selected pages one tagged 16.
            fragment.pendingListener = new CallbackDispatcher(innerThis, 15);
        }
        if (!ary.isEmpty()) {
            ArrayList arr = new ArrayList();
            for (Sticker sticker : ary) {
                // Button i gets the same id and name as page i, so selectItem(0) and the pager's
                // first page agree.
                arr.add(new TextButtonData(sticker.getId(), sticker.getName(), ""));
            }
            this.dialog.iconListView.setList(arr);
            this.dialog.iconListView.selectItem(0);
            HorizontalButtonListView buttonView = this.dialog.iconListView;
            ViewPager2 viewPager2 = this.dialog.viewPager;
            // Button selections go to a dispatcher that holds both the button list and the pager,
            // and page changes go to a listener that holds the button list.
            app.device.callbacks.CallbackDispatcher cb = new app.device.callbacks.CallbackDispatcher(16, buttonView, viewPager2);
            buttonView.setTextButtonSelectedListener(cb);
            viewPager2.registerOnPageChangeCallback(new HorizontalButtonPageChangeListener(buttonView));
        }
        int tabIdx = this.dialog.groupId;

        // The cache is keyed by groupId, so a later successful load for the same group replaces
        // this list.
        AppState.stickerIconStickers.put(tabIdx, ary);
        EmptyView empState = this.dialog.emptyView;
        // invisibleWhenSuccess chooses between success states 4 and 3.
        if (empState.invisibleWhenSuccess) {
            empState.setCurrentState(4);
        } else {
            empState.setCurrentState(3);
        }
    }
}
