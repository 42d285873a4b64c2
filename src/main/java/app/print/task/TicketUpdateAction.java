package app.print.task;

import app.callback5.CallbackDispatcher;
import app.ticket.model.ServiceTicket;


import com.pelvelix.newprint.ticket.ServiceTicketDetailActivity;
import com.dorvivia.api.ApiHelper;

import java.util.HashMap;

/**
 * Mode 0 sends a status update for the current ticket. Any other mode returns the size of
 * pendingMediaList.
 */
public final class TicketUpdateAction implements kotlin.jvm.functions.Function0 {

    public final int mode;
    public final ServiceTicketDetailActivity activity;


    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ServiceTicketDetailActivity owner = activity;
                ServiceTicket ticket = owner.ticketDetail;
                // The loading flag blocks a second request while one is set. Without ticket
                // details, nothing is sent and no dialog is shown.
                if (ticket != null && !owner.loading) {
                    owner.loading = true;
                    owner.showLoadingDialog();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", ticket.getRowId());
                    params.put("status", "3");
                    ApiHelper.getInstance().updateTicket(owner, params, new CallbackDispatcher(11, owner, ticket));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                return activity.pendingMediaList.size();
            }
        }
    }

    public TicketUpdateAction(ServiceTicketDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
