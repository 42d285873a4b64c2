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

/**
 * Menu dialog whose items report through HomeActionCallback. A selection with a listener set
 * dismisses the dialog.
 */
public final class HomeMenuDialog
extends BaseDialog {
    public HomeMenuAdapter adapter;
    public final Context context;
    public OnMenuSelectListener listener;

    public HomeMenuDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void initDataOld() {
        // adapter is only assigned in initViewsOld, so that must already have run or addData hits
        // a null adapter.
        super.initDataOld();
        this.setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Ids 0 to 6 are exactly the ids that HomeActionCallback.onMenuAction maps to action
        // codes.
        this.adapter.addData(new MenuItemData(0, 2131821879, 2131231319));
        this.adapter.addData(new MenuItemData(1, 2131822189, 2131231918));
        this.adapter.addData(new MenuItemData(2, 2131821951, 2131231398));
        this.adapter.addData(new MenuItemData(3, 2131821870, 2131231306));
        this.adapter.addData(new MenuItemData(4, 2131822137, 2131231744));
        this.adapter.addData(new MenuItemData(5, 2131821889, 2131231326));
        this.adapter.addData(new MenuItemData(6, 2131822186, 2131231112));
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        View cancelView = this.findViewById(R.id.iv_close);
        cancelView.setOnClickListener(new ActionClickListener(1, this, cancelView));
        RecyclerView recyclerView = this.findViewById(R.id.recycler_view);
        // Four vertical columns without reversal, so the seven items fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 4, 1, false));
        HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter();
        this.adapter = homeMenuAdapter;
        homeMenuAdapter.highlighted = true;
        homeMenuAdapter.colorPicker = new HomeActionCallback(this);
        recyclerView.setAdapter(homeMenuAdapter);
    }

    @Override
    public final int setLayoutResId() {
        return 2131493109;
    }
}
