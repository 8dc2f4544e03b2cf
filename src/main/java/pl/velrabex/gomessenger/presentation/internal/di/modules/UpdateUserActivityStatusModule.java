/*
 * Dagger module, used by UpdateUserActivityStatusComponent, that exposes one
 * UpdateUserActivityStatusService both as itself and as UpdateUserActivityStatusView, so the
 * service fills the view role.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.services.UpdateUserActivityStatusService;
import pl.velrabex.gomessenger.presentation.view.views.UpdateUserActivityStatusView;

@Module
public class UpdateUserActivityStatusModule {

    /**
     * Both providers return this reference, so the service must implement the view interface; the
     * component builder needs this module instance.
     */
    private final UpdateUserActivityStatusService service;

    public UpdateUserActivityStatusModule(UpdateUserActivityStatusService service) {
        this.service = service;
    }

    @Provides
    UpdateUserActivityStatusService provideUpdateUserActivityStatusService() {
        return service;
    }

    @Provides
    UpdateUserActivityStatusView provideUpdateUserActivityStatusView() {
        return service;
    }

}
