/*
 * Holds four providers plus the members injector. get() draws one value from each provider in the
 * constructor's order: view, sign-out, preferences save, then preferences me. create is a static
 * wrapper around the constructor for generated wiring code.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignOutUseCase;
import pl.velrabex.gomessenger.presentation.view.views.SettingsView;

/**
 * Dagger factory. Each get() builds a new SettingsPresenter with its view and three use cases, then
 * applies member injection.
 */
@SuppressWarnings("unchecked")
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;

  private final Provider<SettingsView> settingsViewProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;

  private final Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<SettingsView> settingsViewProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider,
      Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider) {
    // These null checks take effect only when assertions are enabled; otherwise a missing provider
    // fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert settingsViewProvider != null;
    this.settingsViewProvider = settingsViewProvider;
    assert signOutUseCaseProvider != null;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    assert preferencesSaveUseCaseProvider != null;
    this.preferencesSaveUseCaseProvider = preferencesSaveUseCaseProvider;
    assert preferencesMeUseCaseProvider != null;
    this.preferencesMeUseCaseProvider = preferencesMeUseCaseProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The argument order must match the SettingsPresenter constructor; the two preference use
    // cases have different types, so swapping them would not compile.
    SettingsPresenter instance =
        new SettingsPresenter(
            settingsViewProvider.get(),
            signOutUseCaseProvider.get(),
            preferencesSaveUseCaseProvider.get(),
            preferencesMeUseCaseProvider.get());
    // Runs after construction, so any @Inject members of the presenter or its superclass are
    // filled in on the finished object; nothing is cached, and each call returns a new instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same effect as the constructor, for callers that expect a Factory-typed result.
   */
  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<SettingsView> settingsViewProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider,
      Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider) {
    return new SettingsPresenter_Factory(
        membersInjector,
        settingsViewProvider,
        signOutUseCaseProvider,
        preferencesSaveUseCaseProvider,
        preferencesMeUseCaseProvider);
  }
}
