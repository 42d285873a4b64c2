/*
 * Receives the file that a FileTarget has placed at its destination.
 */
package app.common;

import java.io.File;

public interface FileReadyCallback {

	void onFileReady(File file);
}
