package app.options;

/**
 * The parser builder's inline-parser option: a factory of the inline callbacks; PrintDatabaseHelper
 * falls back to its own (OcrManager 16) when none is set.
 */
public interface BuilderOptions extends app.callback4.CallbackFactory {
}
