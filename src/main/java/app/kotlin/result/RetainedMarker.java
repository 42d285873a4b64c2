/*
 * A marker annotation with no members, kept at run time so reflection can read it.
 */
package app.kotlin.result;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedMarker { }
