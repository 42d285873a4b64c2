/*
 * Handles listener events from the home screen for a HomeFragment. A printer-size choice is saved
 * to preferences, then the fragment is told to refresh its size. Battery progress is passed to the
 * category view. A tap on a template opens an editor: kind 3 opens the top list's item as a sticky
 * note, kind 4 the bottom list's item as a to-do list, and any other kind the middle list's item
 * as a decorative template. Pull-to-refresh requests three label lists, and HomeFragmentCallback
 * instances put the results into the matching adapters.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvelix.newprint.device.bean.IntChoiceListener;
import com.pelvelix.newprint.home.fragment.HomeFragment;
import com.pelvelix.newprint.template.DecorativeEditActivity;
import com.pelvelix.newprint.template.StickNoteEditActivity;
import com.pelvelix.newprint.template.ToDoListEditActivity;
import com.dorvivia.api.ApiHelper;
import com.dorvivia.api.bean.Template;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.device.callbacks.BatteryProgressListener;
import app.prefs.AppUtil;

public final class HomeFragmentListener implements OnRefreshListener, BatteryProgressListener, IntChoiceListener, OnItemClickListener {
    public final HomeFragment fragment;
    public final int kind;

    public HomeFragmentListener(HomeFragment homeFragment, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
    }

    @Override // com.pelvelix.newprint.device.bean.IntChoiceListener
    public void onChoice(int size) {
        HomeFragment homeFragment = this.fragment;
        // Stored under "l3_printer_size" before refreshPrinterSize runs.
        AppUtil.putPrefInt(homeFragment.getContext(), size, "l3_printer_size");
        homeFragment.refreshPrinterSize();
    }

    @Override // app.device.callbacks.BatteryProgressListener
    public void onBatteryProgress(int progress) {
        this.fragment.categoryView.setBatteryProgress(progress);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        HomeFragment homeFragment = this.fragment;
        switch (this.kind) {
            case 3:
                Context context = homeFragment.context;
                // position comes from the adapter that fired the click, so kind must match that
                // adapter; otherwise the item is read from a different list.
                Template template2 = (Template) homeFragment.topTemplateAdapter.getItem(position);
                Intent intent = new Intent(context, StickNoteEditActivity.class);
                // The tapped Template goes to the editor under the "data" extra.
                intent.putExtra("data", template2);
                context.startActivity(intent);
                return;
            case 4:
                Context context2 = homeFragment.context;
                Template template3 = (Template) homeFragment.bottomTemplateAdapter.getItem(position);
                Intent intent2 = new Intent(context2, ToDoListEditActivity.class);
                intent2.putExtra("data", template3);
                context2.startActivity(intent2);
                return;
            default:
                Context context3 = homeFragment.context;
                Template template4 = (Template) homeFragment.midTemplateAdapter.getItem(position);
                Intent intent3 = new Intent(context3, DecorativeEditActivity.class);
                intent3.putExtra("data", template4);
                context3.startActivity(intent3);
                return;
        }
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public void onRefresh(RefreshLayout refreshLayout) {
        HomeFragment homeFragment = this.fragment;
        // With no context nothing is requested and finishRefresh is not called.
        if (homeFragment.context != null) {
            // List type 1 goes to a kind-5 callback (top adapter), type 2 to kind 7 (the default
            // branch, bottom adapter) and type 3 to kind 6 (middle adapter).
            ApiHelper.getInstance().getLabelList(homeFragment.context, 1, 1, new HomeFragmentCallback(homeFragment, 5));
            ApiHelper.getInstance().getLabelList(homeFragment.context, 2, 1, new HomeFragmentCallback(homeFragment, 7));
            ApiHelper.getInstance().getLabelList(homeFragment.context, 3, 1, new HomeFragmentCallback(homeFragment, 6));
            // Ends the refresh indicator after a 1000 ms delay, without waiting for the three
            // requests above.
            homeFragment.refreshLayout.finishRefresh(1000);
        }
    }
}
