/*
 * Dagger Factory that builds AddFriendsPresenter. The constructor keeps one Provider per presenter
 * constructor dependency plus a MembersInjector. Every get() call pulls values from those
 * providers, calls the presenter's constructor, then runs member injection on the result. create
 * is a static shortcut to the constructor with the same argument order.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.FriendInviteUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendsSearchUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.presentation.view.views.AddFriendsView;

public final class AddFriendsPresenter_Factory implements Factory<AddFriendsPresenter> {
  private final MembersInjector<AddFriendsPresenter> membersInjector;
  private final Provider<AddFriendsView> addFriendsViewProvider;
  private final Provider<FriendsSearchUseCase> friendsSearchUseCaseProvider;
  private final Provider<FriendInviteUseCase> friendInviteUseCaseProvider;
  private final Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider;

  public AddFriendsPresenter_Factory(
      MembersInjector<AddFriendsPresenter> membersInjector,
      Provider<AddFriendsView> addFriendsViewProvider,
      Provider<FriendsSearchUseCase> friendsSearchUseCaseProvider,
      Provider<FriendInviteUseCase> friendInviteUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and shows up as a NullPointerException on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert addFriendsViewProvider != null;
    this.addFriendsViewProvider = addFriendsViewProvider;
    assert friendsSearchUseCaseProvider != null;
    this.friendsSearchUseCaseProvider = friendsSearchUseCaseProvider;
    assert friendInviteUseCaseProvider != null;
    this.friendInviteUseCaseProvider = friendInviteUseCaseProvider;
    assert preferencesSaveUseCaseProvider != null;
    this.preferencesSaveUseCaseProvider = preferencesSaveUseCaseProvider;
  }

  @Override
  public AddFriendsPresenter get() {
    // Provider arguments follow the presenter constructor's parameter order: view, search use
    // case, invite use case, preferences save use case. No instance is cached, so each get()
    // returns a new presenter.
    AddFriendsPresenter instance =
        new AddFriendsPresenter(
            addFriendsViewProvider.get(),
            friendsSearchUseCaseProvider.get(),
            friendInviteUseCaseProvider.get(),
            preferencesSaveUseCaseProvider.get());
    // Member injection runs after construction, so injected fields or methods are not yet set
    // while the presenter's constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Only wraps the arguments in a new factory; no provider is queried until get() is called.
   */
  public static Factory<AddFriendsPresenter> create(
      MembersInjector<AddFriendsPresenter> membersInjector,
      Provider<AddFriendsView> addFriendsViewProvider,
      Provider<FriendsSearchUseCase> friendsSearchUseCaseProvider,
      Provider<FriendInviteUseCase> friendInviteUseCaseProvider,
      Provider<PreferencesSaveUseCase> preferencesSaveUseCaseProvider) {
    return new AddFriendsPresenter_Factory(
        membersInjector,
        addFriendsViewProvider,
        friendsSearchUseCaseProvider,
        friendInviteUseCaseProvider,
        preferencesSaveUseCaseProvider);
  }
}
