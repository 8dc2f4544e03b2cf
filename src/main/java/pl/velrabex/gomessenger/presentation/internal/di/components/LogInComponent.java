/*
 * Dagger component for LogInActivity. It combines ApplicationComponent's shared objects with
 * LogInModule bindings, scoped with LogInViewScope.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.LogInModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.LogInViewScope;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;

@LogInViewScope
@Component(dependencies = ApplicationComponent.class, modules = {LogInModule.class})
public interface LogInComponent {
    void inject(LogInActivity logInActivity);
}
