/*
 * Runs one of two steps on A4TemplateFragment, with kind choosing which. Kind 0 shows the loading
 * dialog. When a printer is connected, it asks PrinterHelper.printerModelLuck for the model with a
 * TaggedCallback of code 6. Otherwise it loads labels with an empty argument. Any other kind sets
 * hasMore back to true; TemplateScrollCallback posts such an instance 200 ms after a jump.
 */
package app.dispatch3;

import app.permission.PrinterManager;
import app.tattoo.ai.TaggedCallback;
import com.pelvelix.newprint.home.fragment.A4TemplateFragment;
import com.evrivia.sdk_new.device.PrinterHelper;

public final class TemplatePrintRunnable implements Runnable {

    public final int kind;

    public final A4TemplateFragment fragment;

    public TemplatePrintRunnable(A4TemplateFragment a4TemplateFragment, int kind) {
        this.kind = kind;
        this.fragment = a4TemplateFragment;
    }

    @Override
    public final void run() {
        A4TemplateFragment a4TemplateFragment = fragment;
        switch (kind) {
            case 0:
                a4TemplateFragment.showLoadingDialog();
                PrinterManager.getInstance();
                // Only a connected printer is asked for its model. Without one, the labels load
                // straight away.
                if (PrinterManager.isConnected()) {
                    TaggedCallback callback = new TaggedCallback(a4TemplateFragment, 6);
                    PrinterManager.getInstance();
                    PrinterHelper.getInstance().printerModelLuck(callback);
                    return;
                }
                a4TemplateFragment.loadLabels("");
                return;
            default:
                // Turns TemplateScrollListener's group syncing back on after a programmatic jump.
                a4TemplateFragment.hasMore = true;
                return;
        }
    }
}
