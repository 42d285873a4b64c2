package app.auth

/** The sign-in provider refused or failed. */
class SignInFailedException(message: String) : AuthException(message)
