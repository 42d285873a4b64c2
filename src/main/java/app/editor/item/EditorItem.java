package app.editor.item;

/**
 * One entry of the editor's add menu (text, template, sheet, album, sticker, date ...): the type
 * the editor switches on, its label and its icon.
 */
public class EditorItem {
    public final int type;
    public final String name;
    public final int imageRes;

    public EditorItem(int type, String name, int imageRes) {
        this.type = type;
        this.name = name;
        this.imageRes = imageRes;
    }
}
