package app.auth

/** A Google sign-in that Firebase accepted: the id token the server checks, and the account's email. */
data class AuthSuccess(val idToken: String?, val email: String?)
