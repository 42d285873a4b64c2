package app.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose subclass computes one element at a time in computeNext, which sets next and
 * state 1, or state 2 when nothing is left.
 */
public abstract class BaseIterator implements Iterator<Object> {
    /** 0: not computed yet, 1: next holds an element, 2: done, 3: computeNext failed. */
    public int state;
    public Object next;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        switch (state) {
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                throw new IllegalStateException("computeNext failed before");
            default:
                // Marked failed first, so an exception in computeNext leaves state 3.
                state = 3;
                computeNext();
                if (state == 3) {
                    state = 2;
                }
                return state == 1;
        }
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 0;
        Object result = next;
        next = null;
        return result;
    }
}
