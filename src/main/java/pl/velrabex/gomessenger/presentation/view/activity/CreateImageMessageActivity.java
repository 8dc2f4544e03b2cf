/*
 * Lets the user assemble an image message. Two button handlers start sub-activities for an image
 * and a map place, and onActivityResult stores their answers in imagePath, lat and lng. send
 * checks those fields before packing them, with the body text, into a PokemonModel. The shared
 * fields start as null and 0,0, which send reads as nothing picked.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.io.File;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.model.PokemonModel;
import pl.velrabex.gomessenger.presentation.view.toolkit.UtilsImage;

/**
 * Makes an image message: an image chosen from the device, a text, and the pokemon's place picked
 * on the map. It returns the message to the chat as a PokemonModel in ChatActivity.IMAGE_MESSAGE_EXTRA.
 */
public class CreateImageMessageActivity extends DefaultActivity {
    /**
     * These request codes tell the two kinds of result apart in onActivityResult.
     */
    private static final int PICK_IMAGE_REQUEST_CODE = 1;
    private static final int PICK_LOCATION_REQUEST_CODE = 2;
    /**
     * Passed to UtilsImage.resizeBitmap as both the width and the height argument.
     */
    private static final int IMAGE_SIZE = 1024;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.image_message_preview)
    ImageView previewView;

    @BindView(R.id.image_message_body)
    TextInputLayout bodyView;

    Unbinder binder;

    /**
     * Path of the resized copy. It stays null until an image pick succeeds, and a later pick
     * replaces it.
     */
    String imagePath;
    double lat;
    double lng;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_image_message);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        binder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setUpActionBarTitle(getString(R.string.image_message));
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override protected void onDestroy() {
        binder.unbind();
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity with its exit transition, and the item still goes on
        // to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.image_message_pick_image)
    public void pickImage() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE_REQUEST_CODE);
    }

    @OnClick(R.id.image_message_pick_location)
    public void pickLocation() {
        // Passes the current place, which is 0,0 before any pick, to the picker along with the
        // request code.
        navigator.navigateToPickLocation(this, lat, lng, PICK_LOCATION_REQUEST_CODE);
    }

    @OnClick(R.id.image_message_send)
    public void send() {
        if (imagePath == null) {
            displayError(getString(R.string.image_message_image_required));
        } else if (lat == 0 && lng == 0) {
            displayError(getString(R.string.image_message_location_required));
        } else {
            PokemonModel pokemonModel = new PokemonModel();
            pokemonModel.setBody(bodyView.getEditText().getText().toString());
            // The single resized file serves as both the full image and the thumbnail.
            pokemonModel.setImageFull(imagePath);
            pokemonModel.setImageThumb(imagePath);
            pokemonModel.setLat(lat);
            pokemonModel.setLng(lng);
            setResult(RESULT_OK, new Intent().putExtra(ChatActivity.IMAGE_MESSAGE_EXTRA, pokemonModel));
            finish();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result returns here and keeps whatever image or place was
        // chosen before.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == PICK_IMAGE_REQUEST_CODE && data.getData() != null) {
            // The chosen image is copied first, since a content Uri has no file path to resize. Each
            // pick has its own file, named by its time, which a message keeps until it is sent.
            File copy = new File(getCacheDir(), "image_message_" + System.currentTimeMillis());
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                FileUtils.copyInputStreamToFile(in, copy);
                imagePath = UtilsImage.resizeBitmap(this, copy.getPath(), IMAGE_SIZE, IMAGE_SIZE);
                UtilsImage.loadLocalImage(this, previewView, imagePath, false);
            } catch (Exception e) {
                // Any failure to open, copy, resize or show the image lands here. imagePath is
                // reassigned only when resizeBitmap returns, so an earlier choice may remain.
                displayError(getString(R.string.image_message_image_required));
            }
        } else if (requestCode == PICK_LOCATION_REQUEST_CODE) {
            // Missing extras read as 0, which send then rejects as no place.
            lat = data.getDoubleExtra(PickLocationActivity.EXTRA_LAT, 0);
            lng = data.getDoubleExtra(PickLocationActivity.EXTRA_LNG, 0);
        }
    }
}
