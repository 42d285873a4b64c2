/*
 * Keeps one ordered StickerAction list for the object's whole lifetime; the getter returns that
 * same list, not a copy.
 */
package com.pelvelix.newprint.editor.bean;

import java.util.ArrayList;
import java.util.List;

public class StickerActions {
    private final List<StickerAction> actions = new ArrayList<>();

    public List<StickerAction> getActions() {
        return actions;
    }

    /**
     * Clears in place; null or empty input leaves the list empty.
     */
    public void setActions(List<StickerAction> data) {
        actions.clear();
        if (data != null && !data.isEmpty()) {
            actions.addAll(data);
        }
    }

    public void addAction(StickerAction data) {
        if (data != null) {
            actions.add(data);
        }
    }

}
