/*
 * Extends LoadDataView with three separate log-in success methods, a loading toggle, a
 * profile-update hook, and a getter the implementer must answer with an Android Location.
 */
package pl.velrabex.gomessenger.presentation.view.views;

import android.location.Location;

import pl.velrabex.gomessenger.domain.User;

public interface LogInView extends LoadDataView {

    void regularLogInSuccess();

    void googleLogInSuccess(User user, boolean isNewUser);

    void facebookLogInSuccess(User user);

    void changeLoadingViewVisibility(boolean newVisibility);

    Location getLocation();

    void logInUpdateProfileRequired();
}
