/*
 * Stand-in for the Facebook SDK's LoginResult (no Facebook artifact is in the build): the access
 * token a login succeeded with.
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    private final AccessToken accessToken;

    LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
