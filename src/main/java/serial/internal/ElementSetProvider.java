/*
 * Exposes a raw set of elements through getElements.
 */
package serial.internal;

import java.util.Set;

public interface ElementSetProvider {
    Set getElements();
}
