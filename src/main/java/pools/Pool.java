package pools;

/** Reuses objects: acquire takes one (new when none is free), release gives one back. */
public interface Pool<T> {
    T acquire();

    boolean release(T instance);
}
