package app.auth

/** The user closed the sign-in without choosing an account; the screen stays silent. */
class AuthCancelledException() : AuthException("Sign in cancelled")
