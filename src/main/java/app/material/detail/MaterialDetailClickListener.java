/*
 * Every action works on the material the pager shows at the moment of the click, read through the
 * activity's adapter. Saving builds a DownloadManager request, leaves it on the activity and asks
 * for storage access. Printing has Glide fetch the cover as a local file and passes that file's
 * path to one of two print screens. The loading dialog is shown before both the permission step
 * and the fetch.
 */
package app.material.detail;

import android.Manifest;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dorvivia.api.bean.Material;
import com.pelvelix.newprint.material.MaterialDetailActivity;
import com.pelvelix.newprint.print.CommonPrintActivity;
import com.pelvelix.newprint.print.PrintActivity;
import com.pelvelix.newprint.print.newparam.item.PrintType;

import java.io.File;

import app.callback.CallbackAdapter;
import app.callback5.FileUtils2;
import app.generated.Helpers;
import app.permission.PrinterConfigHelper;

/**
 * The detail screen's buttons: 0 goes back, 1 saves the shown material's picture to the
 * device's pictures, 2 prints it.
 */
public final class MaterialDetailClickListener implements View.OnClickListener {
    public final MaterialDetailActivity activity;
    /**
     * Picks the action; any value other than 0 or 1 prints.
     */
    public final int kind;

    public MaterialDetailClickListener(MaterialDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                String cover = currentCover();
                // The download starts once storage access is settled (CallbackAdapter kind 15);
                // the holder then reports to the activity's onChanged.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(cover));
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, FileUtils2.getFileName(cover));
                // The request is kept on the activity, not enqueued here, so the step that runs
                // after the permission answer can reach it.
                activity.downloadRequest = request;
                activity.showLoadingDialog();
                activity.requestPermission(new CallbackAdapter(activity, 15), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                return;
            }
            default:
                activity.showLoadingDialog();
                // The print screens take a file path, not a web address, so Glide first turns the
                // cover into a local File.
                Glide.with(activity).asFile().load(currentCover()).into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                        activity.dismissLoadingDialog();
                        print(resource.getAbsolutePath());
                    }

                    @Override
                    public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                        // A failed load only closes the dialog; nothing is printed and no message
                        // is shown.
                        activity.dismissLoadingDialog();
                    }

                    // Nothing from the target is kept, so a cleared load has nothing to release.
                    @Override
                    public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholder) {
                    }
                });
        }
    }

    /**
     * getItem with the pager's current index relies on the adapter holding an item at that
     * position.
     */
    private String currentCover() {
        Material material = activity.adapter.getItem(activity.viewPager.getCurrentItem());
        return material.getMedia().getCover();
    }

    /** The printer's configuration picks the print screen, as the other picture prints do. */
    private void print(String path) {
        // With the flag set, the common print screen opens with the IMAGE type; otherwise
        // PrintActivity opens with this screen's name.
        if (Helpers.checkFlags(PrinterConfigHelper.Companion)) {
            CommonPrintActivity.start(activity.mActivity, PrintType.IMAGE, path, 1);
        } else {
            PrintActivity.start(activity.mActivity, path, 1, "MaterialDetailActivity");
        }
    }
}
