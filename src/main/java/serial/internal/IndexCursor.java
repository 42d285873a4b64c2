/*
 * Abstract cursor over an indexed value; advance moves any cursor forward by one index.
 */
package serial.internal;

public abstract class IndexCursor {
    public static void advance(IndexCursor indexCursor) {
        indexCursor.setIndex(indexCursor.getIndex() + 1);
    }

    public abstract int getIndex();

    public abstract Object getValue();

    public abstract void setIndex(int i);
}
