/*
 * Keeps one length in both millimetres and inches, converting at 25.4 mm per inch whenever either
 * side is set, and renders the side named by unitType as text rounded down.
 */
package com.pelvelix.newprint.tattoo.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * des：尺寸单位
 */
public class UnitSize implements Serializable {

    public static final String UNIT_MM = "mm";
    public static final String UNIT_IN = "in";
    /*mm值*/
    private float mmValue;
    /*in值*/
    private float inValue;
    /*目前的单位*/
    private String unitType;

    public UnitSize(String unitType) {

        this.unitType = unitType;
    }

    /**
     * 从mmvalue初始化
     *
     * @param mmValue mm数值
     */
    public void initMMValue(float mmValue) {

        // The cast drops the fraction first, so 12.7 stores 12 mm, and the inches come from 12 /
        // 25.4, which getInValueText shows as 0.47.
        this.mmValue = (int) mmValue;
        this.inValue = mmToIn(this.mmValue);
    }

    public void initInValue(float inValue) {
        this.inValue = inValue;
        // Inches stay as given while millimetres round up, so 0.5 in stores 13 mm; setting 13 mm
        // instead would show 0.51 in, so the two init methods do not round-trip.
        this.mmValue = inToMm(inValue);
    }

    public float getInValue() {
        return inValue;
    }

    public float getMmValue() {
        return mmValue;
    }

    public String getValueText() {
        // A null unitType makes this switch throw NullPointerException; any unit string other than
        // the two constants yields an empty string.
        switch (unitType) {
            case UNIT_MM:
                return getMmValueText();
            case UNIT_IN:
                return getInValueText();
            default:
                return "";
        }
    }

    /**
     * @return mm保留0位小数
     */
    public String getMmValueText() {
        return formatFloatValue(mmValue, 0);
    }

    /**
     * @return in保留两位小数
     */
    public String getInValueText() {
        return formatFloatValue(inValue, 2);
    }


    public void setUnitType(String unitType) {

        this.unitType = unitType;
    }

    /**
     * 获取单位种类 mm/in
     */
    public String getUnitType() {

        return unitType;
    }

    /**
     * 保留scale位小数，向下取整
     *
     * @param value    需要处理的值
     * @param scale    保留小数几位
     * @return String
     */
    private String formatFloatValue(float value, int scale) {

        // Building from the decimal string rather than the float keeps 0.47f from flooring to 0.46
        // through its binary expansion.
        return new BigDecimal("" + value).setScale(scale, RoundingMode.FLOOR).toString();
    }

    private float mmToIn(float mm) {
        return new BigDecimal(mm).divide(new BigDecimal("25.4"), 10, RoundingMode.FLOOR).floatValue();
    }

    private float inToMm(float inTemp) {
        return new BigDecimal(inTemp).multiply(new BigDecimal("25.4")).setScale(0, RoundingMode.CEILING).floatValue();
    }
}
