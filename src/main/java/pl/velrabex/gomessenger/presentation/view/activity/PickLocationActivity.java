/*
 * Lets the user pick a point on a map and returns its coordinates to the caller. onCreate reads
 * optional starting coordinates from the intent, then waits 500 ms before adding a
 * SupportMapFragment, whose getMapAsync later calls onMapReady here. onMapReady installs the click
 * listener, may move the camera to the current location, and places a marker at the starting
 * point. Each map click replaces the marker through addMarker. The save menu item returns the
 * marker's position under EXTRA_LAT and EXTRA_LNG and finishes.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import pl.velrabex.gomessenger.presentation.R;

public class PickLocationActivity extends DefaultActivity implements OnMapReadyCallback,
        GoogleMap.OnMapClickListener {

    /**
     * Delay in milliseconds before the map fragment is added to map_container.
     */
    private static final long DELAY = 500;
    /**
     * The same keys are used for the starting coordinates read in onCreate and for the picked
     * coordinates returned with RESULT_OK.
     */
    public static final String EXTRA_LAT = "extra_lat";
    public static final String EXTRA_LNG = "extra_lng";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    GoogleMap mMap;

    /**
     * The only marker on the map; it stays null until a point is set, and while it is null the
     * save item does nothing.
     */
    Marker marker;

    /**
     * Starting coordinates from the intent; a missing extra reads as 0.
     */
    double lat;
    double lng;

    Unbinder unbinder;

    /**
     * Runs the delayed creation of the map fragment; what it still holds is dropped in onDestroy.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_location);
        unbinder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        //action bar layout
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(ActivityCompat.getDrawable(this, R.drawable.toolbar_bg));

        setUpActionBarTitle(getString(R.string.pick_location));

        if (getIntent() != null && getIntent().getExtras() != null) {
            lat = getIntent().getDoubleExtra(EXTRA_LAT, 0);
            lng = getIntent().getDoubleExtra(EXTRA_LNG, 0);

            // Both values must be non-zero, so a point on the equator or the prime meridian, such
            // as lat 0 and lng 21, counts as a new pick rather than an edit and gets no marker in
            // onMapReady.
            if (lat != 0 && lng != 0) {
                setUpActionBarTitle(getString(R.string.edit_location));
            }
        }

        //create the map fragment after a short delay
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.map_container, mapFragment).commitAllowingStateLoss();
                mapFragment.getMapAsync(PickLocationActivity.this);
            }
        }, DELAY);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this);
        } else if (item.getItemId() == R.id.location_save) {
            if (marker != null) {
                Intent resultIntent = new Intent()
                        .putExtra(EXTRA_LAT, marker.getPosition().latitude)
                        .putExtra(EXTRA_LNG, marker.getPosition().longitude);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        }
        // Every item, including the ones handled above, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Removing pending callbacks stops the delayed runnable from adding a fragment after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.pick_location_menu, menu);
        return true;
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.setOnMapClickListener(this);

        // The camera moves only when accessLocation is set and getLocation returns a location;
        // otherwise the map keeps its default camera.
        if (accessLocation) {
            mMap.setMyLocationEnabled(true);
            //move camera to current location
            if (getLocation() != null) {
                CameraPosition userLocation = new CameraPosition.Builder()
                        .target(new LatLng(getLocation().getLatitude(),
                                getLocation().getLongitude())).zoom(17.5f).build();
                mMap.moveCamera(CameraUpdateFactory.newCameraPosition(userLocation));
            }
        }

        // This check runs after the camera step, so the starting marker is placed even when
        // location access is off.
        if (lat != 0 && lng != 0) {
            addMarker(new LatLng(lat, lng));
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        addMarker(latLng);
    }

    /**
     * this method replaces the marker in map
     *
     * @param latLng coordinates
     */
    private void addMarker(LatLng latLng) {
        // Removing the old marker first keeps at most one marker on the map, so save always
        // returns the latest point.
        if (marker != null) {
            marker.remove();
            marker = null;
        }

        MarkerOptions markerOptions = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker));
        this.marker = mMap.addMarker(markerOptions);
    }
}
