/*
 * Immutable printer category made of a type code, a title and a subtitle. It is compared on all
 * three fields and printed as PrinterCategoryBean(...).
 */
package app.model;

public final class PrinterCategory {
    public static final int $stable = 8;
    public final String subTitle;
    public final String title;
    public final int type;

    public PrinterCategory(int type, String title, String subTitle) {
        super();
        this.type = type;
        this.title = title;
        this.subTitle = subTitle;
    }

    @Override
    public final boolean equals(Object other) {
        // Calls equals on this object's title and subTitle, so both must be non-null here; the
        // other object's fields may be null.
        return this == other || other instanceof PrinterCategory
                && this.type == ((PrinterCategory) other).type
                && this.title.equals(((PrinterCategory) other).title)
                && this.subTitle.equals(((PrinterCategory) other).subTitle);
    }

    @Override
    public final int hashCode() {
        // Combines type and title through StringJoins.hashStep, then adds subTitle's hash.
        // subTitle must be non-null, and equal objects hash alike because only the compared fields
        // are read.
        return app.generated.StringJoins.hashStep((type * 31), 31, title) + subTitle.hashCode();
    }

    @Override
    public final String toString() {
        return app.generated.StringJoins.appendTwo(new StringBuilder("PrinterCategoryBean(type=").append(type).append(", title=").append(title).append(", subTitle="), this.subTitle, ")");
    }
}
