package app.serial2;

import java.io.Serializable;

/**
 * Serializable base class.
 */
public abstract class SerialBase implements Serializable {
}
