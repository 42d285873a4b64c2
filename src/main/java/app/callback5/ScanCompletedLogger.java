/*
 * Logs the path of each file the media scanner reports as scanned, under the tag ScanFile; the Uri
 * passed in is ignored.
 */
package app.callback5;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class ScanCompletedLogger implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("ScanFile", "File scanned: " + path);
    }
}
