// Stand-in for Firebase Auth's com.google.firebase.auth.AuthCredential (library not served).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}
