/*
 * Contract for objects that report whether they are valid.
 */
package app.dispatch2;

public interface Validatable {

    boolean isValid();
}
