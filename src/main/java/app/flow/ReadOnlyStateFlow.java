/*
 * Read-only view that adds a current value to EditorToolbar.
 */
package app.flow;

public interface ReadOnlyStateFlow extends EditorToolbar {
    Object getValue();
}
