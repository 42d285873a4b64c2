/*
 * A marker annotation with no members and runtime retention, readable through reflection.
 */
package app.kotlin.result;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker { }
