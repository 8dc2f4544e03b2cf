/*
 * Stand-in for the Facebook SDK's CallbackManager (no Facebook artifact is in the build): the app
 * hands it the activity results it gets, and it passes each to what was registered for that request
 * code (see CallbackManagerImpl and LoginManager).
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
