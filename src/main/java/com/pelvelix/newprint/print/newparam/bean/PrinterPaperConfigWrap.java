/*
 * Serializable container for a printer's paper options: the paper types it supports and, for each
 * kind of paper, the list of sizes on offer. Each field is a plain list passed in and out through
 * setters and getters with no copying or checks.
 */
package com.pelvelix.newprint.print.newparam.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PrinterPaperConfigWrap implements Serializable {
    private List<PaperSizeData> a4PageSize;
    private List<PaperSizeData> labelPaperSize;
    /**
     * Holds widths alone as integers, unlike the other size lists, which hold PaperSizeData width
     * and height pairs.
     */
    private List<Integer> paperWidthSize;
    /**
     * This is the only list given a starting value. Every other list stays null until its setter
     * runs, so callers must check those for null.
     */
    private List<String> supportPaperTypes = new ArrayList<>();
    private List<PaperSizeData> tattooCanvasSize;
    private List<PaperSizeData> tattooPaperSize;
    private List<PaperSizeData> waterPrinterPaperSingleSize;

    public List<PaperSizeData> getA4PageSize() {
        return this.a4PageSize;
    }

    public List<PaperSizeData> getLabelPaperSize() {
        return this.labelPaperSize;
    }

    public List<Integer> getPaperWidthSize() {
        return this.paperWidthSize;
    }

    public List<String> getSupportPaperTypes() {
        return this.supportPaperTypes;
    }

    public List<PaperSizeData> getTattooCanvasSize() {
        return this.tattooCanvasSize;
    }

    public List<PaperSizeData> getTattooPaperSize() {
        return this.tattooPaperSize;
    }

    public List<PaperSizeData> getWaterPrinterPaperSingleSize() {
        return this.waterPrinterPaperSingleSize;
    }

    public void setA4PageSize(List<PaperSizeData> a4PageSize) {
        this.a4PageSize = a4PageSize;
    }

    public void setLabelPaperSize(List<PaperSizeData> labelPaperSize) {
        this.labelPaperSize = labelPaperSize;
    }

    public void setPaperWidthSize(List<Integer> paperWidthSize) {
        this.paperWidthSize = paperWidthSize;
    }

    public void setSupportPaperTypes(List<String> supportPaperTypes) {
        this.supportPaperTypes = supportPaperTypes;
    }

    public void setTattooCanvasSize(List<PaperSizeData> tattooCanvasSize) {
        this.tattooCanvasSize = tattooCanvasSize;
    }

    public void setTattooPaperSize(List<PaperSizeData> tattooPaperSize) {
        this.tattooPaperSize = tattooPaperSize;
    }

    public void setWaterPrinterPaperSingleSize(List<PaperSizeData> waterPrinterPaperSingleSize) {
        this.waterPrinterPaperSingleSize = waterPrinterPaperSingleSize;
    }
}
