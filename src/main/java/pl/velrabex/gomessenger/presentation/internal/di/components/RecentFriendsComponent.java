/*
 * Dagger component for RecentFriendsActivity. It combines ApplicationComponent with
 * RecentFriendsModule, and the scope annotation it carries is AddFriendsViewScope.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.RecentFriendsModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.AddFriendsViewScope;
import pl.velrabex.gomessenger.presentation.view.activity.RecentFriendsActivity;

@AddFriendsViewScope
@Component(dependencies = ApplicationComponent.class, modules = {RecentFriendsModule.class})
public interface RecentFriendsComponent {
    void inject(RecentFriendsActivity recentFriendsActivity);
}
