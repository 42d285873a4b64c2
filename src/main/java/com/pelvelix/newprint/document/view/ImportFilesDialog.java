/*
 * Shows a bottom-aligned dialog with a four-column grid of import sources and reports the chosen
 * source to a Callback as an integer code. initViewsOld builds the grid and its adapter, and
 * initDataOld fills that adapter with seven items. Because the adapter is created in the views
 * step, that step has to run first. Each item's kind value, from 0 to 6, selects a case in the
 * click listener. Tapping an item hands its code to the callback and closes the dialog, while the
 * close icon only closes it.
 */
package com.pelvelix.newprint.document.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import app.model.MenuItemData;
import menu.HomeMenuListener;
import com.pelvelix.newprint.home.adapter.HomeMenuAdapter;
import com.dorvivia.common.view.dialog.BaseDialog;

public class ImportFilesDialog extends BaseDialog {

    private Context context;
    private HomeMenuAdapter adapter;
    /**
     * Set through setCallback. While it is null, tapping an item does nothing and the dialog stays
     * open.
     */
    private Callback callback;

    public ImportFilesDialog(Context context) {

        super(context);
        this.context = context;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        View vclose=findViewById(R.id.iv_close);
        vclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(vclose!=null){
                    ImportFilesDialog.this.dismiss();
                }
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(context,
                4, RecyclerView.VERTICAL, false));
        adapter = new HomeMenuAdapter();
        adapter.highlighted = true;
        // The kind of a tapped item is translated into a different result code rather than passed
        // through: 0→2, 1→4, 2→6, 3→5, 4→7, 5→3 and 6→0. The receiver has to interpret these
        // codes. A new menu item needs both an addData entry and a case here, or its taps are
        // ignored.
        adapter.colorPicker = new
                HomeMenuListener() {
                    @Override
                    public void onMenuItemClick(MenuItemData menu) {
                        switch (menu.kind) {
                            case 0://folder
                                if (callback != null) {
                                    callback.onResult(2);
                                    dismiss();
                                }

                                break;
                            case 1://whatsapp
                                if (callback != null) {
                                    callback.onResult(4);
                                    dismiss();
                                }
                                break;
                            case 2://line app
                                if (callback != null) {
                                    callback.onResult(6);
                                    dismiss();
                                }
                                break;
                            case 3://facebook
                                if (callback != null) {
                                    callback.onResult(5);
                                    dismiss();
                                }
                                break;
                            case 4://talk app
                                if (callback != null) {
                                    callback.onResult(7);
                                    dismiss();
                                }

                                break;
                            case 5://gmail
                                if (callback != null) {
                                    callback.onResult(3);
                                    dismiss();
                                }

                                break;
                            case 6://wechat
                                if (callback != null) {
                                    callback.onResult(0);
                                    dismiss();
                                }

                                break;
                        }
                    }
                };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        // Touching outside the dialog or pressing back closes it without calling the callback.
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Each item's first argument is the kind read by the switch in initViewsOld, so these
        // values must stay in step with its cases. Items appear in the grid in the order they are
        // added.
        adapter.addData(new MenuItemData(0, R.string.txt_folder,
                R.drawable.icon_folder));
        adapter.addData(new MenuItemData(1, R.string.txt_whatsapp,
                R.drawable.icon_whatsapp));

        adapter.addData(new MenuItemData(2, R.string.txt_line_app,
                R.drawable.icon_line));

        adapter.addData(new MenuItemData(3, R.string.txt_facebook,
                R.drawable.icon_facebook));

        adapter.addData(new MenuItemData(4, R.string.txt_talk_app,
                R.drawable.icon_talk));

        adapter.addData(new MenuItemData(5, R.string.txt_gmail,
                R.drawable.icon_gmail));

        adapter.addData(new MenuItemData(6, R.string.txt_wechat,
                R.drawable.icon_app_wechat));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_import_file_2;
    }

    public interface Callback {
        /**
         * index is the translated code from the menu listener, not the item's position in the
         * grid.
         */
        void onResult(int index);
    }
}
