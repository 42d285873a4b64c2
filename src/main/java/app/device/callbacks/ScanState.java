/*
 * Device list page modes, set by click handlers and checked on back press.
 */
package app.device.callbacks;

public enum ScanState {
    SEARCH,
    SWITCH,
    HELP;

    private ScanState() {
    }
}
