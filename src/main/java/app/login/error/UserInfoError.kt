package app.login.error

import app.auth.AuthException

/** The profile could not be read after the token was stored. */
class UserInfoError(message: String?) : AuthException(message)
