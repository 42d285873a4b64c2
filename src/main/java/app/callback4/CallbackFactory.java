/*
 * Contract for building a StringCallback bound to a given MultiCallbackHandler.
 */
package app.callback4;

import app.flutter.print.MultiCallbackHandler;

public interface CallbackFactory {
    StringCallback createCallback(MultiCallbackHandler handler);
}
