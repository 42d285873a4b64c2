/*
 * Empty type held by LoadOptions.Companion, carrying no state or behaviour.
 */
package app.cache;

public final class LoadOptionsCompanion {
}
