package app.ticket.view;

/** Switch map from ticket status values to case numbers. */
public abstract class StatusSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized by the enum's value count and indexed by ordinal. Any status not set
        // below stays 0, which matches none of the case numbers 1 to 4.
        int[] iArr = new int[com.pelvelix.newprint.ticket.model.TicketStatusEnum.values().length];
        // Each entry has its own try. If a constant is missing at run time, NoSuchFieldError only
        // leaves that slot at 0 instead of failing class initialisation.
        try {
            iArr[com.pelvelix.newprint.ticket.model.TicketStatusEnum.RECEIVED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[com.pelvelix.newprint.ticket.model.TicketStatusEnum.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[com.pelvelix.newprint.ticket.model.TicketStatusEnum.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[com.pelvelix.newprint.ticket.model.TicketStatusEnum.CLOSED.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
