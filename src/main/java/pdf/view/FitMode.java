/*
 * Chooses which view dimension PageSizeCalculator fits pages to: width, height, or both.
 */
package pdf.view;

public enum FitMode {
    WIDTH, HEIGHT, BOTH
}
