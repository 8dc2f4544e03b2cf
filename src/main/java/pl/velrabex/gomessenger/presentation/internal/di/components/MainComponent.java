/*
 * Dagger component for MainActivity. It combines ApplicationComponent's shared objects with
 * MainModule bindings, scoped with MainViewScope.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.MainModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.MainViewScope;
import pl.velrabex.gomessenger.presentation.view.activity.MainActivity;

@MainViewScope
@Component(dependencies = ApplicationComponent.class, modules = {MainModule.class})
public interface MainComponent {
    void inject(MainActivity mainActivity);
}
