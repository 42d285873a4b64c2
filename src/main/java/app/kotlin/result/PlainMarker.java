/*
 * A marker annotation with no members; it has no @Retention, so it keeps the default class-file
 * retention.
 */
package app.kotlin.result;

public @interface PlainMarker { }
