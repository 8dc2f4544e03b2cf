/*
 * Dagger module that exposes one RegisterActivity both as itself and as its RegisterView role.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity;
import pl.velrabex.gomessenger.presentation.view.views.RegisterView;

@Module
public class RegisterModule {
    /**
     * Both providers return this reference, so RegisterActivity must implement RegisterView.
     */
    private final RegisterActivity activity;

    public RegisterModule(RegisterActivity activity) {
        this.activity = activity;
    }

    @Provides
    RegisterActivity provideRegisterActivity() {
        return activity;
    }

    @Provides
    RegisterView provideRegisterView() {
        return activity;
    }
}
