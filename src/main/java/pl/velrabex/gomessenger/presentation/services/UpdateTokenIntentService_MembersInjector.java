/*
 * Injects a RefreshGoogleTokenPresenter into the presenter field of an UpdateTokenIntentService.
 * Each call runs the IntentService supertype injector first, then asks the provider once for the
 * presenter. A null instance throws before either step, and create is a static way to build the
 * same object.
 */
package pl.velrabex.gomessenger.presentation.services;

import android.app.IntentService;
import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.RefreshGoogleTokenPresenter;

public final class UpdateTokenIntentService_MembersInjector implements MembersInjector<UpdateTokenIntentService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<RefreshGoogleTokenPresenter> presenterProvider;

  public UpdateTokenIntentService_MembersInjector(MembersInjector<IntentService> supertypeInjector, Provider<RefreshGoogleTokenPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpdateTokenIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection, so whether two services share one presenter depends on
    // how the provider is bound, not on this class.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UpdateTokenIntentService> create(MembersInjector<IntentService> supertypeInjector, Provider<RefreshGoogleTokenPresenter> presenterProvider) {
      return new UpdateTokenIntentService_MembersInjector(supertypeInjector, presenterProvider);
  }
}

