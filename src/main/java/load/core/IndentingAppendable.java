/*
 * Wraps another Appendable and writes two spaces before text that starts a new line. atLineStart
 * records whether the last write ended with a newline; it starts true, so the very first write is
 * indented.
 */
package load.core;

import java.io.IOException;

public final class IndentingAppendable implements Appendable {
    public final Appendable delegate;
    public boolean atLineStart = true;

    public IndentingAppendable(Appendable appendable) {
        this.delegate = appendable;
    }

    @Override
    public Appendable append(char c) throws IOException {
        boolean lineStart = this.atLineStart;
        Appendable appendable = this.delegate;
        if (lineStart) {
            this.atLineStart = false;
            appendable.append("  ");
        }
        // Example: appending 'a', '\n', 'b' one char at a time writes '  a\n  b'.
        if (c == '\n') {
            lineStart = true;
        } else {
            lineStart = false;
        }
        this.atLineStart = lineStart;
        appendable.append(c);
        return this;
    }

    @Override
    public Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override
    public Appendable append(CharSequence charSequence, int start, int end) throws IOException {
        boolean lineStart;
        if (charSequence == null) {
            charSequence = "";
        }
        boolean indent = this.atLineStart;
        Appendable appendable = this.delegate;
        // Even an empty chunk at line start writes the two spaces and clears the flag.
        if (indent) {
            this.atLineStart = false;
            appendable.append("  ");
        }
        // Only the chunk's start is indented, and only its last character decides the next indent:
        // 'x\ny' writes '  x\ny', while 'x\n' makes the next write begin with two spaces.
        if (charSequence.length() > 0) {
            if (charSequence.charAt(end - 1) == '\n') {
                lineStart = true;
                this.atLineStart = lineStart;
                appendable.append(charSequence, start, end);
                return this;
            }
        }
        lineStart = false;
        this.atLineStart = lineStart;
        appendable.append(charSequence, start, end);
        return this;
    }
}
