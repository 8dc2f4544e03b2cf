/*
 * Edits the signed-in user's profile. updateProfileData shows a loading indicator and sends the
 * form values through EditUserUseCase. On success it stores a true logged-in flag before the view
 * is told the update finished; any failure goes to handleError, so the indicator is hidden on both
 * outcomes. getUser reads the stored current user, and userSessionExpired signs out of Facebook
 * and Firebase and stores false under the same flag.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import android.location.Location;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.interactor.EditUserUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity;
import pl.velrabex.gomessenger.presentation.view.enums.CountryRegion;
import pl.velrabex.gomessenger.presentation.view.views.EditProfileView;

public class EditProfilePresenter extends Presenter<EditProfileView> {

    EditUserUseCase editUserUseCase;

    PreferencesMeUseCase preferencesMeUseCase;

    PreferencesSaveUseCase preferencesSaveUseCase;

    boolean updateUserLogIn;

    @Inject
    public EditProfilePresenter(EditProfileView view, EditUserUseCase editUserUseCase,
                                PreferencesMeUseCase preferencesMeUseCase, PreferencesSaveUseCase preferencesSaveUseCase) {
        super(view);
        this.editUserUseCase = editUserUseCase;
        this.preferencesMeUseCase = preferencesMeUseCase;
        this.preferencesSaveUseCase = preferencesSaveUseCase;
    }

    /**
     * The text arguments go through toString and the enums through name(), so nickname, email,
     * pokemongoUsername, team and region must all be non-null. location is handed unchanged to
     * getLatitude and getLongitude.
     */
    public void updateProfileData(CharSequence nickname, CharSequence email, CharSequence pokemongoUsername,
                                  RegisterActivity.Team team, CountryRegion region, boolean updateUserLogIn, Location location) {
        this.updateUserLogIn = updateUserLogIn;
        presentedView().changeLoadingViewVisibility(true);
        registerSubscription(editUserUseCase
                .username(nickname.toString())
                .eMail(email.toString())
                .pokemonUsername(pokemongoUsername.toString())
                .pokemonTeam(team.name())
                .region(region.name())
                .lat(getLatitude(location))
                .lng(getLongitude(location))
                .execute()
                .doOnNext(user -> preferencesSaveUseCase
                        .keyValue("is_user_logged_in", true)
                        .execute())
                .subscribe(this::handleUpdateUserOnNext, this::handleError));
    }

    public void handleError(Throwable throwable) {
        presentedView().changeLoadingViewVisibility(false);
        showError(throwable);
    }

    /**
     * The emitted user is not passed on; the view only learns that the update succeeded.
     */
    public void handleUpdateUserOnNext(User user) {
        presentedView().changeLoadingViewVisibility(false);
        presentedView().profileDataUpdated(true);
    }

    public User getUser() {
        return preferencesMeUseCase.execute();
    }

    /**
     * Clears both sign-in providers, then stores false under the key that a successful update sets
     * to true.
     */
    @Override
    public void userSessionExpired() {
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        preferencesSaveUseCase.keyValue("is_user_logged_in", false).execute();
    }

}
