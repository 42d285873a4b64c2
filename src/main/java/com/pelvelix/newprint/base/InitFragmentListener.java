/*
 * An empty interface; implementing it requires no methods.
 */
package com.pelvelix.newprint.base;

public interface InitFragmentListener {
}
