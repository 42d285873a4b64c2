package app.auth

/** The server refused the Google id token, or Google sign-in is not offered. */
class GoogleLoginException(message: String) : AuthException(message)
