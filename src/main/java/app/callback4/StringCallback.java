package app.callback4;

import app.nodes.InlineNode;

public interface StringCallback {
    /**
     * Receives a string together with its inline node info.
     */
    void onString(String string, InlineNode inlineInfo);
}
