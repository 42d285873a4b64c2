/*
 * Receives a new count, which callers use as the refreshed balance.
 */
package app.ixvalia;

public interface RechargeCountCallback {
    void onCountChanged(int count);
}
