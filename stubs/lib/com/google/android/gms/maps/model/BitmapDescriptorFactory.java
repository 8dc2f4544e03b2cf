/*
 * Stand-in for the Google Maps BitmapDescriptorFactory (no usable maps library is served here):
 * makes the type-only BitmapDescriptor for a drawable resource.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
