package blockparser;

import markdown.block.BlockStart;
import markdown.block.ParserState;
import node.Block;

/**
 * Parses one kind of block: says whether it starts on a line and what it may contain. By default
 * a parser is a leaf that starts nowhere.
 */
public abstract class BaseBlockParser {

    public abstract Block getBlock();

    public BlockStart tryStart(ParserState state) {
        return null;
    }

    public void parseLine(CharSequence line) {
    }

    public boolean canContain(Block child) {
        return false;
    }

    public boolean isContainer() {
        return false;
    }
}
