/*
 * Single-method hook that triggers a status refresh.
 */
package app.permission;

public interface StatusRefresher {
    void refresh();
}
