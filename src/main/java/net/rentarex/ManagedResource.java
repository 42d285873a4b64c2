/*
 * Something that can report whether it is running and can be shut down.
 */
package net.rentarex;

public interface ManagedResource {
    public boolean isRunning();

    public void shutdown();
}
