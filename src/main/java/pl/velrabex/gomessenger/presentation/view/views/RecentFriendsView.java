/*
 * Same method set as AddFriendsView except that the User list arrives through loadCompleted; the
 * two interfaces extend LoadDataView separately and share no common parent.
 */
package pl.velrabex.gomessenger.presentation.view.views;

import java.util.List;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;

public interface RecentFriendsView extends LoadDataView {

    void changeLoadingViewVisibility(boolean newVisibility);

    void friendRequestSended(FriendsData currentFriendsData, User friend);

    void loadCompleted(List<User> friends);
}
