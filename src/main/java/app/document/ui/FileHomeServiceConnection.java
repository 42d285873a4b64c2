/*
 * Binds the file home screen to the document parsing service. On connect it takes the service from
 * the binder and stores it on the activity. It then hands the service the activity's dispatcher as
 * its result listener and loads the list for the currently selected tab.
 */
package app.document.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelvelix.newprint.document.FileHomeActivity;
import com.pelvelix.newprint.service.ParseDocumentService;
import document.parse.ParseBinder;

public final class FileHomeServiceConnection implements ServiceConnection {

    public final FileHomeActivity activity;

    public FileHomeServiceConnection(FileHomeActivity fileHomeActivity) {
        this.activity = fileHomeActivity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The binder must be a ParseBinder, or this cast throws.
        ParseDocumentService parseDocumentService = ((ParseBinder) iBinder).service;
        FileHomeActivity fileHomeActivity = this.activity;
        fileHomeActivity.parseService = parseDocumentService;
        parseDocumentService.fileHomeResultListener = fileHomeActivity.dispatcher;
        fileHomeActivity.loadByType(fileHomeActivity.tabLayout.getSelectedTabPosition());
    }

    /**
     * A disconnect leaves parseService set on the activity.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
