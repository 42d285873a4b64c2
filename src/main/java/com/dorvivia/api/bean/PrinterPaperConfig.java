/*
 * Describes which papers and sizes a printer model takes: a list of supported paper types, several
 * size strings and a width and height in plain ints. Five of the size strings have getters but no
 * setters, so none of this class's methods can fill them and they stay null unless their fields
 * are written directly.
 */
package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class PrinterPaperConfig implements Serializable {
    /**
     * Null when unset; the getter returns the stored list itself, so edits change this object.
     */
    private List<String> supportPaperTypes;
    private String labelPaperSize;
    // Size lists as the server writes them: widths "58,80", sizes "210*297,148*210".
    private String paperWidthSize;
    /**
     * Like paperWidthSize, these sizes are kept as raw text; nothing here parses or checks them.
     */
    private String a4PageSize;
    private String tattooPaperSize;
    private String tattooCanvasSize;
    private String waterPrinterPaperSingleSize;
    private String sketch;
    /**
     * Width and height default to 0 when unset, so a 0 here cannot be told apart from a missing
     * value.
     */
    private int width;
    private int height;

    public List<String> getSupportPaperTypes() {
        return supportPaperTypes;
    }

    public void setSupportPaperTypes(List<String> supportPaperTypes) {
        this.supportPaperTypes = supportPaperTypes;
    }

    public String getLabelPaperSize() {
        return labelPaperSize;
    }

    public void setLabelPaperSize(String labelPaperSize) {
        this.labelPaperSize = labelPaperSize;
    }

    public String getPaperWidthSize() {
        return paperWidthSize;
    }

    public String getA4PageSize() {
        return a4PageSize;
    }

    public String getTattooPaperSize() {
        return tattooPaperSize;
    }

    public String getTattooCanvasSize() {
        return tattooCanvasSize;
    }

    public String getWaterPrinterPaperSingleSize() {
        return waterPrinterPaperSingleSize;
    }

    public String getSketch() {
        return sketch;
    }

    public void setSketch(String sketch) {
        this.sketch = sketch;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
