/*
 * Block parser whose kind, fixed at construction, decides which block it builds and how it answers
 * the parser's queries. Kind 1 wraps a SimpleBlock and defers to BaseBlockParser for containment
 * and start. Kind 0 builds a ContainerBlock, accepts every child and starts at the state's current
 * position.
 */
package markdown.block;

import blockparser.BaseBlockParser;
import node.Block;
import node.ContainerBlock;
import node.SimpleBlock;

/**
 * Block parser whose behaviour depends on kind: kind 0 is a container accepting any child, other kinds use the defaults.
 */
public final class ConfigurableBlockParser extends BaseBlockParser {

    public final Block block;

    public final int kind;

    public ConfigurableBlockParser(int i) {
        this.kind = i;
        // Only kind 1 gets a SimpleBlock; kind 0 and every other value get a ContainerBlock.
        switch (i) {
            case 1: {
                this.block = new SimpleBlock();
            }
            break;
            default: {
                this.block = new ContainerBlock(1);
            }
            break;
        }
    }

    private void skip(CharSequence line) {
    }

    @Override
    public void parseLine(CharSequence line) {
        int kind = this.kind;
    }

    @Override
    public boolean canContain(Block child) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.canContain(child);
        }
    }

    @Override
    public final Block getBlock() {
        switch (this.kind) {
            case 0:
                return (ContainerBlock) this.block;
            default:
                return (SimpleBlock) this.block;
        }
    }

    @Override
    public boolean isContainer() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.isContainer();
        }
    }

    @Override
    public final BlockStart tryStart(ParserState state) {
        switch (this.kind) {
            case 0:
                // Kind 0 always starts, resuming at state.position with no index and no replace.
                return BlockStart.atColumn(state.position);
            default:
                return null;
        }
    }
}
