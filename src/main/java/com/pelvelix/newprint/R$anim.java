package com.pelvelix.newprint;

/**
 * Animation resource IDs, all in the app's 0x7f01 range.
 */
public final class R$anim {
    public static final int popup_enter = 0x7f010022;
    public static final int popup_exit = 0x7f010023;
    public static final int ticket_no_anim = 0x7f010034;
    public static final int ticket_submit_enter = 0x7f010035;
    public static final int ticket_submit_exit = 0x7f010036;

    private R$anim() {
    }
}
