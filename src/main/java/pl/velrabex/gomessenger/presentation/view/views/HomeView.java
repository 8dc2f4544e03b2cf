/*
 * Extends LoadDataView with a loading-visibility toggle and a method that receives a whole
 * FriendsData object.
 */
package pl.velrabex.gomessenger.presentation.view.views;

import pl.velrabex.gomessenger.domain.FriendsData;

public interface HomeView extends LoadDataView {

    void changeLoadingViewVisibility(boolean newVisibility);

    void dataLoaded(FriendsData friendsData);
}
