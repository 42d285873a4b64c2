/*
 * Holds the login form's mutable input, which defaults to empty fields and PHONE.
 */
package app.login

data class LoginInfo(
    var phone: String = "",
    var email: String = "",
    var code: String = "",
    var loginType: LoginChannel = LoginChannel.PHONE
)
