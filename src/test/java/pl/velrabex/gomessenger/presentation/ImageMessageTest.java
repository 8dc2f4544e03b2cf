/*
 * Robolectric tests for image messages in the global chat. sendImageMessage drives the whole
 * creation flow across the create and pick-location screens, handing each screen's result back to
 * the screen that started it through the shadow's receiveResult, because Robolectric does not
 * deliver activity results on its own. Pictures are one-colour PNG files written by image(int),
 * and what an ImageView shows is read back from Glide's drawable and matched by the colour of its
 * middle pixel. Other tests seed a message from another user through the repository, then check
 * the full-screen image it opens and the map intent built from the pokemon's place.
 */
package pl.velrabex.gomessenger.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import pl.velrabex.gomessenger.domain.Pokemon;
import pl.velrabex.gomessenger.presentation.view.activity.CreateImageMessageActivity;
import pl.velrabex.gomessenger.presentation.view.activity.FullscreenImageActivity;
import pl.velrabex.gomessenger.presentation.view.activity.GlobalChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.PickLocationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Image messages in a chat: making one, its image full screen, and its place on a map.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageMessageTest {

    @Test
    public void imageMessagesGoThroughSendPokemonEachWithItsOwnPicture() throws Exception {
        App.signedInUser("ash", "red");
        GlobalChatActivity chat = App.globalChat();
        ConnectivityManager connectivity = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the first send fails and shows the error icon; the original
        // network info is kept so it can be restored afterwards.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        sendImageMessage(chat, Color.RED, "Charmander!");
        App.waitUntil(() -> App.statusIcon(chat, "Charmander!") == R.drawable.icon_error);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        Thread.sleep(1000); // a message's hash is made from its second
        sendImageMessage(chat, Color.BLUE, "Snorlax!");

        // a map and a sent message's picture come only from the image host
        App.waitUntil(() -> App.statusIcon(chat, "Snorlax!") == R.drawable.icon_delivered
                && image(App.row(chat, "Snorlax!"), R.id.message_map_image_view) != null
                && shows(image(App.row(chat, "Snorlax!"), R.id.message_image_view), Color.BLUE));
        // The failed message's retry control resends it now that the network is back; it must end
        // up delivered with its own red picture, not Snorlax's blue one.
        App.tap(App.row(chat, "Charmander!").findViewById(R.id.audio_refresh));
        App.waitUntil(() -> App.statusIcon(chat, "Charmander!") == R.drawable.icon_delivered
                && shows(image(App.row(chat, "Charmander!"), R.id.message_image_view), Color.RED));

        // Reads back the first page of 20 global messages at the same coordinates, with a time
        // bound one second past now, and picks out Snorlax's pokemon.
        Pokemon snorlax = App.component().commonRepository()
                .messageFetchGlobal(0, 20, (int) (System.currentTimeMillis() / 1000) + 1, 52.23, 21.01).toBlocking().single()
                .stream().filter(message -> "Snorlax!".equals(message.getMessage())).findFirst().get().getPokemon();
        assertEquals(52.23, snorlax.getLat(), 1e-6); // the place tapped: the map opens on the user
        assertEquals(21.01, snorlax.getLng(), 1e-6);
    }

    /**
     * Makes an image message from the chat's Photo button: a picture of one colour, whose preview
     * shows it, a text, and the place tapped on the map; the chat gets it to send.
     */
    private static void sendImageMessage(GlobalChatActivity chat, int color, String text) throws Exception {
        App.tap(chat, R.id.chat_send_message_image);
        CreateImageMessageActivity create = App.next(CreateImageMessageActivity.class);
        App.tap(create, R.id.image_message_pick_image);
        // The picker is started through the application context, so its intent is taken from the
        // application's shadow.
        Intent pickImage = shadowOf(App.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pickImage.getAction());
        // Hands the screen a file Uri for a picture in the requested colour, as a gallery picker
        // would return it.
        shadowOf(create).receiveResult(pickImage, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(color))));
        // The preview loads asynchronously, so the test waits until its middle pixel shows the
        // colour.
        App.waitUntil(() -> shows(image(create.getWindow().getDecorView(), R.id.image_message_preview), color));
        App.type(create, R.id.image_message_body, text);
        App.tap(create, R.id.image_message_pick_location);
        PickLocationActivity pickLocation = App.next(PickLocationActivity.class);
        // The map fragment is added after the screen starts, so the test waits for it before
        // tapping.
        App.waitUntil(() -> pickLocation.getSupportFragmentManager().findFragmentById(R.id.map_container) != null);
        touch(pickLocation.getSupportFragmentManager().findFragmentById(R.id.map_container).getView());
        shadowOf(pickLocation).clickMenuItem(R.id.location_save);
        // Delivers the location screen's result code and intent back to the create screen by hand.
        shadowOf(create).receiveResult(pickLocation.getIntent(), shadowOf(pickLocation).getResultCode(),
                shadowOf(pickLocation).getResultIntent());
        App.tap(create, R.id.image_message_send);
        // Sending must finish the create screen; its result is then passed to the chat, which
        // sends the message.
        assertTrue(create.isFinishing());
        shadowOf(chat).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
    }

    @Test
    public void mapScreenLeftAtOnceBuildsNoMapAfterwards() {
        App.signedInUser("ash", "red");
        // The activity goes straight through pause, stop and destroy, and the main looper is then
        // idled for a second, so anything the screen posted runs after it is gone. The test passes
        // only if nothing throws.
        Robolectric.buildActivity(PickLocationActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Whether there is a picture and its middle is this colour, as near as JPEG keeps it. */
    private static boolean shows(Bitmap picture, int color) {
        if (picture == null) {
            return false;
        }
        // Samples the middle pixel and accepts a difference under 24 on each channel. For example,
        // against pure blue (0, 0, 255), a pixel of (10, 5, 240) passes.
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        return Math.abs(Color.red(pixel) - Color.red(color)) < 24 && Math.abs(Color.green(pixel) - Color.green(color)) < 24
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 24;
    }

    @Test
    public void tappedImageOpensFullScreenFromTheImageHost() throws Exception {
        // brock's message is sent before ash signs in, so it is already on the server when ash's
        // chat opens.
        pokemonFromBrock("Look, Squirtle");
        App.signedInUser("ash", "red");
        GlobalChatActivity chat = App.globalChat();
        App.waitUntil(() -> App.row(chat, "Look, Squirtle") != null);

        App.tap(App.row(chat, "Look, Squirtle").findViewById(R.id.message_image_view));
        FullscreenImageActivity full = App.next(FullscreenImageActivity.class);
        // The full image loads asynchronously, so the test waits until Glide has set it.
        App.waitUntil(() -> image(full.getWindow().getDecorView(), R.id.full_image) != null);
        App.tap(full, R.id.full_image_close);
        assertTrue(full.isFinishing());
    }

    @Test
    public void tappedMapShowsThePokemonsPlace() throws Exception {
        pokemonFromBrock("Squirtle's spot");
        App.signedInUser("ash", "red");
        GlobalChatActivity chat = App.globalChat();
        App.waitUntil(() -> App.row(chat, "Squirtle's spot") != null);

        App.tap(App.row(chat, "Squirtle's spot").findViewById(R.id.message_map_image_view));
        Intent map = shadowOf(App.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI carries the pokemon's place, not the sender's (52.2, 21.0), with six
        // decimals; startsWith leaves room for anything that follows the query.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:50.060000,19.940000?q=50.060000,19.940000"));
    }

    /**
     * Another user's global message with a pokemon image, placed at 50.06, 19.94.
     */
    private static void pokemonFromBrock(String text) throws Exception {
        App.signedInUser("brock", "red");
        Pokemon pokemon = new Pokemon();
        pokemon.setLat(50.06);
        pokemon.setLng(19.94);
        pokemon.setImageFull(image(Color.GREEN).getPath());
        App.component().commonRepository().messageSentGlobal(text, App.hash(), 52.2, 21.0, pokemon)
                .toBlocking().single();
    }

    /**
     * A PNG file of one colour, as the image picker could hand over.
     */
    static File image(int color) throws Exception {
        // A 40 × 50 ARGB bitmap filled with the colour is written to a new temporary file; PNG is
        // lossless, so the quality argument of 100 does not change it.
        Bitmap bitmap = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("pokemon", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The image shown in a view below this one (null while none), from Glide.
     */
    static Bitmap image(View parent, int imageViewId) {
        // When Glide cross-fades, the view holds a TransitionDrawable whose layer 1 is the new
        // image. Anything other than a Glide bitmap, such as a placeholder, gives null, which
        // makes shows() false.
        Drawable drawable = ((ImageView) parent.findViewById(imageViewId)).getDrawable();
        if (drawable instanceof TransitionDrawable) {
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        return drawable instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) drawable).getBitmap() : null;
    }

    /**
     * A finger's tap in the middle of the view.
     */
    private static void touch(View view) {
        // A down event and an up event 50 ms apart at the same middle point make a tap.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
