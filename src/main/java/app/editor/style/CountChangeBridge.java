/*
 * Passes a number stepper's new value on to the TextEditorCallback of its SpacingPanelView, with a
 * fixed variant picking which setter receives it.
 */
package app.editor.style;

import canvas.ValueChangeListener;

public final class CountChangeBridge implements ValueChangeListener {
    // 0: first value, otherwise spacing
    public final int variant;
    public final SpacingPanelView panel;

    public CountChangeBridge(SpacingPanelView panel, int variant) {
        this.variant = variant;
        this.panel = panel;
    }

    @Override
    public final void onValueChanged(float f) {
        // The listener is read from the panel on every change, so a listener set after wiring
        // still gets values, and while it is null the value is dropped.
        switch (this.variant) {
            case 0:
                TextEditorCallback textEditorCallback = this.panel.listener;
                if (textEditorCallback != null) {
                    textEditorCallback.setTextSize(f);
                    break;
                }
                break;
            default:
                TextEditorCallback textEditorCallback2 = this.panel.listener;
                if (textEditorCallback2 != null) {
                    textEditorCallback2.setSpacing(f);
                    break;
                }
                break;
        }
    }
}
