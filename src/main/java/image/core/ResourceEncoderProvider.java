/*
 * A ResourceEncoder that also returns a TicketStatus for a given set of options.
 */
package image.core;

public interface ResourceEncoderProvider extends ResourceEncoder {
    TicketStatus getEncoder(Options options);
}
