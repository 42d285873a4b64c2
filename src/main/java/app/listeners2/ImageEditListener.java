/*
 * Callbacks for editing a placed image: delete, crop, rotate, move by top and left offsets, and
 * confirm.
 */
package app.listeners2;

public interface ImageEditListener {
    void onDelete();

    void onCrop();

    void onRotate();

    void onMove(float toTop, float toLeft);

    void onConfirm();
}
