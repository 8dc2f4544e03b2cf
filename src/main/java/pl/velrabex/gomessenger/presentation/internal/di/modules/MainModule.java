/*
 * Hands the activity given to the constructor to injections under two types.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.MainActivity;
import pl.velrabex.gomessenger.presentation.view.views.MainView;

/**
 * MainActivity doubles as MainView.
 */
@Module
public class MainModule {
    private final MainActivity activity;

    /**
     * Not null-checked; a null activity makes both provides methods return null, and
     * MainModule_ProvideMainViewFactory rejects that.
     */
    public MainModule(MainActivity activity) {
        this.activity = activity;
    }

    @Provides
    MainActivity provideMainActivity() {
        return activity;
    }

    @Provides
    MainView provideMainView() {
        return activity;
    }
}
