/*
 * Click handler for IntensityDialog's close, decrease and increase buttons. Each instance is fixed
 * to one action code, and it changes the owner's value in place before calling updateValue.
 */
package app.listeners2;

import android.view.View;

public final class StepperClickListener implements View.OnClickListener {
    public final int action;
    public final IntensityDialog owner;

    public StepperClickListener(final IntensityDialog owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        // 0 closes, 1 decrements (not below zero), anything else increments
        if (action != 0) {
            if (action == 1) {
                // At 0 a decrease does nothing and updateValue is not called, so the label and
                // preview stay as they are.
                if (owner.value > 0) {
                    --owner.value;
                    owner.updateValue();
                }
            } else {
                // Nothing caps this, so after Integer.MAX_VALUE the int wraps to a negative value.
                ++owner.value;
                owner.updateValue();
            }
        } else {
            owner.dismiss();
        }
    }
}
