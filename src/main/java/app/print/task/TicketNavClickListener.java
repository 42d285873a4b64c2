package app.print.task;

import android.view.View;

import com.pelvelix.newprint.ticket.ServiceTicketListActivity;

/**
 * Mode 0 closes the ticket list. Any other mode opens the ticket submit screen with the list
 * activity as the starting context.
 */
public final class TicketNavClickListener implements View.OnClickListener {

    public final int mode;
    public final ServiceTicketListActivity activity;


    @Override
    public final void onClick(View view) {
        ServiceTicketListActivity owner = activity;
        switch (mode) {
            case 0: {
                ListCompanion companion = ServiceTicketListActivity.Companion;
                owner.finish();
                return;
            }
            default: {
                ListCompanion companion = ServiceTicketListActivity.Companion;
                TicketSubmitCompanion.start(owner);
            }
        }
    }

    public TicketNavClickListener(ServiceTicketListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
