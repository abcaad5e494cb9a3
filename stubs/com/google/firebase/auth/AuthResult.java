// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult (library not served).
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
