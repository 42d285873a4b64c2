/*
 * Receives the result of a template file download for A4TemplateFragment. Success and error both
 * close the loading dialog. Only success opens a print screen: CommonPrintActivity as an image
 * print when Helpers.checkFlags(PrinterConfigHelper.Companion) is true, PrintActivity otherwise.
 * Progress reports are ignored.
 */
package app.dispatch3;

import app.generated.Helpers;
import app.permission.PrinterConfigHelper;
import com.pelvelix.newprint.home.fragment.A4TemplateFragment;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;
import com.dorvivia.api.DownLoadHelper;

import java.io.File;

public final class TemplateDownloadCallback implements DownLoadHelper.Callback {

    public final A4TemplateFragment fragment;

    public TemplateDownloadCallback(A4TemplateFragment a4TemplateFragment) {
        this.fragment = a4TemplateFragment;
    }

    @Override
    public final void onError(int code, String message) {
        // An error closes the dialog without a message. The code and message are dropped.
        fragment.dismissLoadingDialog();
    }

    @Override
    public final void onProgress(long j, long j2, float f) {
    }

    @Override
    public final void onSuccess(File file) {
        A4TemplateFragment a4TemplateFragment = fragment;
        a4TemplateFragment.dismissLoadingDialog();
        // The downloaded file is passed on by absolute path, with 0 as the last argument in both
        // branches.
        String absolutePath = file.getAbsolutePath();
        if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
            CommonPrintActivity.start(a4TemplateFragment.context, PrintType.IMAGE, absolutePath, 0);
        } else {
            PrintActivity.start(a4TemplateFragment.context, absolutePath, 0);
        }
    }
}
