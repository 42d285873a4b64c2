/*
 * Immutable value pairing a printer status code with the title text resource and the two colors
 * used to show it; two instances are equal exactly when all four ints match.
 */
package app.device.callbacks;

import app.generated.Helpers;

public final class PrinterStatusUi {
    public static final int $stable = 0;
    public final int backgroundColor;
    public final int statusCode;
    public final int titleColor;
    public final int titleRes;

    public PrinterStatusUi(int statusCode, int titleRes, int titleColor, int backgroundColor) {
        this.statusCode = statusCode;
        this.titleRes = titleRes;
        this.titleColor = titleColor;
        this.backgroundColor = backgroundColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterStatusUi)) {
            return false;
        }
        PrinterStatusUi printerStatusUi = (PrinterStatusUi) obj;
        return this.statusCode == printerStatusUi.statusCode && this.titleRes == printerStatusUi.titleRes && this.titleColor == printerStatusUi.titleColor && this.backgroundColor == printerStatusUi.backgroundColor;
    }

    public final int hashCode() {
        // Mixes the fields in order with multiplier 31. For statusCode 1, titleRes 2, titleColor 3
        // and backgroundColor 4 this gives ((1*31+2)*31+3)*31+4 = 31810, and large values simply
        // wrap on overflow.
        return (((((this.statusCode * 31) + this.titleRes) * 31) + this.titleColor) * 31) + this.backgroundColor;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PrinterStatusUi(statusCode=");
        sb.append(this.statusCode);
        sb.append(", titleRes=");
        sb.append(this.titleRes);
        sb.append(", titleColor=");
        sb.append(this.titleColor);
        sb.append(", backgroundColor=");
        return Helpers.appendStringInt(sb, ")", this.backgroundColor);
    }
}
