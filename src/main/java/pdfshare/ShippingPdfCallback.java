package pdfshare;

import android.content.Intent;
import android.net.Uri;

import app.list.PermissionAction;
import app.result.ActivityResultListener;

import com.pelvelix.newprint.shippingpdf.ShippingPdfActivity;
import com.pelvelix.newprint.util.FileUriUtils;

import java.util.List;

/**
 * The shipping-label screen's PDF import: storage permission outcome and the file picker's result.
 */
public final class ShippingPdfCallback implements PermissionAction, ActivityResultListener {

    public final ShippingPdfActivity activity;

    public ShippingPdfCallback(ShippingPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> perms) {
        // With storage granted the picker opens, as it does when no permission is needed.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        this.activity.startActivityForResult(intent, new ShippingPdfCallback(this.activity));
    }

    @Override
    public void onDenied(List<String> perms) {
    }

    @Override
    public void onResultOK(Intent data) {
        // A cancelled or empty pick ends quietly; importPdf checks the name itself.
        if (data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        this.activity.importPdf(FileUriUtils.getFileAbsolutePath(this.activity, uri));
    }

    @Override
    public void onResultCanceled(Intent data) {
    }
}
