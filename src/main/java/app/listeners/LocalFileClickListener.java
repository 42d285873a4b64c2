/*
 * Routes clicks on a LocalFileAdapter row to its LocalFileListener. viewType 0 is a plain click, 1
 * a long click and any other value an action. Nothing is reported while the adapter has no
 * listener.
 */
package app.listeners;

import android.view.View;

import com.pelvelix.newprint.image.adapter.LocalFileAdapter;
import com.pelvelix.newprint.room.entity.LocalFile;

public final class LocalFileClickListener implements View.OnClickListener {
    public final int viewType;
    public final LocalFileAdapter adapter;
    public final LocalFile file;

    public LocalFileClickListener(LocalFileAdapter adapter,LocalFile file,int viewType){
        this.viewType = viewType;
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        switch (viewType){
            case 0: {
                LocalFileAdapter adapter2 = adapter;
                if (adapter2.listener != null) {
                    adapter2.getItemPosition(file);
                    adapter2.listener.onFileClick(file);
                }
                break;
            }
            case 1: {
                LocalFileAdapter adapter2 = adapter;
                if (adapter2.listener != null) {
                    // The position is looked up at click time rather than stored when the row was
                    // bound. Earlier inserts or removals therefore still yield the file's current
                    // index.
                    adapter2.listener.onFileLongClick(adapter2.getItemPosition(file), file);
                }
                break;
            }
            default: {
                LocalFileAdapter adapter2 = adapter;
                if (adapter2.listener != null) {
                    // Action clicks pass the same live position as long clicks, so both callbacks
                    // identify the row the same way.
                    adapter2.listener.onFileAction(adapter2.getItemPosition(file), file);
                }
                break;
            }
        }
    }
}
