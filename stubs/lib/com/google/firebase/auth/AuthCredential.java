/*
 * Stand-in for Firebase Auth's AuthCredential (the library is not served here): a provider's token
 * for FirebaseAuth.signInWithCredential, made by GoogleAuthProvider or FacebookAuthProvider.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
