/*
 * A range from start to end with a label and a selection flag that starts true.
 */
package model;

import java.util.Objects;

public final class Segment {
    public final int start;
    public String label;
    public final int end;
    public boolean selected;

    public Segment(int start, String label, int end) {
        this.start = start;
        this.label = label;
        this.end = end;
        this.selected = true;
    }

    /**
     * Only start, end and label count, and selected is ignored. label is mutable and part of
     * hashCode, so changing it while a Segment is a hash key makes that entry unfindable.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Segment.class == obj.getClass()) {
            Segment segment = (Segment) obj;
            return this.start == segment.start && this.end == segment.end && Objects.equals(this.label, segment.label);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.start, this.end, this.label);
    }
}
