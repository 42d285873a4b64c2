package app.dispatch3;

/**
 * Final class with no members, fields or behavior.
 */
public final class XPocketHomeCompanion {
}
