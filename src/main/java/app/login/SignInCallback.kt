package app.login

import app.auth.AuthException

/** Told when a sign-in ends: null on success, else why it failed. */
interface SignInCallback {
    fun onSignInResult(error: AuthException?)

    /** The login callbacks report the end under this name too. */
    fun onFinish(error: AuthException?) = onSignInResult(error)
}
