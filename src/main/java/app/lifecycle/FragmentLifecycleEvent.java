/*
 * Ten fragment lifecycle events in callback order, from ATTACH to DETACH.
 */
package app.lifecycle;

public enum FragmentLifecycleEvent {
    ATTACH, CREATE, CREATE_VIEW, START, RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH;
}
