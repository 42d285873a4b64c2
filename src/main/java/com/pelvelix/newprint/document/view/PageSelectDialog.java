/*
 * Lets the user pick a page range with two NumberPickers running from 1 to pageSize and returns
 * start and end through a Callback when the confirm button is tapped. The end picker's minimum
 * follows the start value, so end cannot be set below start. The isScrolling flag, shared by both
 * scroll listeners, blocks the result while either wheel is being dragged.
 */
package com.pelvelix.newprint.document.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.widget.NumberPicker;

import com.pelvelix.newprint.R;
import com.dorvivia.common.view.dialog.BaseDialog;

public class PageSelectDialog extends BaseDialog {

    private Callback callback;
    private NumberPicker npStart, npEnd;
    /**
     * The default of 1 gives a single-page range until show(int) passes a real page count.
     */
    private int pageSize = 1;
    private boolean isScrolling = false;

    public PageSelectDialog(Context context) {
        super(context);
    }

    @Override
    public void initViewsOld() {
        super.initViewsOld();
        npStart = findViewById(R.id.np_start);
        npEnd = findViewById(R.id.np_end);
    }

    @Override
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initNumberPick();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            npStart.setTextColor(Color.BLACK);
            // On NumberPicker, setTextSize takes pixels, which is why getDimensionPixelSize is
            // used. These calls exist only from API 29, which the version check guards.
            npStart.setTextSize(getContext().getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
            npEnd.setTextColor(Color.BLACK);
            npEnd.setTextSize(getContext().getResources().getDimensionPixelSize(com.chad.library.R.dimen.sp_14));
        }
        // Taps on adjacent items and typed input change the value without a touch scroll, so the
        // end minimum is raised on every value change as well.
        npStart.setOnValueChangedListener((picker, oldVal, newVal) -> npEnd.setMinValue(newVal));
        npStart.setOnScrollListener((picker, scrollState) -> {
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                int value = picker.getValue();
                // setMinValue raises the current value when it is below the new minimum. With 10
                // pages, moving start to 4 while end shows 3 moves end to 4.
                npEnd.setMinValue(value);
                isScrolling = false;
            } else if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                isScrolling = true;
            }
        });
        npEnd.setOnScrollListener((picker, scrollState) -> {
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_IDLE) {
                isScrolling = false;
            } else if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                isScrolling = true;
            }
        });

        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            // A tap during a drag closes the dialog without a result, since the wheel value may
            // not have settled.
            if (callback != null && !isScrolling) {
                callback.onResult(npStart.getValue(), npEnd.getValue());
            }
            dismiss();
        });
    }

    private void initNumberPick() {
        // Resets both pickers to the full 1..pageSize range, undoing any end minimum raised
        // earlier, with start on the first page and end on the last.
        npStart.setMinValue(1);
        npStart.setMaxValue(pageSize);
        npStart.setWrapSelectorWheel(false);
        npStart.setValue(1);

        npEnd.setMinValue(1);
        npEnd.setWrapSelectorWheel(false);
        npEnd.setMaxValue(pageSize);
        npEnd.setValue(pageSize);
    }

    public void show(int pageSize) {
        // The pickers are rebuilt only when the count changes and the views already exist. Before
        // the views exist, initDataOld applies the stored count. Calling show again with the same
        // count keeps the previous selection.
        if (this.pageSize != pageSize) {
            this.pageSize = pageSize;
            if (npStart != null) initNumberPick();
        }
        show();
    }

    public void setCallback(PageSelectDialog.Callback callback) {
        this.callback = callback;
    }

    @Override
    public int setLayoutResId() {
        return R.layout.dialog_page_select;
    }

    public interface Callback {
        void onResult(int start, int end);
    }

}
