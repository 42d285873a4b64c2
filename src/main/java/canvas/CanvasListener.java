/*
 * Callbacks for when a canvas is selected and for any change to the canvases.
 */
package canvas;

public interface CanvasListener {
    //画布被选中监听
    void onCanvasSelected(ImageCanvas canvas);

    // 画布有改变监听
    void onChanged();
}
