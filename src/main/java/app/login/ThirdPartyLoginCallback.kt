package app.login

/** Told how a third-party (Google) login ended. */
typealias ThirdPartyLoginCallback = SignInCallback
