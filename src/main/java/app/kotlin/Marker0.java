package app.kotlin;

import kotlin.Function;

/**
 * Declares no methods; it only adds the kotlin.Function supertype to implementers.
 */
public interface Marker0 extends Function {}
