// Stand-in for the zyyoona7 wheel library (not served by Maven Central): a number row in a format.
package com.zyyoona7.wheel.formatter;

import java.util.Locale;

public class IntTextFormatter extends SimpleTextFormatter<Integer> {
    private final String format;

    public IntTextFormatter() {
        this("%d");
    }

    public IntTextFormatter(String format) {
        this.format = format;
    }

    @Override
    protected Object text(Integer item) {
        return String.format(Locale.getDefault(), format, item);
    }
}
