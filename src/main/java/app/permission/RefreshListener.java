/*
 * Single callback that asks the receiver to refresh.
 */
package app.permission;

public interface RefreshListener {
    void onRefresh();
}
