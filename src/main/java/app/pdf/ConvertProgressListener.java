/*
 * Callback reporting conversion progress as a current count out of a total.
 */
package app.pdf;

public interface ConvertProgressListener {
    void onProgress(int current, int total);
}
