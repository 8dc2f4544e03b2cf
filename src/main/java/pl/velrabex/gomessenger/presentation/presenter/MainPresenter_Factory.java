/*
 * Builds MainPresenter objects for Dagger. The constructor and the static create method keep
 * twelve collaborators. These are a members injector plus providers for the view, three
 * preferences use cases, the standard sign-in use case, and three send and three fetch message use
 * cases. On each get call every provider is asked for a value, and the values go into the
 * MainPresenter constructor in its declared order. The members injector then finishes the new
 * object before it is returned.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInStandardUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageFetchTeamUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentGlobalUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentPrivateUseCase;
import pl.velrabex.gomessenger.domain.interactor.message.MessageSentTeamUseCase;
import pl.velrabex.gomessenger.presentation.view.views.MainView;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Runs after the constructor to fill any injected fields or methods of the new MainPresenter
   * instance.
   */
  private final MembersInjector<MainPresenter> membersInjector;
  private final Provider<MainView> viewProvider;
  private final Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private final Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider;
  private final Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;
  private final Provider<SignInStandardUseCase> signInStandardUseCaseProvider;
  private final Provider<MessageSentGlobalUseCase> messageSentGlobalUseCaseProvider;
  private final Provider<MessageSentTeamUseCase> messageSentTeamUseCaseProvider;
  private final Provider<MessageSentPrivateUseCase> messageSentPrivateUseCaseProvider;
  private final Provider<MessageFetchGlobalUseCase> messageFetchGlobalUseCaseProvider;
  private final Provider<MessageFetchTeamUseCase> messageFetchTeamUseCaseProvider;
  private final Provider<MessageFetchPrivateUseCase> messageFetchPrivateUseCaseProvider;

  /**
   * Only stores the providers; none of them is called until get runs. The null checks are asserts,
   * so they fire only with assertions enabled. Otherwise a null provider is kept and fails at get
   * time with a NullPointerException.
   */
  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<MainView> viewProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider,
      Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider,
      Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider,
      Provider<SignInStandardUseCase> signInStandardUseCaseProvider,
      Provider<MessageSentGlobalUseCase> messageSentGlobalUseCaseProvider,
      Provider<MessageSentTeamUseCase> messageSentTeamUseCaseProvider,
      Provider<MessageSentPrivateUseCase> messageSentPrivateUseCaseProvider,
      Provider<MessageFetchGlobalUseCase> messageFetchGlobalUseCaseProvider,
      Provider<MessageFetchTeamUseCase> messageFetchTeamUseCaseProvider,
      Provider<MessageFetchPrivateUseCase> messageFetchPrivateUseCaseProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert preferencesSaveUseCaseProvider != null;
    this.preferencesSaveUseCaseProvider = preferencesSaveUseCaseProvider;
    assert preferencesLoadUseCaseProvider != null;
    this.preferencesLoadUseCaseProvider = preferencesLoadUseCaseProvider;
    assert preferencesMeUseCaseProvider != null;
    this.preferencesMeUseCaseProvider = preferencesMeUseCaseProvider;
    assert signInStandardUseCaseProvider != null;
    this.signInStandardUseCaseProvider = signInStandardUseCaseProvider;
    assert messageSentGlobalUseCaseProvider != null;
    this.messageSentGlobalUseCaseProvider = messageSentGlobalUseCaseProvider;
    assert messageSentTeamUseCaseProvider != null;
    this.messageSentTeamUseCaseProvider = messageSentTeamUseCaseProvider;
    assert messageSentPrivateUseCaseProvider != null;
    this.messageSentPrivateUseCaseProvider = messageSentPrivateUseCaseProvider;
    assert messageFetchGlobalUseCaseProvider != null;
    this.messageFetchGlobalUseCaseProvider = messageFetchGlobalUseCaseProvider;
    assert messageFetchTeamUseCaseProvider != null;
    this.messageFetchTeamUseCaseProvider = messageFetchTeamUseCaseProvider;
    assert messageFetchPrivateUseCaseProvider != null;
    this.messageFetchPrivateUseCaseProvider = messageFetchPrivateUseCaseProvider;
  }

  @Override
  public MainPresenter get() {
    // Arguments follow the MainPresenter constructor order, which puts the save use case before
    // the load one, unlike the field order here. Every parameter has a distinct type, so a
    // misordering fails to compile rather than wiring the wrong object.
    MainPresenter instance =
        new MainPresenter(
            viewProvider.get(),
            preferencesSaveUseCaseProvider.get(),
            preferencesLoadUseCaseProvider.get(),
            preferencesMeUseCaseProvider.get(),
            signInStandardUseCaseProvider.get(),
            messageSentGlobalUseCaseProvider.get(),
            messageSentTeamUseCaseProvider.get(),
            messageSentPrivateUseCaseProvider.get(),
            messageFetchGlobalUseCaseProvider.get(),
            messageFetchTeamUseCaseProvider.get(),
            messageFetchPrivateUseCaseProvider.get());
    // Injection happens after the constructor returns, so members it sets cannot be used during
    // construction.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that forwards every argument unchanged to the constructor and exposes only
   * the Factory interface.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<MainView> viewProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider,
      Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider,
      Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider,
      Provider<SignInStandardUseCase> signInStandardUseCaseProvider,
      Provider<MessageSentGlobalUseCase> messageSentGlobalUseCaseProvider,
      Provider<MessageSentTeamUseCase> messageSentTeamUseCaseProvider,
      Provider<MessageSentPrivateUseCase> messageSentPrivateUseCaseProvider,
      Provider<MessageFetchGlobalUseCase> messageFetchGlobalUseCaseProvider,
      Provider<MessageFetchTeamUseCase> messageFetchTeamUseCaseProvider,
      Provider<MessageFetchPrivateUseCase> messageFetchPrivateUseCaseProvider) {
    return new MainPresenter_Factory(
        membersInjector,
        viewProvider,
        preferencesSaveUseCaseProvider,
        preferencesLoadUseCaseProvider,
        preferencesMeUseCaseProvider,
        signInStandardUseCaseProvider,
        messageSentGlobalUseCaseProvider,
        messageSentTeamUseCaseProvider,
        messageSentPrivateUseCaseProvider,
        messageFetchGlobalUseCaseProvider,
        messageFetchTeamUseCaseProvider,
        messageFetchPrivateUseCaseProvider);
  }
}
