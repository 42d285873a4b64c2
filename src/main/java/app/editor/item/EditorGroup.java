package app.editor.item;

import java.util.ArrayList;

/**
 * One page of the editor's add menu: its items in display order.
 */
public class EditorGroup {
    public final ArrayList<EditorItem> items = new ArrayList<>();

    public void add(EditorItem item) {
        items.add(item);
    }
}
