/*
 * Immutable result of a block start attempt: the column that parsing resumes at, an index and a
 * replace flag.
 */
package markdown.block;

/**
 * Result of trying to start a block.
 */
public final class BlockStart {

    public final int nextColumn;

    public final int nextIndex;

    public final boolean replaceActive;

    public BlockStart(int nextColumn, int nextIndex, boolean replaceActive) {
        this.nextColumn = nextColumn;
        this.nextIndex = nextIndex;
        this.replaceActive = replaceActive;
    }

    /**
     * Fills in -1 for the index and false for replace, the same shape BlockQuoteStarter builds.
     */
    public static BlockStart atColumn(int column) {
        return new BlockStart(column, -1, false);
    }
}
