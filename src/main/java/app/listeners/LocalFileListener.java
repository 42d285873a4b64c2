/*
 * Receives a file click, and long-click or action events with the file's position.
 */
package app.listeners;

import com.pelvelix.newprint.room.entity.LocalFile;

public interface LocalFileListener {

    void onFileClick(LocalFile paramLocalFile);

    void onFileLongClick(int paramInt, LocalFile paramLocalFile);

    void onFileAction(int paramInt, LocalFile paramLocalFile);
}
