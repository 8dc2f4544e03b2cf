/*
 * Dagger component for the add-friends screen. It inherits the application-wide bindings through
 * its ApplicationComponent dependency and adds AddFriendsModule under AddFriendsViewScope.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.AddFriendsModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.AddFriendsViewScope;
import pl.velrabex.gomessenger.presentation.view.activity.AddFriendsActivity;

/**
 * A scope {@link pl.velrabex.gomessenger.presentation.internal.di.scopes.AddFriendsViewScope}.
 */
@AddFriendsViewScope
@Component(dependencies = ApplicationComponent.class, modules = {AddFriendsModule.class})
public interface AddFriendsComponent {
    // Fills the injectable fields of the given activity from this component's graph.
    void inject(AddFriendsActivity searchFriendsActivity);
}
