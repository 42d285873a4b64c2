package markdown.block;

/**
 * Where the block parser stands on the current line: the line, the column and index reached, and
 * the first non-space character after them with the indent (in columns, tabs to multiples of 4)
 * up to it.
 */
public final class ParserState {

    public CharSequence line;

    /** Index into line reached so far. */
    public int position;

    /** Column reached so far (a tab advances to the next multiple of 4). */
    public int column;

    public int nonSpaceIndex;

    public int indent;

    public ParserState(CharSequence line) {
        this.line = line;
        findNonSpace();
    }

    /** Moves on to index, counting the columns passed, and finds the next non-space after it. */
    public void advanceTo(int index) {
        while (position < index && position < line.length()) {
            column += line.charAt(position) == '\t' ? 4 - (column % 4) : 1;
            position++;
        }
        findNonSpace();
    }

    private void findNonSpace() {
        int i = position;
        int cols = column;
        while (i < line.length()) {
            char c = line.charAt(i);
            if (c == ' ') {
                cols++;
            } else if (c == '\t') {
                cols += 4 - (cols % 4);
            } else {
                break;
            }
            i++;
        }
        nonSpaceIndex = i;
        indent = cols - column;
    }
}
