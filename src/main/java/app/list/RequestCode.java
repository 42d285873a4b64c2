/*
 * Annotation kept at runtime that carries one int request code.
 */
package app.list;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RequestCode {
    int value();
}
