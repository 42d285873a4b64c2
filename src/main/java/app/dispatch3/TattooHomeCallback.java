/*
 * Bundles the tattoo home fragment's list, pull-to-refresh, permission and activity-result
 * callbacks, with the int type deciding the permission branches. Item taps open the label editor,
 * while item actions and refreshes are queued on TaskExecutor as runnables. A type-1 permission
 * denial opens a PDF picker, and its result returns to a type-2 instance that resolves the chosen
 * file and opens the document preview.
 */
package app.dispatch3;

import android.content.Intent;

import app.list.PermissionAction;
import app.newprint.tattoo.TattooItemActionListener;
import app.result.ActivityResultListener;
import app.dispatch.PrintTaskRunnable;
import app.callback5.TaskExecutor;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.document.DocumentPreviewActivity;
import com.pelvelix.newprint.home.fragment.TattooHomeFragment;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public final class TattooHomeCallback implements OnRefreshListener,
        PermissionAction,
        ActivityResultListener,
        TattooItemActionListener {

    /**
     * Read by onDenied and onGranted, where 1 has its own branch and any other value takes the
     * default. Type 2 is created only to receive the PDF picker result.
     */
    public final int type;

    public final TattooHomeFragment fragment;

    public TattooHomeCallback(TattooHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(TattooEditorData data) {
        TattooHomeFragment fragment = this.fragment;
        TattooEditLabelNewActivity.startWithEditor(fragment.context, data);
    }

    @Override
    public void onItemAction(int position, TattooEditorData data) {
        InitFragment fragment = this.fragment;
        // The loading dialog is shown before the print runnable is queued, which receives the
        // fragment, the item, its position and 22.
        fragment.showLoadingDialog();
        TaskExecutor.getInstance().execute(new PrintTaskRunnable(fragment, data, position, 22));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        TattooHomeFragment fragment = this.fragment;
        // Refreshing hands a SwitchTaskRunnable for this fragment to the shared TaskExecutor.
        TaskExecutor.getInstance().execute(new SwitchTaskRunnable(fragment, 26));
    }

    @Override
    public void onDenied(List<String> perms) {
        TattooHomeFragment fragment = this.fragment;
        switch (type) {
            case 1: {
                // ACTION_GET_CONTENT with CATEGORY_OPENABLE and the application/pdf type asks the
                // system for a PDF that can be opened as a stream.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                // The picked document comes back to a new type-2 instance, whose onResultOK
                // resolves it to a path.
                fragment.launchForResult(intent, new TattooHomeCallback(fragment, 2));
                return;
            }
            default:
                fragment.navigateTo(ImageHomeActivity.class);
                return;
        }
    }

    @Override
    public void onResultOK(Intent intent) {
        // A null intent or a missing data URI yields no path; otherwise the URI is resolved to a
        // file path.
        String filePath = intent != null && intent.getData() != null ?
                com.bumptech.glide.FileHelpers.getPathFromUri(fragment.getActivity(), intent.getData()) : null;
        // Both an unresolvable URI and a path that does not exist end with the unsupported-PDF
        // toast.
        if (filePath == null || !app.generated.Paths.exists(filePath)) {
            String message = fragment.getString(R.string.doc_pdf_file_no_support);
            fragment.showToast(message);
            return;
        }
        // Only a path confirmed to exist reaches the preview, tagged with the "pdf" type.
        DocumentPreviewActivity.start(fragment.context, 2, filePath, "pdf", null);
    }

    @Override
    public void onResultCanceled(Intent intent) {
    }

    @Override
    public void onGranted(List<String> perms) {
        int type = this.type;
        // Only type 1 reacts to a grant, by showing the scan tip toast; every other type does
        // nothing.
        switch (type) {
            case 1: {
                TattooHomeFragment fragment = this.fragment;
                fragment.showToast(fragment.getString(R.string.scan_tip));
                return;
            }
            default:
                return;
        }
    }
}
