/*
 * Click handler for an AddSubNumberView that moves the view's current value down by its step when
 * mode is 0, or up by its step for any other mode, and then passes the result to updateValue.
 */
package canvas;

import android.view.View;

import com.pelvelix.newprint.tattoo.view.AddSubNumberView;

import java.math.BigDecimal;

public final class AddSubClickListener implements View.OnClickListener {

    public final int mode;
    public final AddSubNumberView view;

    public AddSubClickListener(AddSubNumberView numberView, int mode) {
        this.mode = mode;
        this.view = numberView;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0 -> sub(view);
            default -> add(view);
        }
    }

    private void sub(AddSubNumberView view) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(view.currentValue);
        // The float is turned into its decimal string before it becomes a BigDecimal, so the step
        // is applied in decimal. For example, 0.3 minus a step of 0.1 gives exactly 0.2, and only
        // then does floatValue round it back to a float.
        BigDecimal a = new BigDecimal(sb.toString());
        BigDecimal sub = a.subtract(new BigDecimal(view.step + ""));
        view.updateValue(sub.floatValue(), true, true);
    }

    private void add(AddSubNumberView view) {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(view.currentValue);
        BigDecimal a = new BigDecimal(sb.toString());
        BigDecimal sub = a.add(new BigDecimal(view.step + ""));
        view.updateValue(sub.floatValue(), true, true);
    }
}
