/*
 * Stand-in for Fabric (the library is not served here): with() sets it up for the process (the kits
 * need no setting up here: Answers only logs), and isInitialized tells whether that has happened.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private static boolean initialized;

    private Fabric() {
    }

    public static synchronized void with(Context context, Kit... kits) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
