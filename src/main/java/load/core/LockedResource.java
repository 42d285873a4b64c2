/*
 * Wraps another Resource and forwards its class, value and size to it, while controlling when it
 * is released. Recycling while locked is only recorded; unlock then completes it, recycling the
 * wrapped resource and returning this wrapper to the shared pool.
 */
package load.core;

import app.media.SwitchingHandler;
import pools.Pool;
import pools.Poolable;
import pools.Pools;
import pools.StateVerifier;

public final class LockedResource implements Resource, Poolable {
    public static final Pool POOL = Pools.create(20, new SwitchingHandler(8));
    public Resource resource;
    public final StateVerifier stateVerifier = new StateVerifier();
    public boolean recycled;
    public boolean locked;

    @Override
    public Class getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }

    @Override
    public Object get() {
        return this.resource.get();
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        this.stateVerifier.verify();
        this.recycled = true;
        // A locked resource is only released once it gets unlocked
        if (!this.locked) {
            this.resource.recycle();
            // Cleared so the pooled wrapper holds no reference; after this the forwarding getters
            // must not be called.
            this.resource = null;
            POOL.release(this);
        }
    }

    public synchronized void unlock() {
        this.stateVerifier.verify();
        if (!this.locked) {
            throw new IllegalStateException("Already unlocked");
        } else {
            this.locked = false;
            // A recycle requested while locked runs now that the lock is gone.
            if (this.recycled) {
                this.recycle();
            }

        }
    }
}
