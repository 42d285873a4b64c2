package holder;

/** A mutable slot shared between a callback and the code that fills it in later. */
public final class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
}
