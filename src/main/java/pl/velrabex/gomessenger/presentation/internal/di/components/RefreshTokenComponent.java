/*
 * Dagger component that injects UpdateTokenIntentService. It uses ApplicationComponent's shared
 * objects and RefreshTokenModule bindings under RefreshTokenScope.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.RefreshTokenModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.RefreshTokenScope;
import pl.velrabex.gomessenger.presentation.services.UpdateTokenIntentService;

@RefreshTokenScope
@Component(dependencies = ApplicationComponent.class, modules = {RefreshTokenModule.class})
public interface RefreshTokenComponent {
    void inject(UpdateTokenIntentService service);
}
