package app.auth

/** A failed sign-in; its message is what the login screen shows. */
open class AuthException(message: String?) : Exception(message)
