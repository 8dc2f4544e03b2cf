/*
 * Stand-in for the Google Maps BitmapDescriptor (no usable maps library is served here): type-only,
 * a marker icon that the map, which draws nothing, never reads.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
