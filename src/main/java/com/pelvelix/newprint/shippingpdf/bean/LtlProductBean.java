package com.pelvelix.newprint.shippingpdf.bean;

/**
 * A sheet of labels for CropTtlProductPdfTask: paper and label cell size, margins and spacing in
 * the paper's unit, and the grid's rows and columns.
 */
public class LtlProductBean {
    private float paperWidth;
    private float paperHeight;
    private float cropWidth;
    private float cropHeight;
    private float marginLeft;
    private float marginTop;
    private float spacingHorizontal;
    private float spacingVertical;
    private int maxRow;
    private int maxColumn;

    public float getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(float paperWidth) {
        this.paperWidth = paperWidth;
    }

    public float getPaperHeight() {
        return paperHeight;
    }

    public void setPaperHeight(float paperHeight) {
        this.paperHeight = paperHeight;
    }

    public float getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(float cropWidth) {
        this.cropWidth = cropWidth;
    }

    public float getCropHeight() {
        return cropHeight;
    }

    public void setCropHeight(float cropHeight) {
        this.cropHeight = cropHeight;
    }

    public float getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(float marginLeft) {
        this.marginLeft = marginLeft;
    }

    public float getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(float marginTop) {
        this.marginTop = marginTop;
    }

    public float getSpacingHorizontal() {
        return spacingHorizontal;
    }

    public void setSpacingHorizontal(float spacingHorizontal) {
        this.spacingHorizontal = spacingHorizontal;
    }

    public float getSpacingVertical() {
        return spacingVertical;
    }

    public void setSpacingVertical(float spacingVertical) {
        this.spacingVertical = spacingVertical;
    }

    public int getMaxRow() {
        return maxRow;
    }

    public void setMaxRow(int maxRow) {
        this.maxRow = maxRow;
    }

    public int getMaxColumn() {
        return maxColumn;
    }

    public void setMaxColumn(int maxColumn) {
        this.maxColumn = maxColumn;
    }
}
