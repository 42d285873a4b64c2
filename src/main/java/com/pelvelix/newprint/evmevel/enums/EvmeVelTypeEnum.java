/*
 * Lists the label template categories, each tied to a lowercase string key; getType returns that
 * key and getList returns every constant in declaration order.
 */
package com.pelvelix.newprint.evmevel.enums;

public enum EvmeVelTypeEnum {
    CLOTHES_STORAGE("clothes_storage"),
    E_SWITCH("e_switch"),
    DOCUMENT("document"),
    SEASONING("seasoning"),
    FRUIT("fruit"),
    MEDICINE("medicine"),
    ELECTRIC_APPLIANCE("electric_appliance"),
    DAILY_USE("daily_use"),
    FROZEN("frozen");

    String type;
    EvmeVelTypeEnum(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return this.type;
    }

    /**
     * values() builds a fresh array on each call, so callers may change it without affecting the
     * enum.
     */
    public static EvmeVelTypeEnum[] getList()
    {
        return EvmeVelTypeEnum.values();
    }
}
