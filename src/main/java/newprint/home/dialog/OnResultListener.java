/*
 * Reports a pair of ints, passed as first then second.
 */
package newprint.home.dialog;

public interface OnResultListener {
    public void onResult(int first, int second);
}
