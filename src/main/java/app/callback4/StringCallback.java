/*
 * Single-method listener that receives a string together with a commonmark Node.
 */
package app.callback4;

import org.commonmark.node.Node;

public interface StringCallback {
    void onString(String string, Node inlineInfo);
}
