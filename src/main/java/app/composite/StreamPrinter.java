/*
 * Adapts either a PrintStream or a PrintWriter to AppUtil, picking the type by an int kind: 0
 * means PrintStream and any other value means PrintWriter.
 */
package app.composite;

import app.prefs.AppUtil;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamPrinter extends AppUtil {

	/**
	 * The target must match this kind, or the casts below throw ClassCastException.
	 */
	public final int kind;
	public final Object target;

	public StreamPrinter(Object s, int type) {
		super();
		kind = type;
		target = s;
	}

	@Override
	public Object provideValue() {
		switch (kind) {
			/* PrintStream */
			case 0: return (PrintStream) target;
			/* PrintWriter */
			default: return (PrintWriter) target;
		}
	}

	@Override
	public void setTitle(String s) {
		// Writes the string as one line on whichever stream or writer the kind selects.
		switch (kind) {
			/* PrintStream */
			case 0: ((PrintStream) target).println((Object) s); break;
			/* PrintWriter */
			default: ((PrintWriter) target).println((Object) s); break;
		}
	}

}
