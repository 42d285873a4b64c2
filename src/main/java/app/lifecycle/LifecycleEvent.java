/*
 * Six lifecycle events in callback order, from CREATE to DESTROY.
 */
package app.lifecycle;

public enum LifecycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY;
}
