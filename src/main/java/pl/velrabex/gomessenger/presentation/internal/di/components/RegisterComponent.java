/*
 * Dagger component for RegisterActivity. It combines ApplicationComponent's shared objects with
 * RegisterModule bindings, scoped with RegisterViewScope.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.RegisterModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.RegisterViewScope;
import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity;

@RegisterViewScope
@Component(dependencies = ApplicationComponent.class, modules = {RegisterModule.class})
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);
}
