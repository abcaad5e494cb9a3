// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthCredential (library not served):
// a verification id with the code the user typed.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @Override
    public String getProvider() { return PhoneAuthProvider.PROVIDER_ID; }

    public String getSmsCode() { return smsCode; }

    String getVerificationId() { return verificationId; }
}
