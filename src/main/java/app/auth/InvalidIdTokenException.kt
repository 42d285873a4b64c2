package app.auth

/** Google answered without a usable id token. */
class InvalidIdTokenException(message: String) : AuthException(message)
