/*
 * Holds a printer's paper widths, a Bluetooth type code and two feature flags, each behind a plain
 * getter and setter with no checks.
 */
package com.dorvivia.api.bean;

import java.util.List;

/** A custom printer's properties as the server gives them (read into the SDK's PrinterProperty). */
public class PrinterPropertyConfig implements java.io.Serializable {
    /**
     * Widths as boxed Integer values; the list is null until set.
     */
    private List<Integer> paperWidthSize;
    private int btType;
    /**
     * Both flags default to false when unset.
     */
    private boolean bleEnable;
    private boolean supportPrintTattoo;

    public List<Integer> getPaperWidthSize() { return paperWidthSize; }
    public void setPaperWidthSize(List<Integer> v) { paperWidthSize = v; }
    public int getBtType() { return btType; }
    public void setBtType(int v) { btType = v; }
    public boolean isBleEnable() { return bleEnable; }
    public void setBleEnable(boolean v) { bleEnable = v; }
    public boolean isSupportPrintTattoo() { return supportPrintTattoo; }
    public void setSupportPrintTattoo(boolean v) { supportPrintTattoo = v; }
}
