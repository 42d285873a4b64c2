/*
 * Bottom dialog with two NumberPickers that select a range from 1 to maxNumber, the first picker
 * for the start and the second for the end. The second picker's minimum tracks the first picker's
 * value, both through a value-change listener and again when the first picker goes idle, so the
 * end cannot fall below the start. isScrolling records whether either picker is being
 * touch-scrolled. show(int) resets both pickers when the count changes.
 */
package newprint.home.dialog;

import com.pelvelix.newprint.R;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.widget.NumberPicker;

import app.device.ActionClickListener;
import app.image.fetch.ApiCompat;
import app.popup.BaseDialog;

public final class NumberPickerDialog
extends BaseDialog {
    public OnResultListener callback;
    public NumberPicker firstPicker;
    /**
     * Set by PickerScrollListener: true during a touch scroll and false once the picker goes idle.
     */
    public boolean isScrolling = false;
    /**
     * Upper bound of both pickers; show(int) updates it.
     */
    public int maxNumber = 1;
    public NumberPicker secondPicker;

    public NumberPickerDialog(Context context) {
        super(context);
    }

    /**
     * Restores the full range: start at 1 and end at maxNumber, both bounded by 1 and maxNumber
     * with no wrap-around. It also clears any raised minimum the second picker took from the
     * first. With maxNumber 5 this gives start 1 and end 5.
     */
    public final void initNumberPick() {
        this.firstPicker.setMinValue(1);
        this.firstPicker.setMaxValue(this.maxNumber);
        this.firstPicker.setWrapSelectorWheel(false);
        this.firstPicker.setValue(1);
        this.secondPicker.setMinValue(1);
        this.secondPicker.setWrapSelectorWheel(false);
        this.secondPicker.setMaxValue(this.maxNumber);
        this.secondPicker.setValue(this.maxNumber);
    }

    @Override
    public final void initDataOld() {
        super.initDataOld();
        this.setGravity(Gravity.BOTTOM);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Depends on initViewsOld having assigned both pickers.
        this.initNumberPick();
        // NumberPicker.setTextSize exists only from API 29, which is why text colour and size are
        // set only inside this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ApiCompat.forceBlackText(this.firstPicker);
            this.firstPicker.setTextSize(this.getContext().getResources().getDimensionPixelSize(R.dimen.sp_14));
            ApiCompat.forceBlackText(this.secondPicker);
            this.secondPicker.setTextSize(this.getContext().getResources().getDimensionPixelSize(R.dimen.sp_14));
        }
        // Moving the start immediately moves the end's minimum. NumberPicker lifts a value that is
        // below a new minimum up to it, so start 3 with end 2 makes the end 3. Lowering the start
        // lets the end go lower again.
        this.firstPicker.setOnValueChangedListener((picker, oldVal, newVal) -> this.secondPicker.setMinValue(newVal));
        this.firstPicker.setOnScrollListener(new PickerScrollListener(this, 0));
        this.secondPicker.setOnScrollListener(new PickerScrollListener(this, 1));
        this.findViewById(R.id.tv_sure).setOnClickListener(new ActionClickListener(this, 19));
    }

    @Override
    public final void initViewsOld() {
        super.initViewsOld();
        this.firstPicker = this.findViewById(R.id.np_start);
        this.secondPicker = this.findViewById(R.id.np_end);
    }

    @Override
    public final int setLayoutResId() {
        return R.layout.dialog_page_select;
    }

    public final void show(int n) {
        // Pickers are reset only when the count changes, so showing again with the same count
        // keeps the previous selection. If the views are not inflated yet, initDataOld later
        // applies the new maxNumber through initNumberPick.
        if (this.maxNumber != n) {
            this.maxNumber = n;
            if (this.firstPicker != null) {
                this.initNumberPick();
            }
        }
        this.show();
    }
}
