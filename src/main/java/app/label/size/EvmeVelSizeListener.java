/*
 * Forwards a changed value to the custom size fragment: mode 0 sets the width and any other mode
 * the height, and both then recompute the ratio.
 */
package app.label.size;

import com.pelvelix.newprint.evmevel.fragment.EvmeVelCustomSizeFragment;

import canvas.ValueChangeListener;

public final class EvmeVelSizeListener implements ValueChangeListener {

    // 0 updates the custom width, anything else the custom height
    public final int mode;
    public final EvmeVelCustomSizeFragment fragment;

    public EvmeVelSizeListener(EvmeVelCustomSizeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChanged(float value) {
        switch (this.mode) {
            case 0:
                EvmeVelCustomSizeFragment widthTarget = this.fragment;
                // The int cast truncates toward zero, so 12.9 becomes 12.
                widthTarget.setWidth((int) value);
                // updateRatio runs after the new size is stored, so the ratio is computed from the
                // new value.
                widthTarget.updateRatio();
                break;
            default:
                EvmeVelCustomSizeFragment heightTarget = this.fragment;
                heightTarget.setHeight((int) value);
                heightTarget.updateRatio();
                return;
        }
    }
}
