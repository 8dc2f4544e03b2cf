/*
 * Stand-in for Firebase Auth's AuthResult (the library is not served here): what a sign-in Task
 * completes with, the signed-in user.
 */
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
