/*
 * Dagger module that exposes one LogInActivity both as itself and as its LogInView role.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.views.LogInView;

@Module
public class LogInModule {

    private final LogInActivity activity;

    public LogInModule() {
        activity = null;
    }

    /**
     * The activity passed here is what both providers return, so LogInActivity must implement
     * LogInView.
     */
    public LogInModule(LogInActivity activity) {
        this.activity = activity;
    }

    @Provides
    LogInActivity provideLogInActivity() {
        return activity;
    }

    @Provides
    LogInView provideLogInView() {
        return activity;
    }

}
