/*
 * Builds PushActionsPresenter instances for dependency injection. It keeps one Provider for each
 * constructor argument plus a MembersInjector. Each get call pulls a value from every provider,
 * passes them to the constructor, then lets the MembersInjector fill any injectable members of the
 * finished object. The static create method wraps the same four arguments in a new factory.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.FriendAcceptUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendRejectUseCase;
import pl.velrabex.gomessenger.presentation.view.views.PushActionsView;

public final class PushActionsPresenter_Factory implements Factory<PushActionsPresenter> {
  private final MembersInjector<PushActionsPresenter> membersInjector;

  private final Provider<PushActionsView> pushActionsViewProvider;

  private final Provider<FriendAcceptUseCase> friendAcceptUseCaseProvider;

  private final Provider<FriendRejectUseCase> friendRejectUseCaseProvider;

  public PushActionsPresenter_Factory(
      MembersInjector<PushActionsPresenter> membersInjector,
      Provider<PushActionsView> pushActionsViewProvider,
      Provider<FriendAcceptUseCase> friendAcceptUseCaseProvider,
      Provider<FriendRejectUseCase> friendRejectUseCaseProvider) {
    // These null checks are Java assert statements, so they run only when assertions are enabled.
    // Otherwise a null argument is stored as is and only causes a failure later, when get calls
    // it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert pushActionsViewProvider != null;
    this.pushActionsViewProvider = pushActionsViewProvider;
    assert friendAcceptUseCaseProvider != null;
    this.friendAcceptUseCaseProvider = friendAcceptUseCaseProvider;
    assert friendRejectUseCaseProvider != null;
    this.friendRejectUseCaseProvider = friendRejectUseCaseProvider;
  }

  @Override
  public PushActionsPresenter get() {
    PushActionsPresenter instance =
        new PushActionsPresenter(
            pushActionsViewProvider.get(),
            friendAcceptUseCaseProvider.get(),
            friendRejectUseCaseProvider.get());
    // Members injection must come after the constructor because it works on an existing object.
    // Each call builds and returns a new presenter, so callers never share one through this
    // factory.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PushActionsPresenter> create(
      MembersInjector<PushActionsPresenter> membersInjector,
      Provider<PushActionsView> pushActionsViewProvider,
      Provider<FriendAcceptUseCase> friendAcceptUseCaseProvider,
      Provider<FriendRejectUseCase> friendRejectUseCaseProvider) {
    return new PushActionsPresenter_Factory(
        membersInjector,
        pushActionsViewProvider,
        friendAcceptUseCaseProvider,
        friendRejectUseCaseProvider);
  }
}
