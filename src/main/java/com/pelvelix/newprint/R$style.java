package com.pelvelix.newprint;

/**
 * Style and theme IDs in the 0x7f12 range. PopupAnimation and TicketSubmitAnimation are style IDs,
 * distinct from the R$anim entries, and cannot be used in place of them.
 */
public final class R$style {
    public static final int CustomAlertDialogStyle = 0x7f120115;
    public static final int CustomDialogTitleStyle = 0x7f120116;
    public static final int CustomNegativeButtonStyle = 0x7f120117;
    public static final int CustomNeutralButtonStyle = 0x7f120118;
    public static final int CustomPositiveButtonStyle = 0x7f120119;
    public static final int DeviceListAnimation = 0x7f12011a;
    public static final int EmptyView = 0x7f120120;
    public static final int ExampleButton = 0x7f120121;
    public static final int PopupAnimation = 0x7f12014c;
    public static final int Theme_PelveLixPro_FullScreen = 0x7f12024f;
    public static final int Theme_PelveLixPro_Splash = 0x7f120250;
    public static final int Theme_PrinterPro = 0x7f12029c;
    public static final int Theme_PrinterPro_DeviceList = 0x7f12029d;
    public static final int Theme_PrinterPro_FlutterLabelEditor = 0x7f12029e;
    public static final int Theme_PrinterPro_TicketSubmit = 0x7f12029f;
    public static final int TicketSubmitAnimation = 0x7f120304;

    private R$style() {
    }
}
