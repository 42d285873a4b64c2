/*
 * Runs a bottom dialog that lists label sizes in a three-column grid. initViewsOld creates the
 * adapter and sends item clicks to EditorDialogListener mode 1. parseSizes then turns a size
 * string into CanvasSize items and replaces the adapter's list. It has no visible effect before
 * initViewsOld has run, because the adapter is still null.
 */
package com.pelvelix.newprint.editor.view;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.canvas.CanvasSize;
import app.popup.BaseDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public final class LabelSizeDialog extends BaseDialog {
    public LabelSizeAdapter adapter;
    public SizeSelectListener listener;

    public LabelSizeDialog(Context context) {
        super(context);
    }

    /** Parses sizes written as "width*height" entries separated by commas. */
    public final void parseSizes(String str) {
        ArrayList arrayList = new ArrayList();
        // Null or empty input produces an empty list, which clears the grid.
        if (!TextUtils.isEmpty(str)) {
            for (String str2 : str.split(",")) {
                if (!TextUtils.isEmpty(str2)) {
                    String[] split = str2.split("\\*");
                    // Entries without exactly one '*' are skipped: "40*30,50,60*x" yields only
                    // 40x30. "50" has one part, and "60*x" fails to parse, is logged and is
                    // dropped.
                    if (split.length == 2) {
                        try {
                            arrayList.add(new CanvasSize(Integer.parseInt(split[0]), Integer.parseInt(split[1])));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        BaseQuickAdapter labelSizeAdapter = this.adapter;
        // Null until initViewsOld creates the adapter.
        if (labelSizeAdapter != null) {
            labelSizeAdapter.setList(arrayList);
        }
    }

    @Override // app.popup.BaseDialog
    public final void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override // app.popup.BaseDialog
    public final void initViewsOld() {
        super.initViewsOld();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        LabelSizeAdapter labelSizeAdapter = new LabelSizeAdapter();
        this.adapter = labelSizeAdapter;
        recyclerView.setAdapter(labelSizeAdapter);
        this.adapter.setOnItemClickListener(new EditorDialogListener(this, 1));
    }

    @Override // app.popup.BaseDialog
    public final int setLayoutResId() {
        return R.layout.dialog_label_size;
    }
}
