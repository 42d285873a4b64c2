package canvas;

/**
 * Callback that receives a changed value as a float.
 */
public interface ValueChangeListener {
    /**
     * @param value 对应的值回调
     */
    void onValueChanged(float value);
}
