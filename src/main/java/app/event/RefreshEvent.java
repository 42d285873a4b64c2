package app.event;

/**
 * An EventBus message posted after a saved AI portrait record changes, so the lists showing them
 * reload.
 */
public class RefreshEvent {
}
