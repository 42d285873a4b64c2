package menu;

import app.model.MenuItemData;

/**
 * Receives a tap on a home-menu entry (HomeMenuAdapter rows).
 */
public interface HomeMenuListener {
    void onMenuItemClick(MenuItemData item);
}
