/*
 * Stand-in for the Google Maps GoogleMap (no usable maps library is served here). It draws nothing:
 * it keeps the camera position (from (0, 0) at zoom 2 until moved), the markers added and not
 * removed (getMarkers, which the real map lacks, reads them back) and the my-location switch. A tap
 * on the fragment's view at (x, y) becomes a LatLng by the Web Mercator projection: the camera target
 * sits at the view's centre and the world is 256 dp wide at zoom 0, doubling with each zoom level.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(2).build();
    private OnMapClickListener onMapClickListener;
    private boolean myLocationEnabled;

    GoogleMap() {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.cameraPosition;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition());
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMarkers() {
        for (Iterator<Marker> it = markers.iterator(); it.hasNext(); ) {
            if (it.next().isRemoved()) {
                it.remove();
            }
        }
        return new ArrayList<>(markers);
    }

    void click(float x, float y, int width, int height, float density) {
        if (onMapClickListener == null) {
            return;
        }
        double worldSize = 256 * density * Math.pow(2, cameraPosition.zoom);
        LatLng target = cameraPosition.target;
        double sinLat = Math.sin(Math.toRadians(target.latitude));
        double centerX = (target.longitude + 180) / 360 * worldSize;
        double centerY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * worldSize;
        double worldX = centerX + x - width / 2.0;
        double worldY = centerY + y - height / 2.0;
        double longitude = worldX / worldSize * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / worldSize))));
        onMapClickListener.onMapClick(new LatLng(latitude, longitude));
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);
    }
}
