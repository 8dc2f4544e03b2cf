/*
 * Exposes EditProfileModule.provideEditProfileView as a Factory, so code that injects
 * EditProfileView receives what the module returns.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.EditProfileView;

public final class EditProfileModule_ProvideEditProfileViewFactory implements Factory<EditProfileView> {
  private final EditProfileModule module;

  public EditProfileModule_ProvideEditProfileViewFactory(EditProfileModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EditProfileView get() {
    // This class keeps no copy of the view, so the module is asked again on every get().
    EditProfileView provided = module.provideEditProfileView();
    if (provided == null) {
      // A null view fails at injection time with this message.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EditProfileView> create(EditProfileModule module) {
    return new EditProfileModule_ProvideEditProfileViewFactory(module);
  }
}

