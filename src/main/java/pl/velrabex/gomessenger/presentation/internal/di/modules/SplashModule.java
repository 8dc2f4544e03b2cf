/*
 * Dagger module, used by SplashComponent, that exposes one SplashActivity both as itself and as
 * SplashView.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity;
import pl.velrabex.gomessenger.presentation.view.views.SplashView;

@Module
public class SplashModule {
    /**
     * Both providers return this reference, so SplashActivity must implement SplashView.
     */
    private final SplashActivity activity;

    public SplashModule(SplashActivity activity) {
        this.activity = activity;
    }

    @Provides
    SplashActivity provideSplashActivity() {
        return activity;
    }

    @Provides
    SplashView provideSplashView() {
        return activity;
    }

}
