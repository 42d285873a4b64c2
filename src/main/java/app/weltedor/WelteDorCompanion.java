package app.weltedor;

/** The guide PDF page's companion: it holds no state of its own. */
public final class WelteDorCompanion {
}
