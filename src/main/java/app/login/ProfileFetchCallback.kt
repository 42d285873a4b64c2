package app.login

/** Told when the profile fetch after a token login ends (see TokenLoginHelper). */
typealias ProfileFetchCallback = LoginResultListener
