package app.tattoo.ai;

/**
 * Integer codes for the print types, TATTOO to TATTOO_ROLL numbered 0 to 3, with one shared
 * instance.
 */
public final class PrintTypes {
    public static final PrintTypes INSTANCE = new PrintTypes();

    public final static int $stable = 0;
    public final static int TATTOO = 0;
    public final static int A4 = 1;
    public final static int WATER_TRANSFER = 2;
    public final static int TATTOO_ROLL = 3;
}
