/*
 * Click listener for the service ticket list screen, chosen by mode. Mode 0 finishes the list
 * activity, and any other value opens ServiceTicketSubmitActivity on top of it. The list stays in
 * place beneath the new screen.
 */
package app.print.task;

import android.content.Intent;
import android.view.View;

import com.pelvelix.newprint.ticket.ServiceTicketListActivity;
import com.pelvelix.newprint.ticket.ServiceTicketSubmitActivity;

public final class TicketNavClickListener implements View.OnClickListener {

    /**
     * 0 closes the screen; any other value opens the submit screen.
     */
    public final int mode;
    public final ServiceTicketListActivity activity;


    @Override
    public final void onClick(View view) {
        ServiceTicketListActivity owner = activity;
        switch (mode) {
            case 0: {
                ServiceTicketListActivity.Companion companion = ServiceTicketListActivity.Companion;
                owner.finish();
                return;
            }
            default: {
                ServiceTicketListActivity.Companion companion = ServiceTicketListActivity.Companion;
                // A plain explicit intent that passes no extras to the submit screen.
                owner.startActivity(new Intent(owner, ServiceTicketSubmitActivity.class));
            }
        }
    }

    public TicketNavClickListener(ServiceTicketListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
