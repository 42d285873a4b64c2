/*
 * Tests block-quote start detection by running tryStart on a fresh ParserState and checking the
 * column after the marker. It then checks a container and a leaf ConfigurableBlockParser, and that
 * PrintDatabaseHelper puts a builder's own factories ahead of every BlockRegistry type.
 */
package markdown.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core.helpers.PrintDatabaseHelper;
import app.core.helpers.PrintHistoryDao;
import node.ContainerBlock;
import node.SimpleBlock;

import org.junit.Test;

import java.util.ArrayList;

/** The block-start rules of the markdown parser the AI answers go through. */
public class BlockQuoteStarterTest {

    /**
     * Each call uses a new starter and a state at column 0, so no position carries over between
     * cases.
     */
    private static BlockStart start(String line) {
        return new BlockQuoteStarter().tryStart(new ParserState(line));
    }

    @Test
    public void markerWithSpaceSkipsTheSpace() {
        BlockStart s = start("> a");
        // The marker is at column 0 and the space after it is at 1, so the content starts at 2.
        assertEquals(2, s.nextColumn);
        assertEquals(-1, s.nextIndex);
        assertFalse(s.replaceActive);
    }

    @Test
    public void markerWithoutSpaceTakesOneColumn() {
        assertEquals(1, start(">a").nextColumn);
        // A tab after the marker counts like the space, giving 2 rather than 1.
        assertEquals(2, start(">\ta").nextColumn);
    }

    @Test
    public void indentedMarkerStartsAfterItsIndent() {
        // Two spaces of indent put the marker at column 2, so the content starts at 4.
        assertEquals(4, start("  > a").nextColumn);
    }

    @Test
    public void codeBlockIndentOrNoMarkerStartsNothing() {
        // Four spaces or a tab of indent means indented code, so no quote starts here.
        assertNull(start("    > a"));
        assertNull(start("\t> a"));
        assertNull(start("a > b"));
        assertNull(start(""));
        assertNull(start("   "));
    }

    @Test
    public void documentParserContainsEverythingAndStartsWhereItStands() {
        ConfigurableBlockParser document = new ConfigurableBlockParser(0);
        assertTrue(document.isContainer());
        assertTrue(document.canContain(new SimpleBlock()));
        assertTrue(document.getBlock() instanceof ContainerBlock);
        ParserState state = new ParserState("abc");
        // The document parser starts at the state's current column, which is 2 after advanceTo.
        state.advanceTo(2);
        assertEquals(2, document.tryStart(state).nextColumn);
        assertEquals(-1, document.tryStart(state).nextIndex);
    }

    @Test
    public void leafParserNeitherContainsNorStarts() {
        ConfigurableBlockParser leaf = new ConfigurableBlockParser(1);
        assertFalse(leaf.isContainer());
        assertFalse(leaf.canContain(new SimpleBlock()));
        assertTrue(leaf.getBlock() instanceof SimpleBlock);
        assertNull(leaf.tryStart(new ParserState("> a")));
    }

    @Test
    public void parserBuilderPutsItsOwnFactoriesBeforeEveryCoreBlock() {
        PrintHistoryDao builder = new PrintHistoryDao();
        Object own = new Object();
        ((ArrayList<Object>) builder.database).add(own);
        // A lambda that returns null for any handler serves as the builder options.
        builder.options = (app.options.BuilderOptions) handler -> null;
        ArrayList<?> factories = (ArrayList<?>) new PrintDatabaseHelper(builder).database;
        assertSame(own, factories.get(0));
        // The one added factory is followed by one factory per registered block type.
        assertEquals(1 + BlockRegistry.types.size(), factories.size());
        assertFalse(factories.contains(null));
    }
}
