package app.mistakes2;

/**
 * Empty final class with no fields or methods and no state.
 */
public final class MistakeMarker {
}
