/*
 * Tracks touch scrolling on NumberPickerDialog's pickers. Scroll state 1 (touch scroll) sets
 * isScrolling, state 0 (idle) clears it, and other states, such as fling, leave it unchanged. Mode
 * 0, used on the first picker, also copies that picker's value into the second picker's minimum
 * when it goes idle.
 */
package newprint.home.dialog;

import android.widget.NumberPicker;

public final class PickerScrollListener
implements NumberPicker.OnScrollListener {
    public final int mode;
    public final NumberPickerDialog dialog;

    public PickerScrollListener(NumberPickerDialog numberPickerDialog, int n) {
        this.mode = n;
        this.dialog = numberPickerDialog;
    }

    @Override
    public final void onScrollStateChange(NumberPicker numberPicker, int n) {
        switch (this.mode) {
            default: {
                NumberPickerDialog numberPickerDialog = this.dialog;
                if (n == 0) {
                    numberPickerDialog.isScrolling = false;
                    return;
                }
                if (n != 1) return;
                numberPickerDialog.isScrolling = true;
                return;
            }
            case 0: 
        }
        // Only mode 0 falls through to here.
        NumberPickerDialog numberPickerDialog = this.dialog;
        if (n == 0) {
            // the second value may not go below the first one
            int value = numberPicker.getValue();
            numberPickerDialog.secondPicker.setMinValue(value);
            numberPickerDialog.isScrolling = false;
            return;
        }
        if (n != 1) return;
        numberPickerDialog.isScrolling = true;
    }
}
