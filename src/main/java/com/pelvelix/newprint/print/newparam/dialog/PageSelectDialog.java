/*
 * Bottom sheet with two number pickers for a first and a last page between 1 and a page count,
 * which reports the pair to a callback on confirm. Moving the first picker raises the last
 * picker's minimum, so the range cannot end before it starts. A scrolling flag blocks the result
 * while a wheel is still moving.
 */
package com.pelvelix.newprint.print.newparam.dialog;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;

import app.image.fetch.ApiCompat;
import app.popup.BaseDialog;
import com.pelvelix.newprint.R;

public class PageSelectDialog extends BaseDialog {
    private Callback callback;
    /**
     * Becomes true when a touch scroll starts and is cleared only when a picker reports idle;
     * handleConfirm reads it.
     */
    private boolean isScrolling = false;
    private NumberPicker npEnd;
    private NumberPicker npStart;
    private int pageSize = 1;

    public interface Callback {
        void onResult(int startPage, int endPage);
    }

    public PageSelectDialog(@NonNull Context context) {
        super(context);
    }

    public static void handleCancel(PageSelectDialog pageSelectDialog, View view) {
        pageSelectDialog.dismiss();
    }

    public static void handleConfirm(PageSelectDialog pageSelectDialog, View view) {
        Callback callback = pageSelectDialog.callback;
        // A confirm during a scroll still closes the dialog but sends no pages.
        if (callback != null && !pageSelectDialog.isScrolling) {
            callback.onResult(pageSelectDialog.npStart.getValue(), pageSelectDialog.npEnd.getValue());
        }
        pageSelectDialog.dismiss();
    }

    public static void onEndScroll(PageSelectDialog pageSelectDialog, NumberPicker numberPicker, int scrollState) {
        // State 0 is idle and 1 is a touch scroll. A fling (2) leaves the flag as it was, so it
        // stays true until the wheel settles.
        if (scrollState == 0) {
            pageSelectDialog.isScrolling = false;
        } else if (scrollState == 1) {
            pageSelectDialog.isScrolling = true;
        }
    }

    public static void onStartScroll(PageSelectDialog pageSelectDialog, NumberPicker numberPicker, int scrollState) {
        if (scrollState == 0) {
            // When the first picker comes to rest, its value becomes the last picker's minimum
            // again, as the change listener also does.
            pageSelectDialog.npEnd.setMinValue(numberPicker.getValue());
            pageSelectDialog.isScrolling = false;
        } else if (scrollState == 1) {
            pageSelectDialog.isScrolling = true;
        }
    }

    private void initNumberPick() {
        this.npStart.setMinValue(1);
        this.npStart.setMaxValue(this.pageSize);
        // Wrapping is off on both pickers, so scrolling stops at 1 and at pageSize instead of
        // looping.
        this.npStart.setWrapSelectorWheel(false);
        this.npStart.setValue(1);
        this.npEnd.setMinValue(1);
        this.npEnd.setWrapSelectorWheel(false);
        this.npEnd.setMaxValue(this.pageSize);
        // The range starts as the whole document: with 12 pages it is 1 to 12.
        this.npEnd.setValue(this.pageSize);
    }

    @Override // app.popup.BaseDialog
    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        initNumberPick();
        // NumberPicker.setTextSize exists only from Android 10 and takes pixels, hence the SDK
        // check and the pixel dimension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ApiCompat.forceBlackText(this.npStart);
            this.npStart.setTextSize((float) getContext().getResources().getDimensionPixelSize(R.dimen.margins_size_4));
            ApiCompat.forceBlackText(this.npEnd);
            this.npEnd.setTextSize((float) getContext().getResources().getDimensionPixelSize(R.dimen.margins_size_4));
        }
        // With 10 pages, moving the first picker to 4 narrows the last picker to 4 through 10.
        this.npStart.setOnValueChangedListener((picker, oldVal, newVal) -> this.npEnd.setMinValue(newVal));
        this.npStart.setOnScrollListener(new PageSelectScrollListener(this, 0));
        this.npEnd.setOnScrollListener(new PageSelectScrollListener(this, 1));
        findViewById(R.id.dialog_cancel).setOnClickListener(new PageSelectClickListener(this, 0));
        findViewById(R.id.dialog_confirm).setOnClickListener(new PageSelectClickListener(this, 1));
    }

    @Override // app.popup.BaseDialog
    public void initViewsOld() {
        super.initViewsOld();
        this.npStart = findViewById(R.id.np_start);
        this.npEnd = findViewById(R.id.np_end);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(int pageSize) {
        show(pageSize, false);
    }

    public void show(int pageSize, boolean force) {
        // Reopening with the same count keeps the last selection unless force is true.
        if (force || this.pageSize != pageSize) {
            this.pageSize = pageSize;
            // Before initViewsOld has run the pickers are null, so only the count is kept, and
            // initDataOld later builds the pickers from it.
            if (this.npStart != null) {
                initNumberPick();
            }
        }
        show();
    }

    @Override // app.popup.BaseDialog
    public int setLayoutResId() {
        return R.layout.dialog_select_page;
    }
}
