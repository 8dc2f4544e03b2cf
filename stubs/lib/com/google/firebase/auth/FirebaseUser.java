/*
 * Stand-in for Firebase Auth's FirebaseUser (the library is not served here): the user that
 * FirebaseAuth keeps. Its uid is derived from the provider and the identity it signed in with (the
 * e-mail or the credential's token), so the same identity always gets the same uid.
 */
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {

    private final String providerId;
    private final String uid;
    private final String email;

    FirebaseUser(String providerId, String identity, String email) {
        this.providerId = providerId;
        this.uid = UUID.nameUUIDFromBytes((providerId + ":" + identity).getBytes(StandardCharsets.UTF_8)).toString();
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getProviderId() {
        return providerId;
    }
}
