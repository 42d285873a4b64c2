package markdown.block;

import blockparser.BaseBlockParser;
import node.Block;
import node.BlockQuote;
import parser.Parsing;

/**
 * Starts block quotes on a '>' marker.
 */
public final class BlockQuoteStarter extends BaseBlockParser {

    public final BlockQuote quoteBlock = new BlockQuote();

    /**
     * The marker counts only when indent is below the code block threshold; an index at or past
     * the line end returns false.
     */
    public static boolean isQuoteMarker(ParserState state, int i) {
        CharSequence line = state.line;
        return state.indent < Parsing.CODE_BLOCK_INDENT &&
                i < line.length() &&
                line.charAt(i) == '>';
    }

    @Override
    public final Block getBlock() {
        return quoteBlock;
    }

    @Override
    public final BlockStart tryStart(ParserState state) {
        int i = state.nonSpaceIndex;
        if (isQuoteMarker(state, i)) {
            int column = state.column + state.indent;
            // The marker takes one column, and a following space or tab takes one more. So column
            // 0 with "> a" gives next column 2, and ">a" gives 1.
            int nextIndex = column + 1;

            CharSequence line = state.line;

            i++;
            if (i < line.length()) {
                char charAt = line.charAt(i);

                // optional following space or tab column as well.
                if (charAt == '\t' || charAt == ' ') {
                    nextIndex = column + 2;
                }
            }
            BlockStart result = new BlockStart(nextIndex, -1, false);
            return result;
        } else {
            // null means no block quote starts at this position.
            return null;
        }
    }
}
