/*
 * Dagger component for the edit-profile activity. It draws shared objects from
 * ApplicationComponent, adds EditProfileModule bindings under EditProfileViewScope, and injects an
 * EditUserProfileActivity.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.EditProfileModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.EditProfileViewScope;
import pl.velrabex.gomessenger.presentation.view.activity.EditUserProfileActivity;

@EditProfileViewScope
@Component(dependencies = ApplicationComponent.class, modules = {EditProfileModule.class})
public interface EditProfileComponent {
    void inject(EditUserProfileActivity editUserProfileActivity);
}
