package pl.velrabex.gomessenger.presentation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.Pokemon;
import pl.velrabex.gomessenger.presentation.view.activity.CreateImageMessageActivity;
import pl.velrabex.gomessenger.presentation.view.activity.FullscreenImageActivity;
import pl.velrabex.gomessenger.presentation.view.activity.GlobalChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.PickLocationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Image messages in a chat: making one, its image full screen, and its place on a map.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageMessageTest {

    @Test
    public void imageMessageGoesThroughSendPokemonAndShowsTheStoredImage() throws Exception {
        App.signedInUser("ash", "red");
        GlobalChatActivity chat = App.globalChat();
        App.tap(chat, R.id.chat_send_message_image);
        CreateImageMessageActivity create = App.next(CreateImageMessageActivity.class);

        App.tap(create, R.id.image_message_pick_image);
        Intent pickImage = shadowOf(App.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pickImage.getAction());
        shadowOf(create).receiveResult(pickImage, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        App.type(create, R.id.image_message_body, "Snorlax!");
        App.tap(create, R.id.image_message_pick_location);
        PickLocationActivity pickLocation = App.next(PickLocationActivity.class);
        App.waitUntil(() -> pickLocation.getSupportFragmentManager().findFragmentById(R.id.map_container) != null);
        touch(pickLocation.getSupportFragmentManager().findFragmentById(R.id.map_container).getView());
        shadowOf(pickLocation).clickMenuItem(R.id.location_save);
        shadowOf(create).receiveResult(pickLocation.getIntent(), shadowOf(pickLocation).getResultCode(),
                shadowOf(pickLocation).getResultIntent());
        App.tap(create, R.id.image_message_send);
        assertTrue(create.isFinishing());
        shadowOf(chat).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());

        // a map comes only from the image host, where the row loads its image in the same step
        App.waitUntil(() -> App.statusIcon(chat, "Snorlax!") == R.drawable.icon_delivered
                && image(App.row(chat, "Snorlax!"), R.id.message_map_image_view) != null);
        assertNotNull(image(App.row(chat, "Snorlax!"), R.id.message_image_view));
        MessageGlobal stored = App.component().commonRepository()
                .messageFetchGlobal(0, 20, (int) (System.currentTimeMillis() / 1000) + 1, 52.23, 21.01).toBlocking().single()
                .stream().filter(message -> "Snorlax!".equals(message.getMessage())).findFirst().get();
        assertEquals(52.23, stored.getPokemon().getLat(), 1e-6); // the place tapped: the map opens on the user
        assertEquals(21.01, stored.getPokemon().getLng(), 1e-6);
    }

    @Test
    public void tappedImageOpensFullScreenFromTheImageHost() throws Exception {
        pokemonFromBrock("Look, Squirtle");
        App.signedInUser("ash", "red");
        GlobalChatActivity chat = App.globalChat();
        App.waitUntil(() -> App.row(chat, "Look, Squirtle") != null);

        App.tap(App.row(chat, "Look, Squirtle").findViewById(R.id.message_image_view));
        FullscreenImageActivity full = App.next(FullscreenImageActivity.class);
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
        pokemon.setImageFull(image().getPath());
        App.component().commonRepository().messageSentGlobal(text, App.hash(), 52.2, 21.0, pokemon)
                .toBlocking().single();
    }

    /**
     * A PNG file, as the image picker could hand over.
     */
    static File image() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 50, Bitmap.Config.ARGB_8888);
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
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
