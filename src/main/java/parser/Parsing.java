package parser;

/**
 * Shared constants of the markdown parser.
 */
public final class Parsing {

    /** A line indented this many columns or more is an indented code block, not a marker. */
    public static final int CODE_BLOCK_INDENT = 4;

    private Parsing() {
    }
}
