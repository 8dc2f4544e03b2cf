/*
 * Dagger component for HomeActivity. It depends on ApplicationComponent for shared objects and on
 * HomeModule for screen bindings, scoped with HomeViewScope.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.HomeModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.HomeViewScope;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;

@HomeViewScope
@Component(dependencies = ApplicationComponent.class, modules = {HomeModule.class})
public interface HomeComponent {
    void inject(HomeActivity homeActivity);
}
