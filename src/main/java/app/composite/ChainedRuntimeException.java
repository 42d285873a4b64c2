/*
 * Abstract unchecked exception base that adds nothing beyond a serial version.
 */
package app.composite;

public abstract class ChainedRuntimeException
		extends RuntimeException {
	private static final long serialVersionUID = -419289748403337611L;
}
