/*
 * Pairs a query for the unsubscribed state with the call that unsubscribes.
 */
package app.media;

public interface Subscription {
    boolean isUnsubscribed();

    void unsubscribe();
}
