/*
 * Stand-in for Play services' ConnectionResult (the library can't be had here): the availability
 * codes GooglePlayServicesUtil answers with. The stand-in GoogleApiClient never fails to connect,
 * so no instance is ever handed to a connection-failed listener.
 */
package com.google.android.gms.common;

public final class ConnectionResult {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;

    private ConnectionResult() {
    }
}
