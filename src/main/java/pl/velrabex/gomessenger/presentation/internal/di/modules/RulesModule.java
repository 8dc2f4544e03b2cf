/*
 * Dagger module that exposes one RulesActivity both as itself and as its RulesView role.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.RulesActivity;
import pl.velrabex.gomessenger.presentation.view.views.RulesView;

@Module
public class RulesModule {
    /**
     * Both providers return this reference, so RulesActivity must implement RulesView.
     */
    private final RulesActivity activity;

    public RulesModule(RulesActivity activity) {
        this.activity = activity;
    }

    @Provides
    RulesActivity provideRulesActivity() {
        return activity;
    }

    @Provides
    RulesView provideRulesView() {
        return activity;
    }
}
