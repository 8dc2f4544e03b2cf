/*
 * Dagger component that injects PushActionsHandlerIntentService. It uses ApplicationComponent's
 * shared objects and PushActionsModule bindings under PushActionsScope.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.PushActionsModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.PushActionsScope;
import pl.velrabex.gomessenger.presentation.services.PushActionsHandlerIntentService;

@PushActionsScope
@Component(dependencies = ApplicationComponent.class, modules = {PushActionsModule.class})
public interface PushActionsComponent {
    void inject(PushActionsHandlerIntentService service);
}
