/*
 * Builds a HomePresenter by constructor injection and then runs field injection on it. Nine
 * providers supply the constructor arguments, each asked once per get() in declaration order. The
 * MembersInjector then fills any injected fields or methods of the finished instance. No instance
 * is cached, so each get() yields a new presenter and calls every provider again.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;
import pl.velrabex.gomessenger.domain.interactor.FriendAcceptUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendRejectUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendRemoveUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendsAllUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.ShareDialogActionUseCase;
import pl.velrabex.gomessenger.presentation.view.views.HomeView;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  /**
   * Applied after construction, so the fields it sets are not yet available inside the
   * HomePresenter constructor.
   */
  private final MembersInjector<HomePresenter> membersInjector;
  /**
   * The eight providers after this one supply use cases, and their order here matches the
   * constructor's parameter order.
   */
  private final Provider<HomeView> viewProvider;
  private final Provider<FriendsAllUseCase> friendsAllUseCaseProvider;
  private final Provider<FriendAcceptUseCase> friendAcceptUseCaseProvider;
  private final Provider<FriendRejectUseCase> friendRejectUseCaseProvider;
  private final Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider;
  private final Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;
  private final Provider<FriendRemoveUseCase> friendRemoveUseCaseProvider;
  private final Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider;
  private final Provider<ShareDialogActionUseCase> shareDialogActionUseCaseProvider;

  /**
   * Every parameter has its own type, so passing two providers in swapped order fails to compile.
   */
  public HomePresenter_Factory(MembersInjector<HomePresenter> membersInjector, Provider<HomeView> viewProvider, Provider<FriendsAllUseCase> friendsAllUseCaseProvider, Provider<FriendAcceptUseCase> friendAcceptUseCaseProvider, Provider<FriendRejectUseCase> friendRejectUseCaseProvider, Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider, Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider, Provider<FriendRemoveUseCase> friendRemoveUseCaseProvider, Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider, Provider<ShareDialogActionUseCase> shareDialogActionUseCaseProvider) {
    // Each assert checks one argument, and only when assertions are enabled; with them off, a null
    // provider is stored and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert friendsAllUseCaseProvider != null;
    this.friendsAllUseCaseProvider = friendsAllUseCaseProvider;
    assert friendAcceptUseCaseProvider != null;
    this.friendAcceptUseCaseProvider = friendAcceptUseCaseProvider;
    assert friendRejectUseCaseProvider != null;
    this.friendRejectUseCaseProvider = friendRejectUseCaseProvider;
    assert preferencesMeUseCaseProvider != null;
    this.preferencesMeUseCaseProvider = preferencesMeUseCaseProvider;
    assert preferencesSaveUseCaseProvider != null;
    this.preferencesSaveUseCaseProvider = preferencesSaveUseCaseProvider;
    assert friendRemoveUseCaseProvider != null;
    this.friendRemoveUseCaseProvider = friendRemoveUseCaseProvider;
    assert preferencesLoadUseCaseProvider != null;
    this.preferencesLoadUseCaseProvider = preferencesLoadUseCaseProvider;
    assert shareDialogActionUseCaseProvider != null;
    this.shareDialogActionUseCaseProvider = shareDialogActionUseCaseProvider;
  }

  @Override
  public HomePresenter get() {
    // Arguments are evaluated left to right, so the providers are asked in the listed order, and
    // an exception from one leaves the rest unasked; the values are passed on without a null
    // check.
    HomePresenter instance = new HomePresenter(viewProvider.get(), friendsAllUseCaseProvider.get(), friendAcceptUseCaseProvider.get(), friendRejectUseCaseProvider.get(), preferencesMeUseCaseProvider.get(), preferencesSaveUseCaseProvider.get(), friendRemoveUseCaseProvider.get(), preferencesLoadUseCaseProvider.get(), shareDialogActionUseCaseProvider.get());
    // Field and method injection runs only after the constructor has returned, so the presenter is
    // complete before it is handed out.
    membersInjector.injectMembers(instance);
    // This class keeps no reference, so each call returns a separate presenter.
    return instance;
  }

  /**
   * Takes the same ten arguments in the same order as the constructor and returns the result typed
   * as Factory<HomePresenter>.
   */
  public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector, Provider<HomeView> viewProvider, Provider<FriendsAllUseCase> friendsAllUseCaseProvider, Provider<FriendAcceptUseCase> friendAcceptUseCaseProvider, Provider<FriendRejectUseCase> friendRejectUseCaseProvider, Provider<PreferencesMeUseCase> preferencesMeUseCaseProvider, Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider, Provider<FriendRemoveUseCase> friendRemoveUseCaseProvider, Provider<PreferencesLoadUseCase> preferencesLoadUseCaseProvider, Provider<ShareDialogActionUseCase> shareDialogActionUseCaseProvider) {
    return new HomePresenter_Factory(membersInjector, viewProvider, friendsAllUseCaseProvider, friendAcceptUseCaseProvider, friendRejectUseCaseProvider, preferencesMeUseCaseProvider, preferencesSaveUseCaseProvider, friendRemoveUseCaseProvider, preferencesLoadUseCaseProvider, shareDialogActionUseCaseProvider);
  }
}

