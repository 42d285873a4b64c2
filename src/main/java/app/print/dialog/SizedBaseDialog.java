/*
 * Passes its three integers unchanged to the MenuItemData constructor.
 */
package app.print.dialog;

import app.model.MenuItemData;

public final class SizedBaseDialog extends MenuItemData {
    public SizedBaseDialog(int first, int second, int third) {
        super(first, second, third);
    }
}
