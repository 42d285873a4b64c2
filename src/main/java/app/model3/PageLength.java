/*
 * Holds one page length in both inches and millimeters. setInches and setMillimeters keep the two
 * in step, and displayText formats the value in the chosen unit.
 */
package app.model3;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

public final class PageLength implements Serializable {

	public static final String UNIT_IN = "in";
	public static final String UNIT_MM = "mm";

	public float inches;
	public float millimeters;
	/** in/mm */
	public String unit = UNIT_MM;

	public static String format(float value, int digit) {
		// Going through the float's string form gives BigDecimal the printed digits; FLOOR
		// truncates, so 2.999 with 2 digits gives 2.99.
		BigDecimal bigDecimal = new BigDecimal(value + "");
		return bigDecimal.setScale(digit, RoundingMode.FLOOR).toString();
	}

	public String formatInches() {
		return format(inches, 2);
	}

	public String formatMillimeters() {
		return format(millimeters, 0);
	}

	public String displayText() {
		switch (unit) {
		case UNIT_MM:
			return formatMillimeters();
		case UNIT_IN:
			return formatInches();
		}
		// Any unit other than mm or in yields an empty string.
		return "";
	}

	public void setInches(float inches) {
		this.inches = inches;
		// Millimeters round up to a whole number, so 1 inch gives 25.4 and then 26.
		this.millimeters = new BigDecimal(inches).multiply(new BigDecimal("25.4")).setScale(0, RoundingMode.CEILING).floatValue();
	}

	public void setMillimeters(float millimeters) {
		// Millimeters are truncated first, so 26.7 becomes 26; inches then come from 26/25.4
		// floored to 10 places, which is 1.0236220472.
		this.millimeters = (int) millimeters;
		this.inches = new BigDecimal(this.millimeters).divide(new BigDecimal("25.4"), 10, RoundingMode.FLOOR).floatValue();
	}
}
