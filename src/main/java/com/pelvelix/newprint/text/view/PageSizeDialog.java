/*
 * Dialog for choosing a page size, either by tapping one of six presets in a three-column grid or
 * by typing a number. Both paths write to the shared definePageSize. A typed number is also passed
 * to the adapter, and a tapped preset is echoed into the input box. The done button reports the
 * size through Callback only when it is above zero. initDataOld fills the adapter created in
 * initViewsOld, so it relies on running after that method.
 */
package com.pelvelix.newprint.text.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.text.adapter.PageSizeAdapter;
import com.pelvelix.newprint.text.bean.PageSize;
import com.dorvivia.common.util.DigitsLengthInputFilter;
import com.dorvivia.common.view.DrawableEditTextView;
import com.dorvivia.common.view.dialog.BaseDialog;

import java.text.MessageFormat;

public class PageSizeDialog extends BaseDialog {
    public DrawableEditTextView etInput;
    /**
     * Holds the size chosen so far. It starts at 0, so done does nothing until a preset is tapped
     * or a number is typed.
     */
    public final PageSize definePageSize = new PageSize(0, "", 0f);
    public PageSizeAdapter adapter;
    private Callback callback;

    public PageSizeDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_page_size;
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        etInput = findViewById(R.id.et_input);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_done).setOnClickListener(v -> {
            // With a size of 0 or below the dialog stays open and the callback is not called;
            // otherwise the dialog is dismissed before the callback runs.
            if (definePageSize.getSize() > 0) {
                dismiss();
                if (callback != null) {
                    callback.onTextInput(definePageSize.getSize());
                }
            }
        });
        adapter = new PageSizeAdapter();
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        etInput.setCallback(new DrawableEditTextView.Callback() {
            @Override
            public void onInput(String data) {
                // Empty input keeps the previous size. Text that parseInt rejects, such as
                // non-digits or values beyond int range, is caught and also keeps it. Typing "15"
                // sets 15 in both definePageSize and the adapter.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        int size = Integer.parseInt(data);
                        definePageSize.setSize(size);
                        adapter.setSize(size);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onResult(String data) {

            }

            @Override
            public void onClear(boolean isClear) {

            }
        });
        // Tapping a preset copies its size, for example 21 for A4, and writes it into the input
        // box as text.
        adapter.setCallback(size -> {
            definePageSize.setSize(size.getSize());
            etInput.setText(MessageFormat.format("{0}", size.getSize()));
        });
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        // Back and taps outside the dialog cannot cancel it, so the close icon and the done button
        // are the only ways out.
        setGravity(-1, -1, Gravity.CENTER);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The presets are added in order with ids 1 to 6, and each has a label and a size.
        adapter.addData(new PageSize(1, "A6", 10f));
        adapter.addData(new PageSize(2, "A5", 14f));
        adapter.addData(new PageSize(3, "A4", 21f));
        adapter.addData(new PageSize(4, "32K", 13f));
        adapter.addData(new PageSize(5, "16K", 18f));
        adapter.addData(new PageSize(6, "8K", 26f));
    }

    public void setText(String text) {
        etInput.setText(MessageFormat.format("{0}", text));
    }

    public void setInputType(int type, int lenght) {
        // Replaces any existing filters on the input with a single DigitsLengthInputFilter built
        // from the type and length.
        etInput.setFilters(new InputFilter[]{new DigitsLengthInputFilter(type, lenght)});
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onTextInput(float size);
    }
}
