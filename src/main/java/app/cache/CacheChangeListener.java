package app.cache;

/**
 * The undo/redo receiver an EvmeVelPanelLayout keeps. When a panel is set up, the panel layout's
 * owner reads the editor through it to refresh the undo and redo buttons, so it declares no member.
 */
public interface CacheChangeListener {
}
