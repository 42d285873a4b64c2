/*
 * Joins BaseMarker and ExtraMarker into one interface and adds no methods of its own.
 */
package app.kotlin.combined;

public interface CombinedFunction extends BaseMarker, ExtraMarker {}
