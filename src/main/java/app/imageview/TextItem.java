/*
 * Immutable text-and-index pair; the constructor takes text first, then index.
 */
package app.imageview;

public final class TextItem {
    public final int index;
    public final String text;

    public TextItem(String text,int index) {
        this.index = index;
        this.text = text;
    }
}
