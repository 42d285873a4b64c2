/*
 * Pairs a fixed label with a mutable float scale.
 */
package app.model2;

public final class NamedValue {

    public final String label;
    public float scale;

    public NamedValue(String label, float scale) {
        this.label = label;
        this.scale = scale;
    }
}
