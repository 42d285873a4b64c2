/*
 * Id-keyed item that supplies a title through TitleProvider. equals and hashCode read only id, so
 * items with the same id but different or null titles are equal. Changing title never changes an
 * item's hash.
 */
package app.model;

import java.util.Objects;

public final class IdTitleItem implements TitleProvider {
    public String title;
    public final int id;

    public IdTitleItem(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IdTitleItem that = (IdTitleItem) o;
        if (id != that.id) return false;
        return true;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public IdTitleItem(int id, String title) {
        this(id);
        this.title = title;
    }
}
