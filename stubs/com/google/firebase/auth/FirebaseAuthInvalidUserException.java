// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthInvalidUserException (library not served).
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String code, String message) { super(code, message); }
}
