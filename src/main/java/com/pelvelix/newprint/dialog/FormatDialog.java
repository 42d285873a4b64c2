/*
 * Bottom wheel picker over a list of Format items, labelled by each item's getTitle, that reports
 * the selected item through Callback on confirm. initViewsOld binds the wheel and buttons.
 * initDataOld, which needs the wheel, installs the label formatter and blocks dismissal by back
 * press or outside tap. Call setData before setItem, because the position is checked against the
 * wheel's current item count.
 */
package com.pelvelix.newprint.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.bean.Format;
import com.dorvivia.common.view.dialog.BaseDialog;
import com.zyyoona7.wheel.WheelView;
import com.zyyoona7.wheel.formatter.SimpleTextFormatter;

import java.util.List;

public class FormatDialog<T extends Format> extends BaseDialog {

    private WheelView wheelView;

    private Callback<T> callback;

    public FormatDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        wheelView = findViewById(R.id.wheel_view);
        wheelView.setTypeface(Typeface.DEFAULT, true);
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (callback != null) {
                // Unchecked cast; the item is whatever setData supplied.
                callback.onItemSelect(((T) wheelView.getSelectedItem()));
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

        wheelView.setTextFormatter(new SimpleTextFormatter<T>() {
            @Override
            protected Object text(T item) {
                return item.getTitle();
            }
        });
    }

    public void setData(List<T> data) {
        wheelView.setData(data);
    }

    public void setItem(int pos) {
        // Out-of-range positions are ignored: with three items, 3 or -1 leave the selection as it
        // was.
        if (pos >= 0 && pos < wheelView.getItemCount()) {
            wheelView.setSelectedPosition(pos);
        }
    }

    public void setCallback(Callback<T> callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_format;
    }

    public interface Callback<T> {

        void onItemSelect(T item);
    }
}
