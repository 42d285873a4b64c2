/*
 * Single-method contract for anything that can supply a title string.
 */
package app.model;

public interface TitleProvider {
    String getTitle();
}
