package option;

/** Option's companion: the one instance Option.Companion names; it holds no state. */
public final class OptionCompanion {
    public static final OptionCompanion INSTANCE = new OptionCompanion();

    private OptionCompanion() {
    }
}
