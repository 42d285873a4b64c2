/*
 * Holds a single static ConcurrentHashMap shared across the process for concurrent lookups.
 */
package signature;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SignatureCache {

  public static final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
