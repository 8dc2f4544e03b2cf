/*
 * Stand-in for Crashlytics Answers (the library is not served here): there is no analytics server,
 * so logCustom logs the event, its name and attributes, through android.util.Log with the tag
 * "Answers" (under Robolectric, ShadowLog reads it back). It is a Fabric Kit, for Fabric.with.
 */
package com.crashlytics.android.answers;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    public static final String TAG = "Answers";

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i(TAG, event.toString());
    }
}
