/*
 * Checks that convertLatexToDollar swaps bracket formula delimiters for dollar ones.
 */
package latex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** AI answers' formulas reach the markdown renderer in dollar form. */
public class LatexUtilsTest {

    @Test
    public void bracketFormsBecomeDollarForms() {
        // Inline \( \) becomes single dollars with its inner spaces dropped, and display \[ \]
        // becomes double dollars.
        assertEquals("area $\\pi r^2$ and $$x = 1$$",
                LatexUtils.convertLatexToDollar("area \\( \\pi r^2 \\) and \\[x = 1\\]"));
    }

    @Test
    public void textWithoutFormulasIsUnchanged() {
        assertEquals("costs $5 (cash)", LatexUtils.convertLatexToDollar("costs $5 (cash)"));
    }
}
