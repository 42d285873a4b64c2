package latex;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The AI answers write formulas as \( ... \) and \[ ... \]; the markdown renderer reads only the
 * dollar forms, so they are rewritten to $ ... $ and $$ ... $$ before rendering.
 */
public final class LatexUtils {

    private static final Pattern DISPLAY = Pattern.compile("\\\\\\[([\\s\\S]+?)\\\\\\]");
    private static final Pattern INLINE = Pattern.compile("\\\\\\(([\\s\\S]+?)\\\\\\)");

    private LatexUtils() {
    }

    public static String convertLatexToDollar(String text) {
        String display = replace(DISPLAY, text, "$$");
        return replace(INLINE, display, "$");
    }

    private static String replace(Pattern pattern, String text, String fence) {
        Matcher m = pattern.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, Matcher.quoteReplacement(fence + m.group(1).trim() + fence));
        }
        m.appendTail(out);
        return out.toString();
    }
}
