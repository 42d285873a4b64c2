/*
 * Unchecked exception with a fixed message that introduces a list of causes in the order they
 * arrived.
 */
package app.composite;

public final class CompositeExceptionChain extends RuntimeException {
	private static final long serialVersionUID = 3875212506787802066L;
	@Override public String getMessage() {
		return "Chain of Causes for CompositeException In Order Received =>";
	}
}
