// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseUser (library not served): a signed-in account.
package com.google.firebase.auth;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String phoneNumber;

    FirebaseUser(String uid, String email, String phoneNumber) {
        this.uid = uid;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() { return uid; }
    public String getEmail() { return email; }
    public String getPhoneNumber() { return phoneNumber; }
}
