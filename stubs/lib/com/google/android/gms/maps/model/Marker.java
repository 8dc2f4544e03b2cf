/*
 * Stand-in for the Google Maps Marker (no usable maps library is served here): a marker a GoogleMap
 * keeps at its position until it is removed.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private boolean removed;

    public Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}
