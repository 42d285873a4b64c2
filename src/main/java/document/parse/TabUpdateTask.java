package document.parse;

import app.document.ui.FileHomeResultListener;

import com.pelvelix.newprint.R;
import com.pelvelix.newprint.document.FileHomeActivity;
import com.pelvelix.newprint.service.ParseDocumentService;

/**
 * Refreshes the file list for the service. Mode 0 only reloads the selected tab; any other mode
 * also shows the conversion-failure toast first.
 */
public final class TabUpdateTask implements Runnable {
    public final int mode;
    public final ParseDocumentService service;

    public TabUpdateTask(ParseDocumentService parseDocumentService, int i) {
        this.mode = i;
        this.service = parseDocumentService;
    }

    @Override
    public final void run() {
        FileHomeResultListener fileHomeResultListener;
        switch (this.mode) {
            case 0:
                fileHomeResultListener = this.service.fileHomeResultListener;
                // With no listener attached there is nothing to refresh, so the task does nothing.
                if (fileHomeResultListener != null) {
                    final FileHomeActivity fileHomeActivity = fileHomeResultListener.activity;
                    fileHomeActivity.loadByType(fileHomeActivity.tabLayout.getSelectedTabPosition());
                    return;
                }
                return;
            default:
                // Conversion failed: tell the user, then reload the current tab
                fileHomeResultListener = this.service.fileHomeResultListener;
                if (fileHomeResultListener != null) {
                    FileHomeActivity fileHomeActivity2 = fileHomeResultListener.activity;
                    fileHomeActivity2.showToast(R.string.file_convert_fail);
                    fileHomeActivity2.loadByType(fileHomeActivity2.tabLayout.getSelectedTabPosition());
                    return;
                }
                return;
        }
    }
}
