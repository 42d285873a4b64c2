/*
 * Shows a bottom-anchored wheel picker over IShowContent items, which only the close icon or
 * confirm can close, because back and outside taps are disabled. The wheel labels each item with
 * its getShowContent value. Confirm passes the wheel's current item to Callback.onItemSelect and
 * then dismisses, while close dismisses without a callback. setData and setItem use the wheel
 * looked up in initViewsOld, so they must run after it.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.device.bean.A4PrintFolderPaperSize;
import com.dorvivia.common.bean.IShowContent;
import com.dorvivia.common.view.dialog.BaseDialog;
import com.zyyoona7.wheel.WheelView;
import com.zyyoona7.wheel.formatter.SimpleTextFormatter;

import java.util.ArrayList;
import java.util.List;

public class SelectWheelListDialog<T extends IShowContent> extends BaseDialog {
    private TextView tvTitle;
    private WheelView wheelView;
    private List<T> list;
    private Callback callback;

    public SelectWheelListDialog(Context context) {
        super(context);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_select_wheel_list;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        tvTitle = findViewById(R.id.tv_title);
        wheelView = findViewById(R.id.wheel_view);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if(callback != null){
                callback.onItemSelect(wheelView.getSelectedItem());
            }
            dismiss();
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The formatter is installed in initDataOld, so the wheel must already be bound when that
        // method runs.
        wheelView.setTextFormatter(new SimpleTextFormatter<T>() {
            @Override
            protected Object text(T data) {
                // String concatenation turns the content into text, and null content shows as
                // "null".
                return "" + data.getShowContent();
            }
        });
    }

    public void setTitle(String title) {
        // A title set before the views are bound is dropped, not stored.
        if(tvTitle != null){
            tvTitle.setText(title);
        }
    }

    public void setData(List<T> list) {
        this.list = list;
        wheelView.setData(list);
    }

    public void setData(T[] itemList){
        // Copies the array into a new list, and a null array throws during iteration.
        List<T> list = new ArrayList<>();
        for (T item : itemList) {
            list.add(item);
        }
        this.list = list;
        wheelView.setData(list);
    }

    public void setItem(int position){
        // Out-of-range positions are ignored. With no data, the item count is 0, so every call
        // does nothing.
        if(position >= 0 && position < wheelView.getItemCount()){
            wheelView.setSelectedPosition(position);
        }
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public interface Callback<T> {
        void onItemSelect(T item);
    }
}
