/*
 * Immutable menu entry whose equality and hash cover type, icon, name and subTitle.
 */
package app.model3;

public final class MenuData {
    public static final int $stable = 0;

    public final int type;
    public final int icon;

    public final String name;

    public final String subTitle;

    public MenuData(int type, int icon, String name, String subTitle) {
        this.type = type;
        this.icon = icon;
        this.name = name;
        this.subTitle = subTitle;
    }

	@Override
	public final String toString() {
		return "MenuData(type=" + type + ", icon=" + icon + ", name=" + name + ", subTitle=" + subTitle + ")";
	}

    public final int hashCode() {
        // Folds type, icon, name and subTitle with multiplier 31, so equal objects hash equally;
        // for example, type 1 and icon 2 give 33 before the name hash is added. A null name or
        // subTitle throws NullPointerException.
        return this.subTitle.hashCode() + (((((this.type * 31) + this.icon) * 31) + this.name.hashCode()) * 31);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuData)) {
            return false;
        }
        MenuData menuData = (MenuData) other;
        // Needs non-null name and subTitle on this object too, or the equals calls throw.
        return this.type == menuData.type && this.icon == menuData.icon && this.name.equals(menuData.name) &&this.subTitle.equals(menuData.subTitle);
    }
}
