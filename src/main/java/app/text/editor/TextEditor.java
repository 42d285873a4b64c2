/*
 * Describes the text styling operations an editable text view exposes: reading content and size,
 * and setting content, alignment, color, size, letter and line spacing, font, bold, underline and
 * italic.
 */
package app.text.editor;

public interface TextEditor {

    /** 获取文本内容 */
    String getText();

    /** 获取文字大小 */
    float getTextSize();

    /** 设置文本内容 */
    void setText(String text);

    /** 设置对齐方式 */
    void setGravity(int gravity);

    /** 设置字体颜色 */
    void setTextColor(int color);

    /** 设置文字大小 */
    void setTextSize(float textSize);

    /** 设置字间距 */
    void setLetterSpacing(float spacing);

    /** 设置行间距 */
    void setLineSpacing(float spacing);

    /** 设置字体样式 */
    void setTypeface(int type);

    /** 设置粗体 */
    void setBold(boolean enable);

    /** 设置下划线 */
    void setUnderline(boolean enable);

    /** 设置斜体 */
    void setItalic(boolean enable);
}
