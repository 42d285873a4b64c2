package app.units;

/** Size of one length unit in pixels, for the formula being laid out. */
public interface UnitConverter {
    float pixelsPerUnit(MeasureContext context);
}
