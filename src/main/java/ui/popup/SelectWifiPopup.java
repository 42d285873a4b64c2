/*
 * Shows a dropdown list taken from items. initViews binds rv_list to a LinearLayoutManager and a
 * new SelectWifiAdapter, whose child clicks go to a CallbackDispatcher built with this popup.
 * showAsDropDown loads items into the adapter after the base class shows the window, so items must
 * be set before each show, and each show replaces the list with its current contents.
 */
package ui.popup;

import com.pelvelix.newprint.R;

import app.popup.BasePopup;
import app.util.CallbackDispatcher;
import app.wifi.callbacks.LocationDialogListener;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvelix.newprint.wifi.adapter.SelectWifiAdapter;

import java.util.ArrayList;

public final class SelectWifiPopup extends BasePopup {

    public LocationDialogListener binding;
    public SelectWifiAdapter adapter;
    public ArrayList items;
    public RecyclerView recyclerView;

    public SelectWifiPopup(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.popup_select_wifi;
    }

    @Override
    public final int getPopupHeight() {
        return app.generated.Sizes.dimenPx(context, R.dimen.dp_202);
    }

    @Override
    public final int getPopupWidth() {
        // The width is the screen width minus the dp_16 dimension, and the float dimension is
        // truncated by the cast: a 1080 px screen with 42.5 px gives 1080 - 42 = 1038.
        return context.getResources().getDisplayMetrics().widthPixels - ((int) context.getResources().getDimension(R.dimen.dp_16));
    }

    @Override
    public final void initViews(View view) {
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectWifiAdapter();
        adapter.setOnItemChildClickListener(new CallbackDispatcher(this, 6));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        BaseQuickAdapter quickAdapter = adapter;
        // adapter is still null if initViews has not run, and then items is not loaded.
        if (quickAdapter != null) {
            quickAdapter.setList(items);
        }
    }
}
