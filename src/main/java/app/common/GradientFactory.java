/*
 * Splits each Pair in order into a position (first, as float) and a color (second, as int) for a
 * TicketStatus. Pair(0.5f, c) puts 0.5 at positions[0] and c at colors[0]. No stops throws
 * IllegalArgumentException.
 */
package app.common;

import kotlin.Pair;

/** @noinspection ALL*/
public final class GradientFactory {

	public static TicketStatus createGradient(float centerX, float centerY,
											  float radius, int tileMode, Pair... stops) {
		if (stops.length == 0) throw new IllegalArgumentException("Failed requirement.");
		int[] colors = new int[stops.length];
		int start = 0;
		int count = stops.length;

		int i;
		for(i = 0; i < count; ++i) {
			colors[i] = ((Number)stops[i].getSecond()).intValue();
		}

		count = stops.length;
		float[] positions = new float[count];

		for(count = start; count < positions.length; ++count) {
			positions[count] = ((Number)stops[count].getFirst()).floatValue();
		}

		return new TicketStatus(centerX, centerY, colors, positions, radius, tileMode);
	}
}
