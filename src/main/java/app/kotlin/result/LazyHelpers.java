/*
 * An empty final class with no members.
 */
package app.kotlin.result;

public final class LazyHelpers {
}
