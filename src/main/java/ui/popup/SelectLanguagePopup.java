/*
 * Shows a fixed-size dropdown list. initViews binds rv_list to a vertical LinearLayoutManager and
 * a new SelectLanguageAdapter, whose child clicks go to a CallbackDispatcher built with this
 * popup. showAsDropDown then loads items into that adapter after the base class shows the window,
 * so items has to be assigned before each show.
 */
package ui.popup;

import com.pelvelix.newprint.R;

import app.popup.BasePopup;
import app.util.CallbackDispatcher;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvelix.newprint.wifi.adapter.SelectLanguageAdapter;

import java.util.List;

/**
 * Dropdown that lists languages from items, which the caller assigns before showing it. The
 * binding field is never read in this class.
 */
public final class SelectLanguagePopup extends BasePopup {

    public app.login.CallbackDispatcher binding;
    public SelectLanguageAdapter adapter;
    public List items;
    public RecyclerView recyclerView;

    public SelectLanguagePopup(Context context) {
        super(context);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.popup_select_language;
    }

    @Override
    public final int getPopupHeight() {
        // Width and height come from dimension resources, so they scale with screen density and
        // are not fixed pixel counts.
        return app.generated.Sizes.dimenPx(context, R.dimen.dp_202);
    }

    @Override
    public final int getPopupWidth() {
        return app.generated.Sizes.dimenPx(context, R.dimen.dp_264);
    }

    @Override
    public final void initViews(View view) {
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectLanguageAdapter();
        adapter.setOnItemChildClickListener(new CallbackDispatcher(this, 5));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        BaseQuickAdapter quickAdapter = adapter;
        // adapter is still null if initViews has not run, and then the list is left unset.
        if (quickAdapter != null) {
            // Each show replaces the adapter's list with the current items, so changes made to
            // items while the popup is hidden appear on the next show.
            quickAdapter.setList(items);
        }
    }
}
