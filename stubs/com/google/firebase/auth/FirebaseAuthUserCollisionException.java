// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuthUserCollisionException (library not served).
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String code, String message) { super(code, message); }
}
