/*
 * These tests check the dollar inline rule against real Markwon parsing under Robolectric by
 * flattening each parsed answer into its text pieces and formulas. They also check that the plugin
 * registry orders a plugin after the one it requires.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import app.core.helpers.LocalTextFontDao;
import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.Markwon;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.ext.latex.JLatexMathNode;
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin;

import java.util.ArrayList;
import java.util.List;

import org.commonmark.node.AbstractVisitor;
import org.commonmark.node.CustomNode;
import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The inline formula rule the AI answers are rendered with: $...$ on one line becomes a formula. */
@RunWith(RobolectricTestRunner.class)
public class DollarMathParserTest {

    /** The formulas and texts the answer parses into, in order ("f:" marks a formula). */
    private static List<String> parse(String markdown) {
        MarkwonInlineParserPlugin inline = MarkwonInlineParserPlugin.create();
        // Only the inline parser plugin and the dollar processor are used, so no other extension
        // can turn the dollars into something else.
        inline.factoryBuilder().addInlineProcessor(new DollarMathParser());
        Node document = Markwon.builder(RuntimeEnvironment.getApplication()).usePlugin(inline).build().parse(markdown);
        List<String> out = new ArrayList<>();
        document.accept(new AbstractVisitor() {
            @Override
            public void visit(Text text) {
                out.add(text.getLiteral());
            }

            @Override
            public void visit(CustomNode node) {
                if (node instanceof JLatexMathNode) {
                    out.add("f:" + ((JLatexMathNode) node).latex());
                }
                // Children are still visited, so text nested inside any other custom node is
                // collected too.
                visitChildren(node);
            }
        });
        return out;
    }

    @Test
    public void singleDollarsMakeAnInlineFormula() {
        assertEquals(List.of("area ", "f:\\pi r^2", " here"), parse("area $\\pi r^2$ here"));
    }

    @Test
    public void unclosedEmptyOrLineBrokenDollarsStayText() {
        // Joining the pieces shows the dollars came through as plain text rather than as formulas.
        assertEquals("costs $5 only", String.join("", parse("costs $5 only")));
        assertEquals("a $$ b", String.join("", parse("a $$ b")));
        // The newline becomes a line break node, which this visitor does not record, so the joined
        // text reads "a $xy$ b" without it.
        assertEquals("a $xy$ b", String.join("", parse("a $x\ny$ b")));
    }

    @Test
    public void aPluginIsResolvedAfterThePluginItRequires() {
        CorePlugin core = CorePlugin.create();
        MarkwonPlugin user = new AbstractMarkwonPlugin() {
            @Override
            public void configure(MarkwonPlugin.Registry registry) {
                registry.require(CorePlugin.class);
            }
        };
        // The user plugin comes first in the list, so the expected order shows the registry moved
        // core ahead of it because of the require call.
        ArrayList<MarkwonPlugin> plugins = new ArrayList<>(List.of(user, core));
        LocalTextFontDao registry = new LocalTextFontDao(plugins);
        for (MarkwonPlugin plugin : plugins) {
            registry.resolve(plugin);
        }
        assertEquals(List.of(core, user), registry.second);
    }
}
