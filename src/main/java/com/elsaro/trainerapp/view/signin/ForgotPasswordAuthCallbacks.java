/*
 * Turns the phone verification callbacks into step numbers on the forgot-password screen it was
 * built with. It also gives that screen the verification id, the resend token and the
 * auto-retrieved credential that its later calls need.
 */
package com.elsaro.trainerapp.view.signin;

import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Phone verification outcomes of the forgot-password screen, shown through its steps: 2 code sent,
 * 3 wrong code, 4 verified, 8 no connection, 9 too many requests, 5 any other failure.
 */
public class ForgotPasswordAuthCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {

    /**
     * The screen that owns these callbacks. Every outcome is routed to it, and onCodeSent writes
     * its verificationId and resendToken fields directly.
     */
    public final ForgotPasswordActivity activity;

    public ForgotPasswordAuthCallbacks(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        // The code was verified without typing it; sign in with it at once.
        activity.showStep(4);
        // Step 4 is shown before sign-in starts, so it is on screen while signInWithCredential
        // works.
        activity.signInWithCredential(credential);
    }

    @Override
    public void onVerificationFailed(FirebaseException e) {
        // Any exception that is not one of the three types checked here ends at step 5.
        if (e instanceof FirebaseAuthInvalidCredentialsException) {
            activity.showStep(3);
        } else if (e instanceof FirebaseTooManyRequestsException) {
            activity.showStep(9);
        } else if (e instanceof FirebaseNetworkException) {
            activity.showStep(8);
        } else {
            activity.showStep(5);
        }
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        // Kept for checking the typed code and for resending.
        activity.verificationId = verificationId;
        // Both values are overwritten on every send, so a resend replaces the earlier id and
        // token. showStep(2) runs after both are set.
        activity.resendToken = token;
        activity.showStep(2);
    }
}
