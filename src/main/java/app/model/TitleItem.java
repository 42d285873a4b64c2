/*
 * Title-only item whose equality and hash depend on title alone. Null titles are handled by
 * Objects.equals and Objects.hash, so two untitled items are equal. Changing title after adding
 * the item to a hash collection changes its hash.
 */
package app.model;

import java.util.Objects;

public final class TitleItem implements TitleProvider {
    public String title;

    public TitleItem() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TitleItem titleItem = (TitleItem) o;
        return Objects.equals(title, titleItem.title);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title);
    }

    public TitleItem(String title) {
        this();
        this.title = title;
    }
}
