/*
 * Receives progress changes plus touch start and stop, each tagged by index.
 */
package app.imageview;

public interface ProgressListener {

	void onProgressChanged(int index, int temp);

	void onStartTouch(int index);

	void onStopTouch(int index);
}
