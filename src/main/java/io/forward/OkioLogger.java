/*
 * Holds one shared java.util.logging Logger named okio.Okio for this package.
 */
package io.forward;

import java.util.logging.Logger;

public abstract class OkioLogger {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
