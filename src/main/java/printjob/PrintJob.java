package printjob;

/** A print job on a BLE link: its data goes out in writes of onePackSize bytes. */
public class PrintJob {
    /** 20 bytes fit the default BLE MTU (23) less the 3-byte ATT header. */
    public int onePackSize = 20;
}
