/*
 * Forwards a view click to the TicketClickAction given at construction.
 */
package app.ticket.view;

import android.view.View;

import app.device.callbacks.TicketClickAction;

import com.pelvelix.newprint.ticket.adapter.ServiceTicketListAdapter;

/** Forwards a click to the given callback. */
public final class TicketClickListener implements View.OnClickListener {

    public final int kind;
    public final TicketClickAction action;

    public TicketClickListener(TicketClickAction action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        TicketClickAction action = this.action;
        // Both kinds act the same: ServiceTicketListAdapter.$stable is read and discarded, then
        // action runs; a null action throws NullPointerException on click.
        switch (kind) {
            case 0:
                int i = ServiceTicketListAdapter.$stable;
                action.invoke();
                return;
            default:
                int i2 = ServiceTicketListAdapter.$stable;
                action.invoke();
        }
    }
}
