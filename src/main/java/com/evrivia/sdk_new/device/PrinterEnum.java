/*
 * Maps each supported model to the class that drives it. getByStartWithName turns a scanned or
 * connecting name into a constant. PrinterHelper then builds the returned class by its no-argument
 * constructor and gives it the prefix from getNamePrefix. Some prefixes begin with another whole
 * prefix, so the lookup keeps the longest match rather than the first.
 */
package com.evrivia.sdk_new.device;

import com.evrivia.sdk_new.device.aiyin.AiYin4777;
import com.evrivia.sdk_new.device.aiyin.AiYinB24;
import com.evrivia.sdk_new.device.aiyin.D11s;
import com.evrivia.sdk_new.device.aiyin.D12;
import com.evrivia.sdk_new.device.aiyin.D82S;
import com.evrivia.sdk_new.device.aiyin.D83;
import com.evrivia.sdk_new.device.aiyin.Fichero6181;
import com.evrivia.sdk_new.device.newdevice.MPC15;
import com.evrivia.sdk_new.device.newdevice.MPC16;
import com.evrivia.sdk_new.device.newdevice.MT40;
import com.evrivia.sdk_new.device.newdevice.T210;
import com.evrivia.sdk_new.device.normal.*;
import com.evrivia.sdk_new.device.normal.a4.*;
import com.evrivia.sdk_new.device.sheetlabel.D400;

/**
 * Every printer model the SDK drives, by the prefix of its Bluetooth name ("T210_5A3C" is a T210).
 */
public enum PrinterEnum {
    T210("T210_", T210.class),
    MPC15("MPC15_", MPC15.class),
    MPC16("MPC16_", MPC16.class),
    MT40("MT40_", MT40.class),
    PPD1("PPD1_", PPD1.class),
    PPD1H("PPD1H_", PPD1H.class),
    PPS1("PPS1_", PPS1.class),
    PPS1H("PPS1H_", PPS1H.class),
    PPS1PRO("PPS1PRO_", PPS1PRO.class),
    PPC2("PPC2_", PPC2.class),
    PPC2X("PPC2X_", PPC2X.class),
    PPA2LH("PPA2LH_", PPA2LH.class),
    LPC3("LPC3_", LPC3.class),
    LPC50("LPC50_", LPC50.class),
    LPC50X("LPC50X_", LPC50X.class),
    MPL10("MPL10_", MPL10.class),
    MPL11("MPL11_", MPL11.class),
    MPL12("MPL12_", MPL12.class),
    MPL15("MPL15_", MPL15.class),
    MPD12("MPD12_", MPD12.class),
    SEZNIKMINIX("SeznikMiniX_", SeznikMiniX.class),
    D15P3PRO("D15P3Pro_", D15P3Pro.class),
    DP_Y50("DP_Y50_", DP_Y50.class),
    LUCKA2DEVICE("LuckA2Device_", LuckA2Device.class),
    LUCKP_L2("LuckP_L2_", LuckP_L2.class),
    LUCKP_L3("LuckP_L3_", LuckP_L3.class),
    LUCKP_D1("LuckP_D1_", LuckP_D1.class),
    CRAFTS_CO_4777("CRAFTS_CO_4777_", CRAFTS_CO_4777.class),
    P15("P15_", P15.class),
    L12("L12_", L12.class),
    L13("L13_", L13.class),
    Y12("Y12_", Y12.class),
    A12("A12_", A12.class),
    DP_A3("DP_A3_", DP_A3.class),
    LPD50("LPD50_", LPD50.class),
    LPD50H("LPD50H_", LPD50H.class),
    /**
     * "DP_L2Pro_Flash_7C" starts with both "DP_L2Pro_" (9 characters) and "DP_L2Pro_Flash_" (15),
     * so getByStartWithName picks DP_L2PRO_FLASH. A JTKerry name likewise picks the 17-character
     * prefix over the 9-character one.
     */
    DP_L2PRO("DP_L2Pro_", DP_L2Pro.class),
    DP_L2PRO_JTKERRY("DP_L2Pro_JTKerry_", DP_L2Pro_JTKerry.class),
    DP_L2PRO_FLASH("DP_L2Pro_Flash_", DP_L2Pro_Flash.class),
    DP_ITP07("DP_ITP07_", DP_ITP07.class),
    APA40("APA40_", APA40.class),
    APA41("APA41_", APA41.class),
    APA42("APA42_", APA42.class),
    APA43("APA43_", APA43.class),
    APA46("APA46_", APA46.class),
    APA46Y("APA46Y_", APA46Y.class),
    APA49("APA49_", APA49.class),
    APA49H("APA49H_", APA49H.class),
    APL86("APL86_", APL86.class),
    LUCKP_A41("LuckP_A41_", LuckP_A41.class),
    LUCKP_RG2("LuckP_RG2_", LuckP_RG2.class),
    MT80("MT80_", MT80.class),
    MT80L("MT80L_", MT80L.class),
    MT81("MT81_", MT81.class),
    MT81H("MT81H_", MT81H.class),
    MT82("MT82_", MT82.class),
    MT83("MT83_", MT83.class),
    DP_D80("DP_D80_", DP_D80.class),
    PCPS_D80("PCPS_D80_", PCPS_D80.class),
    TPA46("TPA46_", TPA46.class),
    TPA46X("TPA46X_", TPA46X.class),
    TPA46PRO("TPA46Pro_", TPA46Pro.class),
    DP_ITP05("DP_ITP05_", DP_ITP05.class),
    DP_ITP05N("DP_ITP05N_", DP_ITP05N.class),
    DP_ITP06("DP_ITP06_", DP_ITP06.class),
    DP_ITP06N("DP_ITP06N_", DP_ITP06N.class),
    DP_A80("DP_A80_", DP_A80.class),
    DP_A47("DP_A47_", DP_A47.class),
    DP_A47H("DP_A47H_", DP_A47H.class),
    DP_A46("DP_A46_", DP_A46.class),
    DP_A46H("DP_A46H_", DP_A46H.class),
    DP_A4("DP_A4_", DP_A4.class),
    DP_8038("DP_8038_", DP_8038.class),
    DP_L81("DP_L81_", DP_L81.class),
    DP_L81S("DP_L81S_", DP_L81S.class),
    U8("U8_", U8.class),
    AIYIN4777("AiYin4777_", AiYin4777.class),
    AIYINB24("AiYinB24_", AiYinB24.class),
    D11S("D11s_", D11s.class),
    D12("D12_", D12.class),
    D82S("D82S_", D82S.class),
    D83("D83_", D83.class),
    FICHERO6181("Fichero6181_", Fichero6181.class),
    D400("D400_", D400.class);

