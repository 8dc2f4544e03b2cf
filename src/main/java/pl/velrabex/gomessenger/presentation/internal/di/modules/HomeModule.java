/*
 * Dagger module that exposes one HomeActivity as itself, as HomeView and as the HomeAdapter
 * listener, so view updates and adapter callbacks meet in the same activity.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;
import pl.velrabex.gomessenger.presentation.view.views.HomeView;

@Module
public class HomeModule {

    /**
     * Each provider returns this reference, which only compiles if HomeActivity implements both
     * interfaces.
     */
    private final HomeActivity activity;

    public HomeModule(HomeActivity activity) {
        this.activity = activity;
    }

    @Provides
    HomeActivity provideHomeActivity() {
        return activity;
    }

    @Provides
    HomeView provideHomeView() {
        return activity;
    }

    @Provides
    HomeAdapter.HomeAdapterListener provideHomeAdapterListener() {
        return activity;
    }

}
