package com.dorvivia.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a text field to one kind of character and to a length: type 0 any text, 1 letters and
 * digits, 2 digits, 3 anything but Chinese characters; maxLength 0 or less means no limit.
 */
public final class DigitsLengthInputFilter implements InputFilter {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_CHARACTER_AND_NUMBER = 1;
    public static final int TYPE_NUMBER = 2;
    public static final int TYPE_NO_CHINESE = 3;

    private final int type;
    private final int maxLength;

    public DigitsLengthInputFilter(int type, int maxLength) {
        this.type = type;
        this.maxLength = maxLength;
    }

    private boolean allowed(char c) {
        switch (type) {
            case TYPE_CHARACTER_AND_NUMBER:
                return (c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
            case TYPE_NUMBER:
                return c >= '0' && c <= '9';
            case TYPE_NO_CHINESE:
                return !(c >= '\u4e00' && c <= '\u9fa5');
            default:
                return true;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (allowed(c)) {
                kept.append(c);
            }
        }
        if (maxLength > 0) {
            // Room left once the replaced selection is gone; what does not fit is dropped.
            int room = maxLength - (dest.length() - (dend - dstart));
            if (room <= 0) {
                return "";
            }
            if (kept.length() > room) {
                kept.setLength(room);
            }
        }
        // Returning null keeps the typed text unchanged.
        return kept.length() == end - start ? null : kept.toString();
    }
}
