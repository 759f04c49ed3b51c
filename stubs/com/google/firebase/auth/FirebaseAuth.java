// Stand-in for com.google.firebase.auth.FirebaseAuth (firebase-auth is not served by the Maven
// registry here). Sign-in is an outside service, so this is a plain local stand-in: an e-mail and
// a password sign in (and register) a user whose uid is derived from the e-mail; nothing is sent.
// An e-mail registered here signs in only with its password.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;
    /** The passwords of the accounts registered here, by e-mail. */
    private final java.util.Map<String, String> passwords = new java.util.concurrent.ConcurrentHashMap<>();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        String normalized = email.trim().toLowerCase();
        String registered = passwords.get(normalized);
        if (registered != null && !registered.equals(password)) {
            return Tasks.forException(new IllegalStateException("The password is invalid or the user does not have a password."));
        }
        String uid = UUID.nameUUIDFromBytes(normalized.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        FirebaseUser user = new FirebaseUser(uid, normalized);
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    /** Registers the account (refused when the e-mail is registered already) and signs it in. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email != null && password != null && !password.isEmpty()
                && passwords.putIfAbsent(email.trim().toLowerCase(), password) != null) {
            return Tasks.forException(new IllegalStateException("The email address is already in use by another account."));
        }
        return signInWithEmailAndPassword(email, password);
    }

    /** Nothing is mailed; a non-empty address succeeds. */
    public Task<Void> sendPasswordResetEmail(String email) {
        if (email == null || email.trim().isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Given String is empty or null"));
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
    }
}
