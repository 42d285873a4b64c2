package option;

/**
 * Option interface holding a shared companion and the NONE value.
 */
public interface Option {
    OptionCompanion Companion = OptionCompanion.INSTANCE;
    Option NONE = new NoneOption();
}
