package app.auth

/** Google sign-in is not set up on this build (no client id or Play services). */
class NotConfiguredException(message: String) : AuthException(message)
