/*
 * Stand-in for the Facebook SDK's LoginManager (no Facebook artifact is in the build). A login
 * starts the sign-in activity for result with LOGIN_REQUEST_CODE (the host answers it: a test does
 * the host's part), and the result, handed to the CallbackManager, answers the registered callback
 * with the device's Facebook account. That account is a setting: the JVM system properties
 * stub.facebook.userId and stub.facebook.token. When neither is set the callback gets onCancel;
 * otherwise the token becomes the current access token and the callback gets onSuccess. logOut
 * clears the current access token.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final int LOGIN_REQUEST_CODE = 0xface;

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                (requestCode, resultCode, data) -> {
                    String userId = System.getProperty("stub.facebook.userId");
                    String token = System.getProperty("stub.facebook.token");
                    if (userId == null && token == null) {
                        callback.onCancel();
                    } else {
                        AccessToken accessToken = new AccessToken(token, userId);
                        AccessToken.setCurrentAccessToken(accessToken);
                        callback.onSuccess(new LoginResult(accessToken));
                    }
                    return true;
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN)
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
