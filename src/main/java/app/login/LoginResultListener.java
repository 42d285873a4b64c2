package app.login;

import app.auth.AuthException;

public interface LoginResultListener {
    void onResult(AuthException authException);
}
