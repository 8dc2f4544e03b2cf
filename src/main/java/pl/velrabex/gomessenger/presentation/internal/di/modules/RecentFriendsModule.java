/*
 * Dagger module that exposes one RecentFriendsActivity as itself, as RecentFriendsView and as the
 * RecentFriendsAdapter listener. Presenter-facing view calls and adapter callbacks both reach that
 * activity.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.RecentFriendsActivity;
import pl.velrabex.gomessenger.presentation.view.adapter.RecentFriendsAdapter;
import pl.velrabex.gomessenger.presentation.view.views.RecentFriendsView;

@Module
public class RecentFriendsModule {

    /**
     * Each provider returns this reference, which only compiles if the activity implements both
     * interfaces; the builder must be given a module instance.
     */
    private final RecentFriendsActivity activity;

    public RecentFriendsModule(RecentFriendsActivity activity) {
        this.activity = activity;
    }

    @Provides
    RecentFriendsActivity provideRecentFriendsActivity() {
        return activity;
    }

    @Provides
    RecentFriendsView provideRecentFriendsView() {
        return activity;
    }

    @Provides
    RecentFriendsAdapter.RecentFriendsAdapterListener provideRecentFriendsAdapterListener() {
        return activity;
    }

}
