/*
 * Callback that receives one string result through onResult.
 */
package app.callback5;

public interface FilePathCallback {
    void onResult(String result);
}
