package com.pelvelix.newprint;

/**
 * Mipmap image IDs in the 0x7f0e range, resolved like any other drawable ID.
 */
public final class R$mipmap {
    public static final int ic_launcher = 0x7f0e0000;
    public static final int icon_facebook = 0x7f0e0001;
    public static final int icon_folder = 0x7f0e0002;
    public static final int icon_gmail = 0x7f0e0003;
    public static final int icon_line = 0x7f0e0004;
    public static final int icon_talk = 0x7f0e0005;
    public static final int qq = 0x7f0e0006;

    private R$mipmap() {
    }
}
