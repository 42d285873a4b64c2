/*
 * Limits a text field to digits and to three characters in all, trimming an insertion that would
 * go past the limit.
 */
package app.callback5;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class DigitsInputFilter implements InputFilter {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_CHARACTER_AND_NUMBER = 1;
    public static final int TYPE_DEFINE = 4;
    public static final int TYPE_NO_CHINESE = 3;
    public static final int TYPE_NUMBER = 2;

    // Accepts only digits, at most 3 characters in total.
    @Override // android.text.InputFilter
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.toString();
        // The whole source string is tested, not only start to end; any non-digit, or an empty
        // source as during deletion, returns "" and puts nothing in place of the range.
        if (!Pattern.compile("^[0-9]+$").matcher(text).find()) {
            return "";
        }
        // Room left once the replaced range is removed. Example: dest "12" with "345" inserted at
        // the end gives 3 - (2 - 0) = 1, so only "3" is kept.
        int length = 3 - (dest.length() - (dend - dstart));
        if (length <= 0) {
            return "";
        }
        if (length >= end - start) {
            // Returning null keeps the insertion unchanged.
            return null;
        }
        int cut = length + start;
        // Steps back one char so a surrogate pair is never split; if that leaves nothing, "" is
        // returned.
        boolean isHighSurrogate = Character.isHighSurrogate(source.charAt(cut - 1));
        return ((isHighSurrogate && (cut = cut - 1) != start) || !isHighSurrogate) ? source.subSequence(start, cut) : "";
    }
}
