package com.pelvelix.newprint.tattoo;

/**
 * One filter of the tattoo filter dialog (tattoo/dialog/TattooImageFilterDialog): its id (the
 * filter the image is run through), an icon and its name. The filter list shows each row as the
 * picture run through its filter, so the icon is only kept.
 */
public class TattooImageFilter {
    private final int id;
    private final int icon;
    private final String name;

    public TattooImageFilter(int id, int icon, String name) {
        this.id = id;
        this.icon = icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
