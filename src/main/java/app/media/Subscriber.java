/*
 * Marks Callback2 as a subscriber type, adding no methods.
 */
package app.media;

import app.callback2.Callback2;

public interface Subscriber extends Callback2 {
}
