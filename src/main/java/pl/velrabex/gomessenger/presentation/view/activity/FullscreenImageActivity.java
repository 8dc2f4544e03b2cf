/*
 * Full-screen viewer that shows one image passed in its launch intent. getCallingIntent packs the
 * image path, the user's region and whether it is a web image; onCreate reads them back and loads
 * the image either remotely with the region or from local storage. Closing plays the reverse
 * activity transition.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.toolkit.UtilsImage;

import timber.log.Timber;

public class FullscreenImageActivity extends AppCompatActivity {
    private static final String EXTRA_USER_REGION = "extra_region";
    private static final String EXTRA_WEB_IMAGE = "extra_web_url";
    @BindView(R.id.full_image) ImageView imageView;
    @BindView(R.id.image_container) FrameLayout containerView;
    Unbinder unbinder;
    private static final String EXTRA_IMAGE_URL = "extra_image_url";

    /**
     * Callers should build the intent here so the extras use the keys onCreate reads.
     */
    public static Intent getCallingIntent(Context context, String imageUrl, String userRegion, boolean webImage) {
        return new Intent(context, FullscreenImageActivity.class)
                .putExtra(EXTRA_IMAGE_URL, imageUrl).putExtra(EXTRA_USER_REGION, userRegion)
                .putExtra(EXTRA_WEB_IMAGE, webImage);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);
        unbinder = ButterKnife.bind(this);
        // Without an image extra the layout is shown with no image loaded.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(EXTRA_IMAGE_URL)) {
            String path = getIntent().getExtras().getString(EXTRA_IMAGE_URL);
            String region = getIntent().getExtras().getString(EXTRA_USER_REGION);
            // Defaults to a web image when the flag is absent; intents from getCallingIntent
            // always carry it.
            boolean webImage = getIntent().getExtras().getBoolean(EXTRA_WEB_IMAGE, true);
            if (region == null) {
                // A null region is replaced with "default" before it reaches the web loader.
                region = "default";
            }
            Timber.i("Full image path: %s \n user region: %s", path, region);
            if (webImage) {
                UtilsImage.loadCenterImage(this, imageView, path, region);
            } else {
                // Local images are loaded by path alone; the region is not used.
                UtilsImage.loadLocalCenterImage(this, imageView, path);
            }
        }
    }

    @Override protected void onDestroy() {
        // Clears the bound fields and the close listener before the activity goes away.
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.full_image_close) public void closeAction() {
        // Plays the reverse activity transition where supported, otherwise just finishes.
        ActivityCompat.finishAfterTransition(this);
    }
}
