/*
 * Base type for elements that dispatch themselves to a TextElementVisitor.
 */
package compose.textstyle;

public abstract class TextStyleElement {
    public abstract void accept(TextElementVisitor textElementVisitor);
}
