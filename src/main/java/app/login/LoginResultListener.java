package app.login;

import app.auth.AuthException;

public interface LoginResultListener {
    void onResult(AuthException authException);

    /** The profile fetch reports its end under this name; null means success. */
    default void onFinish(AuthException authException) {
        onResult(authException);
    }
}
