/*
 * Fills the presenter field of a PushActionsHandlerIntentService with a PushActionsPresenter taken
 * from its provider. injectMembers rejects a null instance, then runs the IntentService supertype
 * injector before setting presenter, so inherited fields are filled first. create builds the same
 * injector as the constructor.
 */
package pl.velrabex.gomessenger.presentation.services;

import android.app.IntentService;
import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.PushActionsPresenter;

public final class PushActionsHandlerIntentService_MembersInjector implements MembersInjector<PushActionsHandlerIntentService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<PushActionsPresenter> presenterProvider;

  public PushActionsHandlerIntentService_MembersInjector(MembersInjector<IntentService> supertypeInjector, Provider<PushActionsPresenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is
    // stored, and the first injectMembers call fails with a NullPointerException.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PushActionsHandlerIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<PushActionsHandlerIntentService> create(MembersInjector<IntentService> supertypeInjector, Provider<PushActionsPresenter> presenterProvider) {
      return new PushActionsHandlerIntentService_MembersInjector(supertypeInjector, presenterProvider);
  }
}

