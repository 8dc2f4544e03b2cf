/*
 * Dagger module that exposes one PushActionsHandlerIntentService both as itself and as
 * PushActionsView, so the view role is played by the service.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.services.PushActionsHandlerIntentService;
import pl.velrabex.gomessenger.presentation.view.views.PushActionsView;

@Module
public class PushActionsModule {

    /**
     * Both providers return this reference, so the service must implement PushActionsView.
     */
    private final PushActionsHandlerIntentService service;

    public PushActionsModule(PushActionsHandlerIntentService service) {
        this.service = service;
    }

    @Provides
    PushActionsHandlerIntentService provideService() {
        return service;
    }

    @Provides
    PushActionsView providePushActionsView() {
        return service;
    }

}
