/*
 * Injects an UpdateUserActivityStatusPresenter into UpdateUserActivityStatusService. Its supertype
 * step is a MembersInjector for android.app.Service rather than IntentService. Each call rejects a
 * null instance, runs that supertype injector, then assigns presenter from its provider. create
 * mirrors the constructor.
 */
package pl.velrabex.gomessenger.presentation.services;

import android.app.Service;
import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.UpdateUserActivityStatusPresenter;

public final class UpdateUserActivityStatusService_MembersInjector implements MembersInjector<UpdateUserActivityStatusService> {
  private final MembersInjector<Service> supertypeInjector;
  private final Provider<UpdateUserActivityStatusPresenter> presenterProvider;

  public UpdateUserActivityStatusService_MembersInjector(MembersInjector<Service> supertypeInjector, Provider<UpdateUserActivityStatusPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(UpdateUserActivityStatusService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Service-level injector runs before presenter is assigned. With a null instance neither
    // step runs, because the check above throws first.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<UpdateUserActivityStatusService> create(MembersInjector<Service> supertypeInjector, Provider<UpdateUserActivityStatusPresenter> presenterProvider) {
      return new UpdateUserActivityStatusService_MembersInjector(supertypeInjector, presenterProvider);
  }
}

