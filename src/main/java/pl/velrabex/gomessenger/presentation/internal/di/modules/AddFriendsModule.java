/*
 * Dagger module that hands out one AddFriendsActivity under three types: the activity itself, its
 * AddFriendsView role and the search adapter's listener. Anything that depends on any of these
 * types talks to the same activity.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.AddFriendsActivity;
import pl.velrabex.gomessenger.presentation.view.adapter.SearchFriendsAdapter;
import pl.velrabex.gomessenger.presentation.view.views.AddFriendsView;

@Module
public class AddFriendsModule {

    /**
     * Every provider returns this reference, so the activity must implement both interfaces for
     * the module to compile; since the constructor takes it, the component builder must be given a
     * module instance.
     */
    private final AddFriendsActivity activity;

    public AddFriendsModule(AddFriendsActivity activity) {
        this.activity = activity;
    }

    @Provides
    AddFriendsActivity provideAddFriendsActivity() {
        return activity;
    }

    @Provides
    AddFriendsView provideAddFriendsView() {
        return activity;
    }

    @Provides
    SearchFriendsAdapter.SearchFriendsAdapterListener provideSearchFriendsAdapterListener() {
        return activity;
    }

}
