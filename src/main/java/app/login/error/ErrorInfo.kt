package app.login.error

import app.auth.AuthException

/** A login step the server refused; the message is the server's. */
class ErrorInfo(message: String?) : AuthException(message)
