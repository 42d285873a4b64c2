/*
 * Holds commonmark's default block node types in the order the library returns them, and maps each
 * of the seven to the factory of the library parser that starts it. The set carries the order and
 * the map only answers lookups. Both are public, mutable statics shared by every reader.
 */
package markdown.block;

import org.commonmark.internal.BlockQuoteParser;
import org.commonmark.internal.DocumentParser;
import org.commonmark.internal.FencedCodeBlockParser;
import org.commonmark.internal.HeadingParser;
import org.commonmark.internal.HtmlBlockParser;
import org.commonmark.internal.IndentedCodeBlockParser;
import org.commonmark.internal.ListBlockParser;
import org.commonmark.internal.ThematicBreakParser;
import org.commonmark.node.Block;
import org.commonmark.node.BlockQuote;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.ListBlock;
import org.commonmark.node.ThematicBreak;
import org.commonmark.parser.block.BlockParserFactory;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * The markdown parser's core block types, in parsing order, and the factory that starts each,
 * for the parser builder (PrintDatabaseHelper's builder form) to pick the enabled ones from.
 */
public final class BlockRegistry {
    /**
     * Copied into a LinkedHashSet so iteration keeps the order the library returns, which a plain
     * HashSet would lose.
     */
    public static final LinkedHashSet<Class<? extends Block>> types =
            new LinkedHashSet<>(DocumentParser.getDefaultBlockParserTypes());

    /**
     * A HashMap gives no useful iteration order, so walk types and look each type up here.
     */
    public static final Map<Class<? extends Block>, BlockParserFactory> typeMap = new HashMap<>();

    static {
        // Each key is one of the node classes in types, paired with the Factory of the parser for
        // that type.
        typeMap.put(BlockQuote.class, new BlockQuoteParser.Factory());
        typeMap.put(Heading.class, new HeadingParser.Factory());
        typeMap.put(FencedCodeBlock.class, new FencedCodeBlockParser.Factory());
        typeMap.put(HtmlBlock.class, new HtmlBlockParser.Factory());
        typeMap.put(ThematicBreak.class, new ThematicBreakParser.Factory());
        typeMap.put(ListBlock.class, new ListBlockParser.Factory());
        typeMap.put(IndentedCodeBlock.class, new IndentedCodeBlockParser.Factory());
    }

    private BlockRegistry() {
    }
}
