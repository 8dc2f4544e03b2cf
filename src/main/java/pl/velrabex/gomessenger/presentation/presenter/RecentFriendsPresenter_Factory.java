/*
 * Builds RecentFriendsPresenter instances for dependency injection. It holds a MembersInjector and
 * one Provider for each of the presenter's four constructor arguments. get asks every provider for
 * a value, constructs the presenter with them in constructor order, then runs members injection on
 * the result. The static create method takes the same five arguments and returns a new factory
 * built from them.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.FriendInviteUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendsRecentUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.presentation.view.views.RecentFriendsView;

public final class RecentFriendsPresenter_Factory implements Factory<RecentFriendsPresenter> {
  private final MembersInjector<RecentFriendsPresenter> membersInjector;

  private final Provider<RecentFriendsView> recentFriendsViewProvider;

  private final Provider<FriendsRecentUseCase> friendsRecentUseCaseProvider;

  private final Provider<FriendInviteUseCase> friendInviteUseCaseProvider;

  private final Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;

  public RecentFriendsPresenter_Factory(
      MembersInjector<RecentFriendsPresenter> membersInjector,
      Provider<RecentFriendsView> recentFriendsViewProvider,
      Provider<FriendsRecentUseCase> friendsRecentUseCaseProvider,
      Provider<FriendInviteUseCase> friendInviteUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider) {
    // The null checks are assert statements, so they are skipped unless assertions are enabled. In
    // that case a null provider is stored without complaint and fails only when get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert recentFriendsViewProvider != null;
    this.recentFriendsViewProvider = recentFriendsViewProvider;
    assert friendsRecentUseCaseProvider != null;
    this.friendsRecentUseCaseProvider = friendsRecentUseCaseProvider;
    assert friendInviteUseCaseProvider != null;
    this.friendInviteUseCaseProvider = friendInviteUseCaseProvider;
    assert preferencesSaveUseCaseProvider != null;
    this.preferencesSaveUseCaseProvider = preferencesSaveUseCaseProvider;
  }

  @Override
  public RecentFriendsPresenter get() {
    // Every get call asks each provider again. Whether presenters share a view or a use case
    // therefore depends on how those providers are scoped.
    RecentFriendsPresenter instance =
        new RecentFriendsPresenter(
            recentFriendsViewProvider.get(),
            friendsRecentUseCaseProvider.get(),
            friendInviteUseCaseProvider.get(),
            preferencesSaveUseCaseProvider.get());
    // Members injection needs a finished object, so it runs after the constructor. The new
    // instance is then returned to the caller.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RecentFriendsPresenter> create(
      MembersInjector<RecentFriendsPresenter> membersInjector,
      Provider<RecentFriendsView> recentFriendsViewProvider,
      Provider<FriendsRecentUseCase> friendsRecentUseCaseProvider,
      Provider<FriendInviteUseCase> friendInviteUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider) {
    return new RecentFriendsPresenter_Factory(
        membersInjector,
        recentFriendsViewProvider,
        friendsRecentUseCaseProvider,
        friendInviteUseCaseProvider,
        preferencesSaveUseCaseProvider);
  }
}
