/*
 * Acts as C3TattooHomeFragment's listener for refresh, permissions, activity results and
 * tattoo-item taps, with kind choosing the permission branches. A refresh queues a
 * SwitchTaskRunnable with code 24 on the shared TaskExecutor. An item action shows the loading
 * dialog and queues a PrintTaskRunnable with code 21. On the kind 1 path, a denial opens a PDF
 * picker. Its result returns to a new kind 2 instance, which sends a readable path to the document
 * preview or shows a failure toast.
 */
package app.dispatch3;

import android.content.Intent;

import app.callback5.TaskExecutor;
import app.dispatch.PrintTaskRunnable;
import app.list.PermissionAction;
import app.newprint.tattoo.TattooItemActionListener;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.base.InitFragment;
import com.pelvelix.newprint.document.DocumentPreviewActivity;
import com.pelvelix.newprint.home.fragment.C3TattooHomeFragment;
import com.pelvelix.newprint.image.ImageHomeActivity;
import com.pelvelix.newprint.print.view.SwitchTaskRunnable;
import com.pelvelix.newprint.room.entity.TattooEditorData;
import com.pelvelix.newprint.tattoo.TattooEditLabelNewActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.result.ActivityResultListener;

import java.util.List;

public final class C3TattooHomeCallback implements OnRefreshListener, PermissionAction, ActivityResultListener, TattooItemActionListener {

    /**
     * With 1, onGranted shows a tip and onDenied opens the PDF picker. Any other value ignores a
     * grant and opens the image home screen on denial.
     */
    public final int kind;

    public final C3TattooHomeFragment fragment;

    public C3TattooHomeCallback(C3TattooHomeFragment c3TattooHomeFragment, int kind) {
        this.kind = kind;
        this.fragment = c3TattooHomeFragment;
    }

    @Override
    public void onGranted(List<String> list) {
        switch (kind) {
            case 1:
                C3TattooHomeFragment c3TattooHomeFragment = fragment;
                // Only a confirmation toast appears. Nothing is launched when permission is
                // granted.
                c3TattooHomeFragment.showToast(c3TattooHomeFragment.getString(R.string.permission_granted_tip));
                return;
            default:
                return;
        }
    }

    @Override
    public void onDenied(List<String> list) {
        C3TattooHomeFragment c3TattooHomeFragment = fragment;
        switch (kind) {
            case 1:
                // The request asks for any openable document of type application/pdf. The picked
                // URI arrives in onResultOK on the kind 2 instance created below.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/pdf");
                c3TattooHomeFragment.launchForResult(intent, new C3TattooHomeCallback(c3TattooHomeFragment, 2));
                return;
            default:
                c3TattooHomeFragment.navigateTo(ImageHomeActivity.class);
                return;
        }
    }

    @Override
    public void onItemSelected(TattooEditorData tattooEditorData) {
        // Opens the label editor for the tapped entry, using the context field the fragment holds.
        TattooEditLabelNewActivity.startWithEditor(fragment.context, tattooEditorData);
    }

    @Override
    public void onItemAction(int position, TattooEditorData tattooEditorData) {
        // The fragment is passed on as an InitFragment to PrintTaskRunnable, together with the
        // entry, its list position and the code 21.
        InitFragment base = this.fragment;
        // The loading dialog opens before the task is handed to the executor.
        base.showLoadingDialog();
        TaskExecutor executor = TaskExecutor.getInstance();
        executor.execute(new PrintTaskRunnable(base, tattooEditorData, position, 21));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        C3TattooHomeFragment c3TattooHomeFragment = fragment;
        // The refresh handler only queues the work. The RefreshLayout argument is not used here.
        TaskExecutor.getInstance().execute(new SwitchTaskRunnable(c3TattooHomeFragment, 24));
    }

    @Override
    public void onResultCanceled(Intent intent) {
    }

    @Override
    public void onResultOK(Intent intent) {
        C3TattooHomeFragment c3TattooHomeFragment = fragment;
        String path = null;
        // A null intent or a missing URI leaves path null, which leads to the error toast.
        if (!(intent == null || intent.getData() == null)) {
            path = com.bumptech.glide.FileHelpers.getPathFromUri(c3TattooHomeFragment.getActivity(), intent.getData());
        }
        // Only a non-null path accepted by Paths.exists opens the preview. Anything else shows a toast.
        if (path == null || !app.generated.Paths.exists(path)) {
            c3TattooHomeFragment.showToast(c3TattooHomeFragment.getString(R.string.file_access_failed));
        } else {
            // A readable path opens the document preview with the "pdf" type.
            DocumentPreviewActivity.start(c3TattooHomeFragment.context, 2, path, "pdf", null);
        }
    }
}