    private final String namePrefix;
    /**
     * Needs a no-argument constructor reachable by reflection, because PrinterHelper.connectLuck
     * creates it that way; otherwise connecting to that model fails.
     */
    private final Class<? extends BaseDevice> printerClass;

    PrinterEnum(String namePrefix, Class<? extends BaseDevice> printerClass) {
        this.namePrefix = namePrefix;
        this.printerClass = printerClass;
    }

    /**
     * Includes the trailing underscore, e.g. "MT80_". PrinterHelper stores this value as the
     * connected device's prefix.
     */
    public String getNamePrefix() {
        return namePrefix;
    }

    public Class<? extends BaseDevice> getPrinterClass() {
        return printerClass;
    }

    /** The model whose prefix starts the name (the longest such), or whose name it is; else null. */
    public static PrinterEnum getByStartWithName(String name) {
        // A null name matches no model.
        if (name == null) {
            return null;
        }
        PrinterEnum best = null;
        for (PrinterEnum model : values()) {
            // Drops the trailing underscore that every prefix here ends with, so a name with no
            // suffix, such as "MT80", still equals its model's bare prefix.
            String bare = model.namePrefix.substring(0, model.namePrefix.length() - 1);
            // A later match replaces the current best only when its prefix is strictly longer.
            // Declaration order therefore never hides a longer, more specific prefix.
            if ((name.startsWith(model.namePrefix) || name.equals(bare))
                    && (best == null || model.namePrefix.length() > best.namePrefix.length())) {
                best = model;
            }
        }
        // Null when nothing matches: "T21" equals no bare prefix and starts with none, and "XYZ_1"
        // starts with none.
        return best;
    }
}
