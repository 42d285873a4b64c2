/*
 * Declares an empty public class with no fields or methods, so subclasses inherit nothing from it.
 */
package com.dorvivia.common.base;

public class BaseRepository {
}
