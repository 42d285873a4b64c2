/*
 * Receives the saved image path from ImageSaveTask for the banner screen and opens a print screen
 * with it. It also re-renders the banner text whenever an edit field reports new text. Action 0
 * ignores the path.
 */
package app.dispatch;

import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.pelvelix.newprint.text.BannerTextActivity;

import app.generated.Helpers;
import app.imageview.EditFieldCallback;
import app.permission.PrinterConfigHelper;

public final class BannerPrintCallback implements EditFieldCallback, app.callback5.FilePathCallback {
    public final int action;
    public final BannerTextActivity activity;

    public BannerPrintCallback(BannerTextActivity bannerTextActivity, int action) {
        this.action = action;
        this.activity = bannerTextActivity;
    }

    private final void discardText(String str) {
    }

    @Override
    public final void onResult(String path) {
        switch (action) {
            case 0:
                break;
            default:
                BannerTextActivity bannerTextActivity = this.activity;
                // The loading dialog was shown in BannerClickListener before the image save
                // started.
                bannerTextActivity.dismissLoadingDialog();
                // When the printer-config flag check passes, CommonPrintActivity starts with the
                // IMAGE type. Otherwise PrintActivity starts with the caller tag. Both receive the
                // path and 1.
                if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
                    CommonPrintActivity.start(bannerTextActivity.mActivity, PrintType.IMAGE, path, 1);
                    break;
                }
                PrintActivity.start(bannerTextActivity.mActivity, path, 1, "BannerTextActivity");
                break;
        }
    }

    @Override
    public final void onTextEdited(String text) {
        // Every edit re-renders the banner from the latest text.
        this.activity.renderText(text);
    }

    @Override
    public final void onFocusedWithText(boolean focusedWithText) {
    }
}
