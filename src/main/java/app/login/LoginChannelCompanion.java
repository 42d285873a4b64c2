package app.login;

/** The companion of LoginChannel (the Kotlin enum's holder for its static members; it has none). */
public final class LoginChannelCompanion {
}
