/*
 * Interface giving a start and end character, a weight, a swap over two text nodes and a
 * comparison of two delimiters.
 */
package app.util.order;

import markdown.block.Delimiter;

import node.TextNode;

public interface OrderingRule {

    char startChar();

    char endChar();

    int weight();

    void swap(TextNode targetBegin, TextNode targetEnd, int count);

    int compareItems(Delimiter rightType, Delimiter leftType);
}
