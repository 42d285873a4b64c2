/*
 * Bottom sheet listing paper sizes in millimetres, with each row also showing the inch equivalent.
 * Tapping a row's size text reports that millimetre value and closes the sheet. The list, adapter
 * and RecyclerView are all created in initDataOld, and setSelectPaperSizeList fills the shared
 * list afterwards.
 */
package com.pelvelix.newprint.device.bean;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.tattoo.bean.UnitSize;
import com.dorvivia.common.view.HLineItemDecoration;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class PaperSizeDialog extends BaseDialog {

    private RecyclerView rvList;
    private SizeAdapter adapter;

    /**
     * This is the same instance the adapter displays, so it must be changed in place, never
     * replaced, for the rows to update.
     */
    private List<Integer> list;
    private Callback callback;

    public PaperSizeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Context context = getContext();
        final int dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.dp_0_1);
        final int lineColor = context.getColor(R.color.color_f5f5f5);
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.addItemDecoration(new HLineItemDecoration(dividerHeight, lineColor));
        findViewById(R.id.tv_cancel).setOnClickListener(view -> dismiss());

        adapter = new SizeAdapter();
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_size) {
                    // position indexes the shared list, which matches the adapter rows because
                    // both hold the same instance.
                    int size = list.get(position);
                    if (null != callback) {
                        callback.onResult(size);
                    }
                    dismiss();
                }
            }
        });
        rvList.setAdapter(adapter);
        // Created after the adapter and handed to it with setNewInstance, so later edits here
        // reach the adapter once notifyDataSetChanged runs.
        list = new ArrayList<>();
        adapter.setNewInstance(list);
    }

    /**
     * Calls made before initDataOld find adapter null and are dropped, so the sizes must be set
     * after the dialog is set up. Passing null sizes would throw in addAll.
     */
    public void setSelectPaperSizeList(List<Integer> sizes) {
        if (null != adapter) {
            list.clear();
            list.addAll(sizes);
            adapter.notifyDataSetChanged();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onResult(int size);
    }

    private class SizeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        public SizeAdapter() {
            super(R.layout.dialog_item_paper_size);
            // Registering tv_size for child clicks is what lets the dialog's
            // OnItemChildClickListener receive taps on it.
            addChildClickViewIds(R.id.tv_size);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Integer size) {
            TextView tvSize = holder.getView(R.id.tv_size);
            tvSize.setText(formatSize(size));
        }

        /**
         * Builds a new UnitSize for each row from the millimetre value, and rounds the inch part
         * to two places. For example, if getInValue gave 8.2677 for 210, the row would read
         * "8.27in: 210mm".
         */
        private String formatSize(Integer size) {
            UnitSize unitSize = new UnitSize("mm");
            unitSize.initMMValue(size);
            return String.format("%.2fin: %dmm", unitSize.getInValue(), size);
        }
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_paper_size;
    }
}
