/*
 * Dagger module, used by SettingsComponent, that exposes one SettingsActivity as itself, as
 * SettingsView and as the SettingsAdapter listener, so adapter callbacks and view calls share the
 * activity.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity;
import pl.velrabex.gomessenger.presentation.view.adapter.SettingsAdapter;
import pl.velrabex.gomessenger.presentation.view.views.SettingsView;

@Module
public class SettingsModule {
    /**
     * Each provider returns this reference, which only compiles if the activity implements both
     * interfaces; the component builder must receive an instance.
     */
    private final SettingsActivity activity;

    public SettingsModule(SettingsActivity activity) {
        this.activity = activity;
    }


    @Provides
    SettingsActivity provideSettingsActivity() {
        return activity;
    }

    @Provides
    SettingsView provideSettingsView() {
        return activity;
    }

    @Provides
    SettingsAdapter.SettingsAdapterListener provideSettingsAdapterListener() {
        return activity;
    }


}
