package model;

/**
 * A sheet-label layout (Letter or A4 page of labels): page size, label cell size, grid and
 * margins, all in the page's own unit (inches or mm). PdfTtlCropTask maps it onto a page bitmap.
 */
public final class LtlProduct {
    public int id;
    public String name;
    public float baseWidth;
    public float baseHeight;
    public float cellWidth;
    public float cellHeight;
    public int columns;
    public int rows;
    public float offsetX;
    public float offsetY;
    public float gapX;
}
