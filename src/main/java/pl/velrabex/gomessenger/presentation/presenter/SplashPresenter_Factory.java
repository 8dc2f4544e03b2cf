/*
 * Builds SplashPresenter instances for Dagger. The constructor stores a MembersInjector plus one
 * Provider per SplashPresenter constructor argument. Each get() pulls a value from every provider,
 * calls the @Inject constructor and then lets the injector apply field and method injection to the
 * new object. Providers are asked again on every get(), so whether a view or use case is shared
 * between presenters depends on how those providers are scoped. create is a static shortcut to the
 * constructor.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.MinimalVersionAppUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.ShareDialogActionUseCase;
import pl.velrabex.gomessenger.domain.interactor.TokenUseCase;
import pl.velrabex.gomessenger.presentation.view.views.SplashView;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<SplashView> viewProvider;

  private final Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider;

  private final Provider<MinimalVersionAppUseCase> minimalVersionAppUseCaseProvider;

  private final Provider<TokenUseCase> tokenUseCaseProvider;

  private final Provider<ShareDialogActionUseCase> shareDialogActionUseCaseProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<SplashView> viewProvider,
      Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider,
      Provider<MinimalVersionAppUseCase> minimalVersionAppUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ShareDialogActionUseCase> shareDialogActionUseCaseProvider) {
    // These checks run only when Java assertions are enabled, which they are not by default;
    // otherwise a null provider surfaces as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert preferencesLoadUseCaseProvider != null;
    this.preferencesLoadUseCaseProvider = preferencesLoadUseCaseProvider;
    assert minimalVersionAppUseCaseProvider != null;
    this.minimalVersionAppUseCaseProvider = minimalVersionAppUseCaseProvider;
    assert tokenUseCaseProvider != null;
    this.tokenUseCaseProvider = tokenUseCaseProvider;
    assert shareDialogActionUseCaseProvider != null;
    this.shareDialogActionUseCaseProvider = shareDialogActionUseCaseProvider;
  }

  @Override
  public SplashPresenter get() {
    // Arguments must follow SplashPresenter's constructor order: view, preferences, minimal
    // version, token, share dialog.
    SplashPresenter instance =
        new SplashPresenter(
            viewProvider.get(),
            preferencesLoadUseCaseProvider.get(),
            minimalVersionAppUseCaseProvider.get(),
            tokenUseCaseProvider.get(),
            shareDialogActionUseCaseProvider.get());
    // Runs after the constructor so injected fields and methods land on the finished object before
    // it is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Same as calling the constructor; no caching, so each call yields a new factory.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<SplashView> viewProvider,
      Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider,
      Provider<MinimalVersionAppUseCase> minimalVersionAppUseCaseProvider,
      Provider<TokenUseCase> tokenUseCaseProvider,
      Provider<ShareDialogActionUseCase> shareDialogActionUseCaseProvider) {
    return new SplashPresenter_Factory(
        membersInjector,
        viewProvider,
        preferencesLoadUseCaseProvider,
        minimalVersionAppUseCaseProvider,
        tokenUseCaseProvider,
        shareDialogActionUseCaseProvider);
  }
}
