package app.image.filter;

/**
 * One picture in an A4 image template: its file and pixel size (sizes the grid cell).
 */
public final class ImageTemplateItem {
    public String path;
    public int width;
    public int height;
}
