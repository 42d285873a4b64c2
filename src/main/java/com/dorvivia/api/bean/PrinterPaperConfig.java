package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class PrinterPaperConfig implements Serializable {
    private List<String> supportPaperTypes;
    private String labelPaperSize;
    private String sketch;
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
