/*
 * Formats a float as decimal text truncated toward negative infinity: whole numbers when unit is
 * "mm", one decimal place for any other unit or a null unit.
 */
package app.tattoo.ai;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DecimalFormatter {
    public String unit;
    public float valueMax;
    public float valueMin;
    public final int mode;

    public DecimalFormatter(int mode) {
        this.mode = mode;
    }

    public final String format(float f) {
        switch (this.mode) {
            case 0:
                // String.valueOf gives the float's shortest decimal text, so 2.3f becomes "2.3"
                // and FLOOR keeps 2.3; building the BigDecimal from the float itself would give
                // 2.2999999523... and floor to 2.2.
                String valueOf = String.valueOf(f);
                if (this.unit == null || !this.unit.equals("mm")) {
                    return new BigDecimal(valueOf).setScale(1, RoundingMode.FLOOR).toString();
                }
                // FLOOR rounds toward negative infinity, so with unit "mm" 1.9 gives "1" and -1.5
                // gives "-2".
                return new BigDecimal(valueOf).setScale(0, RoundingMode.FLOOR).toString();
            default:
                String valueOf2 = String.valueOf(f);
                if (this.unit == null || !this.unit.equals("mm")) {
                    return new BigDecimal(valueOf2).setScale(1, RoundingMode.FLOOR).toString();
                }
                return new BigDecimal(valueOf2).setScale(0, RoundingMode.FLOOR).toString();
        }
    }
}
