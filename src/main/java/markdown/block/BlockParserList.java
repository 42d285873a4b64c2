package markdown.block;

import blockparser.BaseBlockParser;

/**
 * Holds a set of block parsers with two index positions and a flag.
 */
public final class BlockParserList {

    public Object parsers;

    public int nextIndex;
    public int previousIndex;
    public boolean active;

    public BlockParserList() {

    }

    /**
     * This constructor sets both indexes to -1. The no-arg one leaves them at 0 and parsers at
     * null.
     */
    public BlockParserList(BaseBlockParser... blockParserArray) {
        this.nextIndex = -1;
        this.previousIndex = -1;
        this.active = false;
        this.parsers = blockParserArray;
    }
}
