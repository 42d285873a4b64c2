package app.image.filter;

/**
 * One entry of the image filter strip: filter type (0 original .. 5), icon and title.
 */
public class FilterItem {
    public final int type;
    public final int imageResId;
    public final String title;

    public FilterItem(int type, int imageResId, String title) {
        this.type = type;
        this.imageResId = imageResId;
        this.title = title;
    }
}
