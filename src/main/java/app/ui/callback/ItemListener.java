/*
 * Callback that receives the position of a selected page.
 */
package app.ui.callback;

public interface ItemListener {
    void onPageSelected(int position);
}
