/*
 * Dagger component that injects an UpdateUserActivityStatusService, drawing on its module and on
 * the bindings ApplicationComponent exposes.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.UpdateUserActivityStatusModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.UpdateUserStatusViewScope;
import pl.velrabex.gomessenger.presentation.services.UpdateUserActivityStatusService;

/**
 * Bindings marked UpdateUserStatusViewScope are kept once per instance of this component, so each
 * service injection gets its own set.
 */
@UpdateUserStatusViewScope
@Component(dependencies = ApplicationComponent.class, modules = UpdateUserActivityStatusModule.class)
public interface UpdateUserActivityStatusComponent {
    void inject(UpdateUserActivityStatusService service);
}
