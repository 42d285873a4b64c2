package app.generated;

import android.util.Log;

import java.util.List;

/**
 * The string joins the code shares (each once a run of StringBuilder appends). Callers pass the
 * pieces in the order they had them, so some take the value before the text it follows.
 */
public final class StringJoins {
    private StringJoins() {
    }

    /** prefix followed by value, e.g. an error message followed by the bad tag. */
    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** Appends value, then tail: (sb, ":1", 2.0f) gives "2.0:1". */
    public static String appendValue(StringBuilder sb, String tail, float value) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendValue(long value, String tail, StringBuilder sb) {
        return sb.append(value).append(tail).toString();
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendTwo(StringBuilder sb, String a, char b) {
        return sb.append(a).append(b).toString();
    }

    /** Adds the 1-based label of index to a wheel's list and returns the next index. */
    public static int addLabel(int current, List<String> list, int index, int step) {
        list.add(String.valueOf(index + step));
        return index + step;
    }

    public static void log(int value, String message, String tag) {
        Log.d(tag, message + value);
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        return sb.append(a).append(b).append(c).toString();
    }

    public static void appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /** Appends the current time in ms, then the suffix: a fresh file name under a folder. */
    public static String appendTime(StringBuilder sb, String suffix) {
        return sb.append(System.currentTimeMillis()).append(suffix).toString();
    }

    public static StringBuilder builderOf(String start, long value, String tail) {
        return new StringBuilder(start).append(value).append(tail);
    }

    /** One step of a data-class hashCode: (acc + text's hash) * multiplier. */
    public static int hashStep(int acc, int multiplier, String text) {
        return (acc + text.hashCode()) * multiplier;
    }
}
