/*
 * Holds the options for one print job: starting page, orientation, paper type, thickness, number
 * of copies, length and a print flag. The constructor fills only copies, length, start page and
 * orientation. printMode and printThick stay 0, and isPrint stays false, until their setters are
 * called.
 */
package com.pelvelix.newprint.entity;

public class PrintSetting {
    //首张打印页
    private int printFrom;
    //打印方向
    private int printOritation;
    //打印纸类型
    private int printMode;
    //打印厚度
    private int printThick;
    //打印份数
    private int printPiece;
    //打印长度
    private double printLength;
    //是否打印
    private boolean isPrint;


    /**
     * The arguments come in a different order from the field assignments (copies first, then
     * length), so callers must pass them in the parameter order shown.
     */
    public PrintSetting(int printPiece, double printLength, int printFrom, int printOritation) {
        this.printLength = printLength;
        this.printPiece = printPiece;
        this.printFrom = printFrom;
        this.printOritation = printOritation;
    }

    public int getPrintFrom() {
        return printFrom;
    }

    public double getPrintLength() {
        return printLength;
    }

    public int getPrintMode() {
        return printMode;
    }

    public int getPrintOritation() {
        return printOritation;
    }

    public int getPrintPiece() {
        return printPiece;
    }

    public int getPrintThick() {
        return printThick;
    }

    public boolean isPrint() {
        return isPrint;
    }

    public void setPrint(boolean print) {
        isPrint = print;
    }

    public void setPrintFrom(int printFrom) {
        this.printFrom = printFrom;
    }

    public void setPrintLength(double printLength) {
        this.printLength = printLength;
    }

    public void setPrintMode(int printMode) {
        this.printMode = printMode;
    }

    public void setPrintOritation(int printOritation) {
        this.printOritation = printOritation;
    }

    public void setPrintPiece(int printPiece) {
        this.printPiece = printPiece;
    }

    public void setPrintThick(int printThick) {
        this.printThick = printThick;
    }
}
