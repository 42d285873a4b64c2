/*
 * Mutable record of a converted file's name, page count and byte size.
 */
package app.pdf;

public final class ConversionRecord {
    public String name;
    public int pageCount;
    public long sizeBytes;
}
