/*
 * Builds LogInPresenter objects for Dagger. The static create method wraps six dependencies in a
 * factory. Each get call pulls a fresh value from every provider and passes them to the
 * LogInPresenter constructor. It then runs the members injector on the finished object before
 * returning it.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInFacebookUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInGoogleUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInStandardUseCase;
import pl.velrabex.gomessenger.presentation.view.views.LogInView;

public final class LogInPresenter_Factory implements Factory<LogInPresenter> {
  private final MembersInjector<LogInPresenter> membersInjector;
  private final Provider<LogInView> logInViewProvider;
  private final Provider<SignInStandardUseCase> signInStandardUseCaseProvider;
  private final Provider<SignInFacebookUseCase> signInFacebookUseCaseProvider;
  private final Provider<SignInGoogleUseCase> signInGoogleUseCaseProvider;
  private final Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs. The
   * asserts only fire when the JVM runs with assertions enabled; otherwise a null argument is kept
   * and fails later inside get.
   */
  public LogInPresenter_Factory(
      MembersInjector<LogInPresenter> membersInjector,
      Provider<LogInView> logInViewProvider,
      Provider<SignInStandardUseCase> signInStandardUseCaseProvider,
      Provider<SignInFacebookUseCase> signInFacebookUseCaseProvider,
      Provider<SignInGoogleUseCase> signInGoogleUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert logInViewProvider != null;
    this.logInViewProvider = logInViewProvider;
    assert signInStandardUseCaseProvider != null;
    this.signInStandardUseCaseProvider = signInStandardUseCaseProvider;
    assert signInFacebookUseCaseProvider != null;
    this.signInFacebookUseCaseProvider = signInFacebookUseCaseProvider;
    assert signInGoogleUseCaseProvider != null;
    this.signInGoogleUseCaseProvider = signInGoogleUseCaseProvider;
    assert preferencesSaveUseCaseProvider != null;
    this.preferencesSaveUseCaseProvider = preferencesSaveUseCaseProvider;
  }

  @Override
  public LogInPresenter get() {
    // Argument order must match the LogInPresenter constructor: the view first, then the standard,
    // Facebook and Google sign-in use cases, then the preferences saver. Every get call makes a
    // new presenter and asks each provider again, so dependencies are shared only if a provider is
    // scoped to return the same instance.
    LogInPresenter instance =
        new LogInPresenter(
            logInViewProvider.get(),
            signInStandardUseCaseProvider.get(),
            signInFacebookUseCaseProvider.get(),
            signInGoogleUseCaseProvider.get(),
            preferencesSaveUseCaseProvider.get());
    // Field and method injection runs after construction, so anything it sets is not yet available
    // inside the LogInPresenter constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that forwards its arguments unchanged to the constructor and exposes only
   * the Factory interface type.
   */
  public static Factory<LogInPresenter> create(
      MembersInjector<LogInPresenter> membersInjector,
      Provider<LogInView> logInViewProvider,
      Provider<SignInStandardUseCase> signInStandardUseCaseProvider,
      Provider<SignInFacebookUseCase> signInFacebookUseCaseProvider,
      Provider<SignInGoogleUseCase> signInGoogleUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider) {
    return new LogInPresenter_Factory(
        membersInjector,
        logInViewProvider,
        signInStandardUseCaseProvider,
        signInFacebookUseCaseProvider,
        signInGoogleUseCaseProvider,
        preferencesSaveUseCaseProvider);
  }
}
