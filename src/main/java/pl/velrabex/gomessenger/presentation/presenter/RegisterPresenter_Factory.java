/*
 * Dagger factory for RegisterPresenter. Each get() builds a new presenter from the view, sign-up
 * and preferences-save providers, and then passes it to the members injector, so field and method
 * injection run after construction. create is a static shortcut to the constructor.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignUpStandardUseCase;
import pl.velrabex.gomessenger.presentation.view.views.RegisterView;

@SuppressWarnings("unchecked")
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  private final Provider<RegisterView> registerViewProvider;

  private final Provider<SignUpStandardUseCase> signUpStandardUseCaseProvider;

  private final Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RegisterView> registerViewProvider,
      Provider<SignUpStandardUseCase> signUpStandardUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider) {
    // These null checks run only when the JVM has assertions enabled; with assertions off, a null
    // provider shows up later as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert registerViewProvider != null;
    this.registerViewProvider = registerViewProvider;
    assert signUpStandardUseCaseProvider != null;
    this.signUpStandardUseCaseProvider = signUpStandardUseCaseProvider;
    assert preferencesSaveUseCaseProvider != null;
    this.preferencesSaveUseCaseProvider = preferencesSaveUseCaseProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The providers are asked again on every call, so whether the view and use cases are shared
    // depends on the providers, not on this factory.
    RegisterPresenter instance =
        new RegisterPresenter(
            registerViewProvider.get(),
            signUpStandardUseCaseProvider.get(),
            preferencesSaveUseCaseProvider.get());
    // Runs after the constructor, so injection works on a fully built presenter whose constructor
    // fields are already set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RegisterView> registerViewProvider,
      Provider<SignUpStandardUseCase> signUpStandardUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider) {
    return new RegisterPresenter_Factory(
        membersInjector,
        registerViewProvider,
        signUpStandardUseCaseProvider,
        preferencesSaveUseCaseProvider);
  }
}
