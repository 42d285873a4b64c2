package com.pelvelix.newprint;

/**
 * Color resource IDs in the 0x7f06 range. A name such as color_0670e8 is only a key: the int is an
 * ID, not an ARGB value. It must go through a resource lookup such as ContextCompat.getColor
 * before drawing. Passing it straight to a paint or view would give an unrelated color, because
 * 0x7f060037 read as ARGB is not the color the name shows.
 */
public final class R$color {
    public static final int accent = 0x7f060019;
    public static final int black = 0x7f060022;
    public static final int color_000000 = 0x7f060036;
    public static final int color_0050aa = 0x7f060037;
    public static final int color_00a650 = 0x7f060038;
    /**
     * Some names carry eight hex digits and others six. Every entry is still one int resource ID,
     * and the drawn color comes from the resource value, not from the name.
     */
    public static final int color_00cbe4ff = 0x7f060039;
    public static final int color_0670e8 = 0x7f06003a;
    public static final int color_09BE4F = 0x7f06003b;
    public static final int color_0be443 = 0x7f06003c;
    public static final int color_18191a = 0x7f06003d;
    public static final int color_190670e8 = 0x7f06003e;
    public static final int color_1B1C1E = 0x7f06003f;
    public static final int color_1a0670e8 = 0x7f060040;
    public static final int color_1affffff = 0x7f060041;
    public static final int color_232323 = 0x7f060042;
    public static final int color_252525 = 0x7f060043;
    public static final int color_2f3133 = 0x7f060044;
    public static final int color_327bfd = 0x7f060045;
    public static final int color_330670e8 = 0x7f060046;
    public static final int color_333333 = 0x7f060047;
    public static final int color_33ffffff = 0x7f060048;
    public static final int color_353b42 = 0x7f060049;
    public static final int color_353b42_2_0670e8 = 0x7f06004a;
    public static final int color_3895FF = 0x7f06004b;
    public static final int color_4099ff = 0x7f06004c;
    public static final int color_434b53 = 0x7f06004d;
    public static final int color_4d000000 = 0x7f06004e;
    public static final int color_4de7f1fd = 0x7f06004f;
    public static final int color_4dffc300 = 0x7f060050;
    public static final int color_4e75f4 = 0x7f060051;
    public static final int color_523410 = 0x7f060052;
    /**
     * color_5359D9 and color_5359d9 differ only in letter case, yet they are separate resources
     * with separate IDs. Editing one resource leaves the other as it was.
     */
    public static final int color_5359D9 = 0x7f060053;
    public static final int color_5359d9 = 0x7f060054;
    public static final int color_59ffffff = 0x7f060055;
    public static final int color_60000000 = 0x7f060056;
    public static final int color_606060 = 0x7f060057;
    public static final int color_666666 = 0x7f060058;
    public static final int color_676767 = 0x7f060059;
    public static final int color_6d7a88 = 0x7f06005a;
    public static final int color_6ed2e7fe = 0x7f06005b;
    public static final int color_76818D = 0x7f06005c;
    public static final int color_7B7B7B = 0x7f06005d;
    public static final int color_7B8FAE = 0x7f06005e;
    public static final int color_7c7c7c = 0x7f06005f;
    public static final int color_7e868f = 0x7f060060;
    public static final int color_7f000000 = 0x7f060061;
    public static final int color_80000000 = 0x7f060062;
    public static final int color_80ffffff = 0x7f060063;
    /**
     * color_8B8B8B, color_8b8b8b and color_ff8b8b8b are three distinct IDs. Code that uses one of
     * them does not see changes made to the others.
     */
    public static final int color_8B8B8B = 0x7f060064;
    public static final int color_8D9094 = 0x7f060065;
    public static final int color_8a8a8f = 0x7f060066;
    public static final int color_8b8b8b = 0x7f060067;
    public static final int color_96a0aa = 0x7f060068;
    public static final int color_96a0aa_2_0670e8 = 0x7f060069;
    public static final int color_989898 = 0x7f06006a;
    public static final int color_999999 = 0x7f06006b;
    public static final int color_9aa2b5 = 0x7f06006c;
    public static final int color_B4B9BF = 0x7f06006d;
    public static final int color_BCE3FF = 0x7f06006e;
    public static final int color_CED4DB = 0x7f06006f;
    public static final int color_DFDBFF = 0x7f060070;
    public static final int color_E1F7E9 = 0x7f060072;
    public static final int color_E6EBF0 = 0x7f060073;
    public static final int color_EA534A = 0x7f060074;
    public static final int color_EEEEEE = 0x7f060075;
    public static final int color_F4F5F7 = 0x7f060076;
    public static final int color_FA2C19 = 0x7f060077;
    public static final int color_FF623E = 0x7f060078;
    /**
     * color_FF666666 and color_666666 are likewise separate entries with their own IDs.
     */
    public static final int color_FF666666 = 0x7f060079;
    public static final int color_FFB703 = 0x7f06007a;
    public static final int color_FFF6E0 = 0x7f06007b;
    public static final int color_b0ffffff = 0x7f06007c;
    public static final int color_b2ccea = 0x7f06007d;
    public static final int color_d2d2d2 = 0x7f06007e;
    public static final int color_d3d4d7 = 0x7f06007f;
    public static final int color_d6e3f1 = 0x7f060080;
    public static final int color_d9d9d9 = 0x7f060081;
    public static final int color_dc2d23 = 0x7f060082;
    public static final int color_dddddd = 0x7f060083;
    public static final int color_dee7f3 = 0x7f060084;
    public static final int color_dfdfdf = 0x7f060085;
    public static final int color_e1efff = 0x7f060086;
    public static final int color_e2eafd = 0x7f060087;
    public static final int color_e3f9ff = 0x7f060088;
    public static final int color_e4f1ff = 0x7f060089;
    public static final int color_e5f0ff = 0x7f06008a;
    public static final int color_e60a14 = 0x7f06008b;
    public static final int color_e6353b42 = 0x7f06008c;
    public static final int color_e7f1fd = 0x7f06008d;
    public static final int color_ebf0f6 = 0x7f06008e;
    public static final int color_ed2c1e = 0x7f06008f;
    public static final int color_ed605b = 0x7f060090;
    public static final int color_ededed = 0x7f060091;
    public static final int color_eef1f5 = 0x7f060092;
    public static final int color_eff7ff = 0x7f060093;
    public static final int color_f09944 = 0x7f060094;
    public static final int color_f0f0f0 = 0x7f060095;
    public static final int color_f1f2f3 = 0x7f060096;
    public static final int color_f2f2f2 = 0x7f060097;
    public static final int color_f4f4f4 = 0x7f060098;
    public static final int color_f4f9ff = 0x7f060099;
    public static final int color_f5f5f5 = 0x7f06009a;
    public static final int color_f5f8fc = 0x7f06009b;
    public static final int color_f6f6f6 = 0x7f06009c;
    public static final int color_f7f7f7 = 0x7f06009d;
    public static final int color_f7f8fa = 0x7f06009e;
    public static final int color_f9f9f9 = 0x7f06009f;
    public static final int color_fafafa = 0x7f0600a0;
    public static final int color_ff000000_2_0670e8 = 0x7f0600a1;
    public static final int color_ff353b42 = 0x7f0600a2;
    public static final int color_ff353b42_2_ff0670e8 = 0x7f0600a3;
    public static final int color_ff4e5761 = 0x7f0600a4;
    public static final int color_ff786e = 0x7f0600a5;
    public static final int color_ff7957 = 0x7f0600a6;
    public static final int color_ff7b3d = 0x7f0600a7;
    public static final int color_ff7e868f = 0x7f0600a8;
    public static final int color_ff8b8b8b = 0x7f0600a9;
    public static final int color_ffc300 = 0x7f0600aa;
    public static final int color_ffcbe4ff = 0x7f0600ab;
    public static final int color_ffd6e3f1 = 0x7f0600ac;
    public static final int color_ffe1e1 = 0x7f0600ad;
    public static final int color_fff0ec = 0x7f0600ae;
    public static final int color_fff0f0f0 = 0x7f0600af;
    public static final int color_fff1f2f3 = 0x7f0600b0;
    public static final int color_fff3d7 = 0x7f0600b1;
    public static final int color_fff5f5f5 = 0x7f0600b2;
    public static final int color_fff6ca = 0x7f0600b3;
    public static final int color_fff8e1 = 0x7f0600b4;
    public static final int color_tattoo_0670e8 = 0x7f0600b5;
    public static final int color_transparent_2_white = 0x7f0600b6;
    public static final int color_unselect_96a0aa_select_ffffff = 0x7f0600b7;
    public static final int color_white_alpha = 0x7f0600b8;
    /**
     * Entries without a hex name, such as divider and primary, resolve the same way. Their color
     * is whatever the resource holds.
     */
    public static final int divider = 0x7f0600ee;
    public static final int icons = 0x7f0600f5;
    public static final int primary = 0x7f0602d2;
    public static final int primary_dark = 0x7f0602d3;
    public static final int primary_light = 0x7f0602d6;
    public static final int primary_text = 0x7f0602d9;
    public static final int purple_200 = 0x7f060309;
    public static final int purple_500 = 0x7f06030a;
    public static final int purple_700 = 0x7f06030b;
    public static final int red = 0x7f06030d;
    public static final int secondary_text = 0x7f060310;
    public static final int teal_200 = 0x7f06031b;
    public static final int teal_700 = 0x7f06031c;
    public static final int transparent = 0x7f060322;
    public static final int white = 0x7f060341;

    private R$color() {
    }
}
