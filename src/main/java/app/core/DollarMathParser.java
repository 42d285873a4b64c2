package app.core;

import io.noties.markwon.ext.latex.JLatexMathNode;
import io.noties.markwon.inlineparser.InlineProcessor;

import org.commonmark.node.Node;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an inline formula written between single dollars ($x^2$) as a LaTeX node. A double dollar
 * is left to the LaTeX plugin's own processor, which runs after this one.
 */
public final class DollarMathParser extends InlineProcessor {

    private static final Pattern INLINE = Pattern.compile("\\$([^$\\n]+?)\\$");

    @Override
    public char specialCharacter() {
        return '$';
    }

    @Override
    protected Node parse() {
        if (index + 1 < input.length() && input.charAt(index + 1) == '$') {
            return null;
        }
        Matcher m = INLINE.matcher(input);
        m.region(index, input.length());
        if (!m.lookingAt()) {
            return null;
        }
        index = m.end();
        JLatexMathNode node = new JLatexMathNode();
        node.latex(m.group(1));
        return node;
    }
}
