package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's AuthCredential (the library is not served): the
 * credential a provider hands to FirebaseAuth.signInWithCredential.
 */
public class AuthCredential {
    private final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    public String getProvider() {
        return provider;
    }
}
