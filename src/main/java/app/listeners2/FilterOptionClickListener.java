/*
 * Click handler for FilterDialog's close button and its three option views. Each instance is fixed
 * to one action code when it is built and forwards the click to its owner dialog.
 */
package app.listeners2;

import android.view.View;

public final class FilterOptionClickListener implements View.OnClickListener {
    /**
     * Fixed for the life of the instance; FilterDialog passes 3 for the option 0 view.
     */
    public final int action;
    public final FilterDialog owner;

    public FilterOptionClickListener(final FilterDialog owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // 0 closes the dialog; 1, 2 and the rest select options 2, 1 and 0
        switch (action) {
            case 0:
                owner.dismiss();
                break;
            case 1:
                owner.selectOption(2);
                break;
            case 2:
                owner.selectOption(1);
                break;
            default:
                owner.selectOption(0);
                break;
        }
    }
}
