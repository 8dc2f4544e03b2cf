/*
 * Stand-in for the Google Maps OnMapReadyCallback (no usable maps library is served here): told
 * when a SupportMapFragment's map is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
