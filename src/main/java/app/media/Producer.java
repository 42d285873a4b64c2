/*
 * Declares one method, request, taking a count as a long.
 */
package app.media;

public interface Producer {
    void request(long count);
}
