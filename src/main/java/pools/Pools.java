package pools;

import app.media.SwitchingHandler;

import java.util.ArrayDeque;

/** Thread-safe pools that keep up to a fixed number of released objects. */
public final class Pools {
    private Pools() {
    }

    /** A pool of at most size idle objects; when it is empty, factory.create() makes a new one. */
    @SuppressWarnings("unchecked")
    public static <T> Pool<T> create(int size, SwitchingHandler factory) {
        return new Pool<T>() {
            private final ArrayDeque<T> idle = new ArrayDeque<>(size);

            @Override
            public synchronized T acquire() {
                T instance = idle.poll();
                if (instance == null) {
                    instance = (T) factory.create();
                }
                if (instance instanceof Poolable) {
                    ((Poolable) instance).getVerifier().setRecycled(false);
                }
                return instance;
            }

            @Override
            public synchronized boolean release(T instance) {
                if (instance instanceof Poolable) {
                    ((Poolable) instance).getVerifier().setRecycled(true);
                }
                if (idle.size() >= size || idle.contains(instance)) {
                    return false;
                }
                idle.push(instance);
                return true;
            }
        };
    }
}
