/*
 * Converts a length between millimetres and inches with BigDecimal and formats it for display in a
 * chosen unit. Each init method sets one value and derives the other, so the two fields stay in
 * step only when set through them.
 */
package com.pelvelix.newprint.print.newparam.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnitSize implements Serializable {
    public static final String UNIT_IN = "in";
    public static final String UNIT_MM = "mm";
    private float inValue;
    private float mmValue;
    private String unitType;

    public UnitSize(String unitType) {
        this.unitType = unitType;
    }

    private String formatFloatValue(float f, int i) {
        // The float is first turned into its decimal string, then cut with FLOOR rather than
        // rounded: 100 mm, about 3.937 in, shows as "3.93" at two places.
        return new BigDecimal(f + "").setScale(i, RoundingMode.FLOOR).toString();
    }

    private static Boolean getGlobalUnit() {
        // Always returns FALSE, so newSizeMm builds a size whose unit type is "mm".
        return Boolean.FALSE;
    }

    private float inToMm(float f) {
        // Rounds up to whole millimetres: 2 in is 50.8 mm and becomes 51.
        return new BigDecimal(f).multiply(new BigDecimal("25.4")).setScale(0, RoundingMode.CEILING).floatValue();
    }

    public static float inToMm2(float f) {
        return new BigDecimal(f).multiply(new BigDecimal("25.4")).setScale(0, RoundingMode.CEILING).floatValue();
    }

    private float mmToIn(float f) {
        // Keeps ten decimal places, rounding down: 100 mm gives 3.9370078740 in before the float
        // conversion.
        return new BigDecimal(f).divide(new BigDecimal("25.4"), 10, RoundingMode.FLOOR).floatValue();
    }

    public static float mmToIn2(float f) {
        // Works like mmToIn but floors to two places, so 100 mm gives 3.93.
        return new BigDecimal(f).divide(new BigDecimal("25.4"), 2, RoundingMode.FLOOR).floatValue();
    }

    public static UnitSize newSizeMm(int i) {
        UnitSize unitSize = new UnitSize(getGlobalUnit().booleanValue() ? "in" : "mm");
        unitSize.initMMValue((float) i);
        return unitSize;
    }

    public float getInValue() {
        return this.inValue;
    }

    public String getInValueText() {
        return formatFloatValue(this.inValue, 2);
    }

    public float getMmValue() {
        return this.mmValue;
    }

    public String getMmValueText() {
        return formatFloatValue(this.mmValue, 0);
    }

    public String getUnitType() {
        return this.unitType;
    }

    public String getValueText() {
        String unitType = this.unitType;
        if (unitType.equals("in")) {
            return getInValueText();
        }
        if (unitType.equals("mm")) {
            return getMmValueText();
        }
        // Any unit other than "in" or "mm" yields an empty string.
        return "";
    }

    public void initInValue(float inValue) {
        this.inValue = inValue;
        this.mmValue = inToMm(inValue);
    }

    public void initMMValue(float f) {
        // The fraction is dropped before converting, so 12.7 mm is stored as 12.
        float mmValue = (float) ((int) f);
        this.mmValue = mmValue;
        this.inValue = mmToIn(mmValue);
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
