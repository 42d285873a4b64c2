package app.kotlin.result;

/**
 * Shared single instance; toString always returns "kotlin.Unit".
 */
public final class UnitObject {
    public static final UnitObject INSTANCE = new UnitObject();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
