// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (library not served): accounts
// live in memory for the run; e-mail accounts are created and signed in, phone numbers sign in
// after PhoneAuthProvider's code check. Returns real gms Task objects.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> usersByPhone = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() { return currentUser; }

    public synchronized String getUid() { return currentUser == null ? null : currentUser.getUid(); }

    public synchronized void signOut() { currentUser = null; }

    /**
     * Accounts exist only in memory here, and every task is already complete when it is returned.
     * The real service rejects passwords shorter than six characters, which this stub accepts.
     * There, an empty e-mail or password throws IllegalArgumentException instead of failing the
     * task.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        String key = email == null ? "" : email.trim().toLowerCase();
        if (key.isEmpty() || password == null || password.isEmpty())
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address or password is empty."));
        if (usersByEmail.containsKey(key))
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        FirebaseUser user = new FirebaseUser(newUid(), email.trim(), null);
        usersByEmail.put(key, user);
        passwords.put(key, password);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = email == null ? "" : email.trim().toLowerCase();
        FirebaseUser user = usersByEmail.get(key);
        if (user == null)
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        if (!passwords.get(key).equals(password))
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid."));
        return signedIn(user);
    }

    /**
     * Only phone credentials sign in here; the library also takes e-mail and other provider
     * credentials.
     */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (!(credential instanceof PhoneAuthCredential))
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The credential is not supported."));
        String phone = PhoneAuthProvider.getInstance().checkCode((PhoneAuthCredential) credential);
        if (phone == null)
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The verification code is invalid."));
        FirebaseUser user = usersByPhone.get(phone);
        if (user == null) {
            user = new FirebaseUser(newUid(), null, phone);
            usersByPhone.put(phone, user);
        }
        return signedIn(user);
    }

    private Task<AuthResult> signedIn(final FirebaseUser user) {
        currentUser = user;
        return Tasks.<AuthResult>forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() { return user; }
        });
    }

    private static String newUid() { return UUID.randomUUID().toString().replace("-", "").substring(0, 28); }
}
