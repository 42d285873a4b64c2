/*
 * Immutable holder carrying one int index, fixed when constructed.
 */
package app.holder;

public final class IndexHolder {

    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }

}
