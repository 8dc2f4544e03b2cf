/*
 * Stand-in for Firebase Auth's GoogleAuthProvider (the library is not served here): makes a
 * credential from a Google ID token, or from the access token when no ID token is given.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken != null ? idToken : accessToken);
    }
}
