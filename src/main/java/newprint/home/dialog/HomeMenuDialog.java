/*
 * Bottom-anchored, cancelable share menu laid out as a grid. initViewsOld creates the adapter and
 * routes item clicks to a HomeActionCallback that targets this dialog. initDataOld fills that
 * adapter with seven entries whose kinds, 0 to 6, are the values the callback maps to
 * OnMenuSelectListener action codes. Callers set listener to receive the chosen action.
 */
package newprint.home.dialog;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;
import app.model.MenuItemData;
import app.popup.BaseDialog;

import com.pelvelix.newprint.home.adapter.HomeMenuAdapter;

public final class HomeMenuDialog
extends BaseDialog {
    /**
     * Created in initViewsOld and null before that.
     */
    public HomeMenuAdapter adapter;
    public final Context context;
    /**
     * When null, menu clicks are ignored and the dialog stays open.
     */
    public OnMenuSelectListener listener;

    public HomeMenuDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        this.setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // The first argument is the kind HomeActionCallback.onMenuItemClick switches on, so
        // reordering or renumbering entries changes the action code sent. For example, this
        // local-file entry (kind 0) produces onSelect(2).
        this.adapter.addData(new MenuItemData(0, R.string.share_local_file, R.drawable.icon_folder));
        this.adapter.addData(new MenuItemData(1, R.string.share_whatsapp, R.drawable.icon_whatsapp));
        this.adapter.addData(new MenuItemData(2, R.string.share_line, R.drawable.icon_line));
        this.adapter.addData(new MenuItemData(3, R.string.share_facebook, R.drawable.icon_facebook));
        this.adapter.addData(new MenuItemData(4, R.string.share_talk, R.drawable.icon_talk));
        this.adapter.addData(new MenuItemData(5, R.string.share_gmail, R.drawable.icon_gmail));
        this.adapter.addData(new MenuItemData(6, R.string.share_wechat, R.drawable.icon_app_wechat));
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        View cancelView = this.findViewById(R.id.iv_close);
        cancelView.setOnClickListener(new ActionClickListener(1, this, cancelView));
        RecyclerView recyclerView = this.findViewById(R.id.recycler_view);
        // Uses four columns, vertical orientation (1) and no reversed layout, so the seven entries
        // fill two rows of four and three.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 4, 1, false));
        HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter();
        this.adapter = homeMenuAdapter;
        homeMenuAdapter.highlighted = true;
        // The adapter's colorPicker field receives the click callback. It points back at this
        // dialog so the callback can read listener and dismiss the dialog.
        homeMenuAdapter.colorPicker = new HomeActionCallback(this);
        recyclerView.setAdapter(homeMenuAdapter);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_import_file_2;
    }
}
