/*
 * Seven int flags, each with a getter and setter and no checks. All start at 0, meaning clear, and
 * the setters accept any int, not only 0 or 1, so a value other than those two is stored
 * unchanged. The class does nothing beyond holding the flags; reading one just returns the last
 * value set.
 */
package com.evrivia.sdk_new.bean;

/** Printer state flags (1 = set). isDiscarding: the printer is dropping data after a fault. */
public class PrinterStatusData {
    private int isPrinting;
    private int isOpen;
    private int isLackPaper;
    private int isLackElec;
    private int isOverheat;
    private int isRecharge;
    private int isDiscarding;

    public int getIsPrinting() { return isPrinting; }
    public void setIsPrinting(int v) { isPrinting = v; }
    public int getIsOpen() { return isOpen; }
    public void setIsOpen(int v) { isOpen = v; }
    public int getIsLackPaper() { return isLackPaper; }
    public void setIsLackPaper(int v) { isLackPaper = v; }
    public int getIsLackElec() { return isLackElec; }
    public void setIsLackElec(int v) { isLackElec = v; }
    public int getIsOverheat() { return isOverheat; }
    public void setIsOverheat(int v) { isOverheat = v; }
    public int getIsRecharge() { return isRecharge; }
    public void setIsRecharge(int v) { isRecharge = v; }
    public int getIsDiscarding() { return isDiscarding; }
    public void setIsDiscarding(int v) { isDiscarding = v; }
}
