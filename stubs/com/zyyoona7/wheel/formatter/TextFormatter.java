// Stand-in for the zyyoona7 wheel library (not served by Maven Central): the text of one wheel row.
package com.zyyoona7.wheel.formatter;

public interface TextFormatter {
    String formatText(Object item);
}
