/*
 * Bottom-anchored dialog where three checkable options share one seek bar, and each option keeps
 * its own stored integer value. initViewsOld binds the option views and the bar. Clicks on them
 * come back through FilterOptionClickListener, which calls selectOption or dismiss. selectOption
 * updates the check marks and, when the index changes, moves the bar to the new option's stored
 * value. selectOption, reset and initDataOld all read the bound views, so they need the views
 * found first.
 */
package app.listeners2;

import android.content.Context;
import android.view.Gravity;

import app.popup.BaseDialog;
import app.scan2.ActivityActionRunnable;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.dorvivia.common.view.AutoSeekBar;
import com.dorvivia.common.view.DrawableTextView;

public final class FilterDialog extends BaseDialog {
    /**
     * Stored bar value for option 0; value1 and value2 hold the same for options 1 and 2, and all
     * three start at 0.
     */
    public int value0 = 0;
    public int value1 = 0;
    public AutoSeekBar seekBar;
    public DrawableTextView option0View;
    public DrawableTextView option1View;
    public DrawableTextView option2View;
    /**
     * Index of the option on the bar; it defaults to 0, so the first selectOption(2) counts as a
     * change.
     */
    public int selectedOption;
    public int value2 = 0;

    public AdjustListener listener;

    public FilterDialog(Context context) {
        super(context);
    }

    /**
     * Posts a delayed action to the bar 100 ms later, and does nothing while the bar is not yet
     * bound.
     */
    public void postSeekBarUpdate() {
        if (seekBar != null) {
            seekBar.postDelayed(new ActivityActionRunnable(this, 5), 100L);
        }
    }

    public void selectOption(final int index) {
        option0View.setCheck(index == 0);
        option1View.setCheck(index == 1);
        option2View.setCheck(index == 2);
        // An index that is already selected only refreshes the check marks and leaves the bar
        // where it is. An index outside 0 to 2 unchecks all three views and is recorded without
        // moving the bar.
        if (selectedOption != index) {
            selectedOption = index;
            // Restore the stored value of the newly selected option
            if (index == 0) {
                seekBar.updateProgress(value0, false);
            } else if (index == 1) {
                seekBar.updateProgress(value1, false);
            } else if (index == 2) {
                seekBar.updateProgress(value2, false);
            }
        }

    }

    /** Back to the state a new dialog starts in: every stored value 0 and option 2 on the bar. */
    public void reset() {
        value0 = 0;
        value1 = 0;
        value2 = 0;
        // Setting -1 first makes selectOption(2) see a change, so value2, now 0, is loaded onto
        // the bar even when option 2 was already selected.
        selectedOption = -1;
        selectOption(2);
    }

    public int setLayoutResId() {
        return R.layout.widget_filter_dialog;
    }

    public void initDataOld() {
        super.initDataOld();
        setGravity(Gravity.BOTTOM);
        // Because selectedOption is still at its default 0, this call counts as a change and loads
        // value2 onto the bar.
        selectOption(2);
    }

    public void initViewsOld() {
        super.initViewsOld();
        findViewById(R.id.dialogClose).setOnClickListener(new FilterOptionClickListener(this, 0));
        option2View = findViewById(R.id.option2Check);
        option1View = findViewById(R.id.option1Check);
        option0View = findViewById(R.id.option0Check);
        seekBar = findViewById(R.id.dialogAdjustSeekBar);
        option2View.setOnClickListener(new FilterOptionClickListener(this, 1));
        option1View.setOnClickListener(new FilterOptionClickListener(this, 2));
        option0View.setOnClickListener(new FilterOptionClickListener(this, 3));
        seekBar.setShowProgressChangedListener(new ParamSwitchAdapter(25));
        seekBar.setListener(new ActivityCallback(this));
    }

    public boolean canTouchOutSide() {
        return true;
    }
}
