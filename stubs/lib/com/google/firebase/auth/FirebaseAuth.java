/*
 * Stand-in for Firebase Auth (the library is not served here). There is no server: it keeps the
 * signed-in user for the process. Signing in or creating a user, with an e-mail and password or
 * with a credential, completes its Task with the user made from what was given (a task fails when
 * the e-mail, password or token is empty); signOut clears the user. Auth-state listeners are told
 * when they are added and on each sign-in and sign-out.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return signInWithEmail(email, password);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        return signInWithEmail(email, password);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (isEmpty(credential.token)) {
            return Tasks.forException(new IllegalArgumentException("The " + credential.provider + " credential has no token"));
        }
        return signIn(new FirebaseUser(credential.provider, credential.token, null));
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    private Task<AuthResult> signInWithEmail(String email, String password) {
        if (isEmpty(email) || isEmpty(password)) {
            return Tasks.forException(new IllegalArgumentException("An e-mail and a password are needed"));
        }
        return signIn(new FirebaseUser("password", email, email));
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(new AuthResult(user));
    }

    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            listener.onAuthStateChanged(this);
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public interface AuthStateListener {

        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }
}
