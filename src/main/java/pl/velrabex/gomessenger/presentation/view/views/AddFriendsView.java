/*
 * Interface extending LoadDataView, so implementers also supply error display, a Context and the
 * unauthorized-user hook alongside these three methods.
 */
package pl.velrabex.gomessenger.presentation.view.views;

import java.util.List;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;

public interface AddFriendsView extends LoadDataView {

    void changeLoadingViewVisibility(boolean newVisibility);

    void friendRequestSended(FriendsData currentFriendsData, User friend);

    void searchCompleted(List<User> friends);
}
