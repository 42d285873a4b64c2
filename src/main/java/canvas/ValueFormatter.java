package canvas;

/**
 * Converts between a float value and its displayed text, in both directions.
 */
public interface ValueFormatter {

    /**
     * @param value 值
     * @return 格式化后的值
     */
    CharSequence formatValue(float value);

    /***
     * 将文字格式化
     * @param textValueStr 需要格式化的字
     * @return 格式化的数
     */
    float textToValue(String textValueStr);
}
