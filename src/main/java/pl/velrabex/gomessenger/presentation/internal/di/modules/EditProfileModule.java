/*
 * Dagger module that exposes one EditUserProfileActivity both as itself and as its EditProfileView
 * role.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.Module;
import dagger.Provides;

import pl.velrabex.gomessenger.presentation.view.activity.EditUserProfileActivity;
import pl.velrabex.gomessenger.presentation.view.views.EditProfileView;

@Module
public class EditProfileModule {

    /**
     * Both providers return this reference, so the activity must implement EditProfileView; the
     * component builder needs an instance because there is no no-arg constructor.
     */
    private final EditUserProfileActivity activity;

    public EditProfileModule(EditUserProfileActivity activity) {
        this.activity = activity;
    }

    @Provides
    EditUserProfileActivity provideEditUserProfileActivity() {
        return activity;
    }

    @Provides
    EditProfileView provideEditProfileView() {
        return activity;
    }

}
