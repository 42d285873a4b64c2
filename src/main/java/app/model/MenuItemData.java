package app.model;

/**
 * One home-menu entry: what it does (kind), its title string and its icon drawable. The A4 and
 * tattoo menus read the kind under the name type, so both fields carry it.
 */
public class MenuItemData {
    public final int kind;
    public final int type;
    public final int title;
    public final int icon;

    public MenuItemData(int kind, int title, int icon) {
        this.kind = kind;
        this.type = kind;
        this.title = title;
        this.icon = icon;
    }
}
