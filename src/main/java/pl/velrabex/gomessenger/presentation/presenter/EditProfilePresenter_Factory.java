/*
 * Builds EditProfilePresenter instances for Dagger. The object holds one Provider for each
 * constructor argument plus a MembersInjector. get asks each provider for its current value, calls
 * the presenter's constructor in parameter order, and then runs member injection on the new
 * object. create is a static shortcut that takes the same arguments in the same order and returns
 * the result typed as Factory.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.EditUserUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.presentation.view.views.EditProfileView;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final MembersInjector<EditProfilePresenter> membersInjector;

  private final Provider<EditProfileView> editProfileViewProvider;

  private final Provider<EditUserUseCase> editUserUseCaseProvider;

  private final Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;

  private final Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;

  public EditProfilePresenter_Factory(
      MembersInjector<EditProfilePresenter> membersInjector,
      Provider<EditProfileView> editProfileViewProvider,
      Provider<EditUserUseCase> editUserUseCaseProvider,
      Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider) {
    // These checks run only when the JVM has assertions enabled. Without them a null argument is
    // stored anyway and only fails later, when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert editProfileViewProvider != null;
    this.editProfileViewProvider = editProfileViewProvider;
    assert editUserUseCaseProvider != null;
    this.editUserUseCaseProvider = editUserUseCaseProvider;
    assert preferencesMeUseCaseProvider != null;
    this.preferencesMeUseCaseProvider = preferencesMeUseCaseProvider;
    assert preferencesSaveUseCaseProvider != null;
    this.preferencesSaveUseCaseProvider = preferencesSaveUseCaseProvider;
  }

  /**
   * A new presenter is built on every call from whatever each provider returns at that moment.
   * injectMembers runs after the constructor finishes, so any field it fills is still unset while
   * the constructor body runs.
   */
  @Override
  public EditProfilePresenter get() {
    EditProfilePresenter instance =
        new EditProfilePresenter(
            editProfileViewProvider.get(),
            editUserUseCaseProvider.get(),
            preferencesMeUseCaseProvider.get(),
            preferencesSaveUseCaseProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Callers get the Factory interface type, so they depend only on get and not on this class's
   * constructor.
   */
  public static Factory<EditProfilePresenter> create(
      MembersInjector<EditProfilePresenter> membersInjector,
      Provider<EditProfileView> editProfileViewProvider,
      Provider<EditUserUseCase> editUserUseCaseProvider,
      Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider) {
    return new EditProfilePresenter_Factory(
        membersInjector,
        editProfileViewProvider,
        editUserUseCaseProvider,
        preferencesMeUseCaseProvider,
        preferencesSaveUseCaseProvider);
  }
}
