/*
 * Slot for a StateSource collector. tryAllocate refuses while the reference is set and otherwise
 * stores a reserved marker in it; free clears the reference so a later tryAllocate can succeed.
 */
package app.flow;

import continuation.Continuation;
import slots.AbstractAllocator;
import slots.Allocation;
import slots.SlotSupport;

import java.util.concurrent.atomic.AtomicReference;

public final class SlotAllocator extends AbstractAllocator {
    public final AtomicReference ref = new AtomicReference<>(null);

    @Override
    public final boolean tryAllocate(Allocation allocation) {
        StateSource stateSource = (StateSource) allocation;
        if (this.ref.get() != null) {
            return false;
        }
        this.ref.set(FlowUtils.RESERVED);
        return true;
    }

    @Override
    public final Continuation[] free(Allocation allocation) {
        StateSource stateSource = (StateSource) allocation;
        this.ref.set(null);
        // Freeing the slot resumes no waiting continuations.
        return SlotSupport.EMPTY_RESUMES;
    }
}
