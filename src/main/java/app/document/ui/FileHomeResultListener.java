/*
 * Runs the pick-and-upload flow for the file home screen. Once permission is granted it opens the
 * system file picker and passes a new listener of this type to receive the result. When a file
 * comes back, its path is resolved and its extension is checked against the platform MIME table.
 * An upload config request is then started with that path. A helper also redraws the list rows
 * whose file name has an entry in the adapter's progress map.
 */
package app.document.ui;

import android.content.Intent;
import android.net.Uri;

import app.result.ActivityResultListener;
import app.callback5.CallbackDispatcher;
import app.callback5.FileUtils2;
import app.list.PermissionAction;
import com.bumptech.glide.FileHelpers;
import com.pelvelix.newprint.R;
import com.pelvelix.newprint.document.FileHomeActivity;
import com.pelvelix.newprint.document.adapter.FileHomeAdapter;
import com.pelvelix.newprint.room.entity.LocalDocument;
import com.dorvivia.api.ApiHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class FileHomeResultListener implements PermissionAction, ActivityResultListener {

    public final FileHomeActivity activity;

    public FileHomeResultListener(FileHomeActivity fileHomeActivity) {
        this.activity = fileHomeActivity;
    }

    @Override
    public void onDenied(List list) {
        // When permission is refused, only a toast is shown.
        this.activity.showToast(R.string.permission_granted_tip);
    }

    @Override
    public void onGranted(List list) {
        FileHomeActivity fileHomeActivity = this.activity;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("*/*");
        // A fresh listener receives the picker result through onResultOK or onResultCanceled.
        fileHomeActivity.startActivityForResult(intent, new FileHomeResultListener(fileHomeActivity));
    }

    /**
     * The progress map is keyed by file name. For each non-null progress value, the first row with
     * an equal file name gets a partial refresh with an empty payload. A null map or keys with no
     * matching row leave the list untouched, and the work grows with map size times list size.
     */
    public void refreshChangedDocuments() {
        FileHomeActivity fileHomeActivity = this.activity;
        FileHomeAdapter fileHomeAdapter = fileHomeActivity.adapter;
        List<LocalDocument> data = fileHomeAdapter.getData();
        HashMap progressMap = fileHomeAdapter.progressMap;
        if (progressMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) progressMap.entrySet()) {
                String key = (String) entry.getKey();
                Integer progress = (Integer) entry.getValue();
                if (progress != null) {
                    for (int i = 0; i < data.size(); i++) {
                        LocalDocument document = data.get(i);
                        if (document != null && document.getFileName() != null && document.getFileName().equals(key)) {
                            fileHomeAdapter.notifyItemChanged(i, "");
                            break;
                        }
                    }
                }
            }
        }
    }

    // ActivityResultListener

    @Override
    public void onResultCanceled(Intent intent) {
    }

    @Override
    public void onResultOK(Intent intent) {
        // A cancelled pick or a result without a URI ends here with no message.
        if (intent == null || intent.getData() == null) {
            return;
        }
        Uri uri = intent.getData();
        FileHomeActivity fileHomeActivity = this.activity;
        // The resolved path is stored on the activity before the check, so it stays set even when
        // the type is rejected.
        fileHomeActivity.filePath = FileHelpers.getPathFromUri(fileHomeActivity, uri);
        // When the MIME lookup yields null for the extension, a toast is shown and nothing is uploaded.
        if (android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils2.getFileExtension(fileHomeActivity.filePath)) == null) {
            fileHomeActivity.showToast(fileHomeActivity.getString(R.string.not_supported));
            return;
        }
        String path = fileHomeActivity.filePath;
        // The loading dialog is shown before the request starts; the dispatcher of kind 27
        // receives the path.
        fileHomeActivity.showLoadingDialog();
        ApiHelper.getInstance().uploadDocumentConfig(fileHomeActivity, new CallbackDispatcher(27, fileHomeActivity, false, path));
    }
}
