package printer.bluetooth;

/** Supplies a byte payload. */
public interface BytesSource {
    /**
     * Returns the payload; whether it is a fresh copy depends on the implementation.
     */
    byte[] getBytes();
}
