/*
 * Receives the action code HomeActionCallback derives from a tapped item.
 */
package newprint.home.dialog;

public interface OnMenuSelectListener {
    public void onSelect(int action);
}
