/*
 * Maps each TicketStatus ordinal to a case number, 1 to 4 for RECEIVED, IN_PROGRESS, COMPLETED and
 * CLOSED; any other ordinal stays 0.
 */
package app.ticket.view;

/** Switch map from ticket status values to case numbers. */
public abstract class StatusSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[app.ticket.model.TicketStatus.values().length];
        // NoSuchFieldError is swallowed so that a constant absent at run time leaves its slot at 0
        // instead of failing class loading.
        try {
            iArr[app.ticket.model.TicketStatus.RECEIVED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[app.ticket.model.TicketStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[app.ticket.model.TicketStatus.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[app.ticket.model.TicketStatus.CLOSED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
