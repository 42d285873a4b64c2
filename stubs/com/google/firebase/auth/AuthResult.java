package com.google.firebase.auth;

/** Stand-in for Firebase Authentication's AuthResult; the app never reads its members. */
public class AuthResult {
}
