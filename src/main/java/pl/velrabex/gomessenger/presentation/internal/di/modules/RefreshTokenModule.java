/*
 * Dagger module that exposes one UpdateTokenIntentService both as itself and as RefreshTokenView.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.services.UpdateTokenIntentService;
import pl.velrabex.gomessenger.presentation.view.views.RefreshTokenView;

@Module
public class RefreshTokenModule {

    /**
     * Both providers return this reference, so the service must implement RefreshTokenView.
     */
    private final UpdateTokenIntentService service;

    public RefreshTokenModule(UpdateTokenIntentService service) {
        this.service = service;
    }

    @Provides
    UpdateTokenIntentService provideService() {
        return service;
    }

    @Provides
    RefreshTokenView provideRefreshTokenView() {
        return service;
    }

}
