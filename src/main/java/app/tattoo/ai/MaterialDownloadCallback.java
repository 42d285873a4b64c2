/*
 * Ends a material download for the list fragment. The loading dialog closes on both success and
 * error, and on success the file's absolute path is opened. Progress reports are ignored.
 */
package app.tattoo.ai;

import com.pelvelix.newprint.tattoo.TattooMaterialListFragment;
import com.dorvivia.api.DownLoadHelper;

import java.io.File;

public final class MaterialDownloadCallback implements DownLoadHelper.Callback {
    public final TattooMaterialListFragment fragment;
    public MaterialDownloadCallback(TattooMaterialListFragment f) {
        fragment = f;
    }

    @Override
    public final void onSuccess(File file) {
        TattooMaterialListFragment f = fragment;
        f.dismissLoadingDialog();
        f.openMaterial(file.getAbsolutePath());
    }

    @Override
    public final void onError(int code, String msg) {
        fragment.dismissLoadingDialog();
    }

    @Override
    public final void onProgress(long current, long total, float percent) {
    }
}
