/*
 * Single callback for an object that can be told to reload.
 */
package app.imageview;

public interface Reloadable {
	void reload();
}
