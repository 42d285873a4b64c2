// Stand-in for the zyyoona7 wheel library (not served by Maven Central): a row text taken from the item.
package com.zyyoona7.wheel.formatter;

public abstract class SimpleTextFormatter<T> implements TextFormatter {
    protected abstract Object text(T item);

    @SuppressWarnings("unchecked")
    @Override
    public String formatText(Object item) {
        return item == null ? "" : String.valueOf(text((T) item));
    }
}
