/*
 * Builds an Intent for each screen and starts it from the caller's Context or Activity, keeping no
 * state of its own. Some methods start a plain activity, some start one for a result under the
 * shared code or a code from the caller, and some add extras such as a user id or coordinates.
 * navigateToPlayStore tries the store-app link and falls back to the web page, and
 * navigateToFullSizeImageActivity adds a shared-element transition.
 */
package pl.velrabex.gomessenger.presentation.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.view.activity.AddFriendsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.CreateImageMessageActivity;
import pl.velrabex.gomessenger.presentation.view.activity.EditUserProfileActivity;
import pl.velrabex.gomessenger.presentation.view.activity.FullscreenImageActivity;
import pl.velrabex.gomessenger.presentation.view.activity.GlobalChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.activity.PickLocationActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RecentFriendsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RulesActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SingleChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TeamChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TutorialActivity;

/**
 * Starts every screen of the app. The tutorial, Home and the log-in screen start a new task, so the
 * screens before them are closed; the screens Home opens are started for result with HOME_REQUEST_CODE,
 * which HomeActivity.onActivityResult waits for.
 */
public class Navigator {

    /**
     * Passed to startActivityForResult by six methods below, from settings through single chat.
     */
    public static final int HOME_REQUEST_CODE = 1;

    /**
     * CLEAR_TASK only takes effect together with NEW_TASK, which is why both flags are set.
     */
    private static final int NEW_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    public void navigateToLoginView(Context context) {
        // Works from any Context, not only an Activity, because NEW_TASK is what lets a
        // non-Activity context start an activity.
        context.startActivity(new Intent(context, LogInActivity.class).addFlags(NEW_TASK));
    }

    /**
     * Closes every screen and lets the splash screen finish the app, first opening the store page
     * when navigateToPlayStore is true.
     */
    public void navigateToSplashAndCloseApp(Context context, boolean navigateToPlayStore) {
        // The extras use literal keys, so whatever reads them must use the same strings.
        context.startActivity(new Intent(context, SplashActivity.class).addFlags(NEW_TASK)
                .putExtra("exit_app", true)
                .putExtra("navigate_to_play_store", navigateToPlayStore));
    }

    public void navigateToPlayStore(Activity activity) {
        String appId = activity.getPackageName();
        try {
            // The market scheme needs a store app; when none can handle it, startActivity throws
            // ActivityNotFoundException and the web address is used instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appId)));
        } catch (ActivityNotFoundException e) {
            // The same id is opened over https, so a browser can show the listing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + appId)));
        }
    }

    public void navigateToTutorial(Activity activity) {
        activity.startActivity(new Intent(activity, TutorialActivity.class).addFlags(NEW_TASK));
    }

    public void navigateToHome(Activity activity) {
        activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(NEW_TASK));
    }

    public void navigateToRegister(Activity activity) {
        // A plain start: the current screen stays beneath, and Back returns to it.
        activity.startActivity(new Intent(activity, RegisterActivity.class));
    }

    public void navigateToRules(Activity activity) {
        activity.startActivity(new Intent(activity, RulesActivity.class));
    }

    public void navigateToProfileEdit(Activity activity) {
        // Starts without the UPDATE_LOGIN_USER_EXTRA flag, unlike navigateToProfileCompletion.
        activity.startActivity(new Intent(activity, EditUserProfileActivity.class));
    }

    /**
     * The profile screen with an editable login, which goes on to Home once saved.
     */
    public void navigateToProfileCompletion(Activity activity) {
        activity.startActivity(new Intent(activity, EditUserProfileActivity.class)
                .putExtra(EditUserProfileActivity.UPDATE_LOGIN_USER_EXTRA, true));
    }

    public void navigateToSettings(Activity activity) {
        // Every screen Home opens uses request code 1, so the caller cannot tell from the code
        // which of them returned.
        activity.startActivityForResult(new Intent(activity, SettingsActivity.class), HOME_REQUEST_CODE);
    }

    public void navigateToSearchFriends(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddFriendsActivity.class), HOME_REQUEST_CODE);
    }

    public void navigateToTeamChat(Activity activity) {
        activity.startActivityForResult(new Intent(activity, TeamChatActivity.class), HOME_REQUEST_CODE);
    }

    public void navigateToGlobalChat(Activity activity) {
        activity.startActivityForResult(new Intent(activity, GlobalChatActivity.class), HOME_REQUEST_CODE);
    }

    public void navigateToNearbyTrainersList(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RecentFriendsActivity.class), HOME_REQUEST_CODE);
    }

    public void navigateToSingleChat(Activity activity, User user) {
        // user must not be null because its getters are called here; only the id and username
        // travel in the Intent, not the User object.
        activity.startActivityForResult(new Intent(activity, SingleChatActivity.class)
                .putExtra(SingleChatActivity.EXTRA_USER_ID, user.getId())
                .putExtra(SingleChatActivity.EXTRA_USER_NAME, user.getUsername()), HOME_REQUEST_CODE);
    }

    public void navigateToCreateImageMessageActivity(Activity activity, int requestCode) {
        // The request code comes from the caller, unlike the fixed code of the Home screens, so
        // the caller can pick out this result.
        activity.startActivityForResult(new Intent(activity, CreateImageMessageActivity.class), requestCode);
    }

    /**
     * Opens the map on the given place, or on none when both are 0.
     */
    public void navigateToPickLocation(Activity activity, double lat, double lng, int requestCode) {
        // The coordinates travel as doubles under PickLocationActivity's keys, and requestCode is
        // chosen by the caller.
        activity.startActivityForResult(new Intent(activity, PickLocationActivity.class)
                .putExtra(PickLocationActivity.EXTRA_LAT, lat)
                .putExtra(PickLocationActivity.EXTRA_LNG, lng), requestCode);
    }

    /**
     * A sent message's image is loaded from the image host of the given region; one that is not
     * sent yet is still a local file.
     */
    @SafeVarargs
    public final void navigateToFullSizeImageActivity(Activity activity, Message message, String region,
                                                      boolean webImage, Pair<View, String>... sharedElements) {
        // message and its Pokemon must not be null, because getImageFull is called on them
        // directly.
        Intent intent = FullscreenImageActivity.getCallingIntent(activity, message.getPokemon().getImageFull(),
                region, webImage);
        // Each Pair ties a view on this screen to a transition name, and the target must give its
        // matching view that name for the shared-element animation.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElements);
        // ActivityCompat is used so the options bundle is applied where the platform supports it
        // and dropped where it does not.
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }
}
