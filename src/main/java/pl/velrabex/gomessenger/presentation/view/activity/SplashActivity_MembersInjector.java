/*
 * Injects a SplashActivity: the DefaultActivity injector fills the inherited fields, then
 * presenter is set from its provider.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.SplashPresenter;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<SplashPresenter> presenterProvider;

  /**
   * Null providers are caught here only when assertions are enabled.
   */
  public SplashActivity_MembersInjector(MembersInjector<DefaultActivity> supertypeInjector, Provider<SplashPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Rejecting null up front keeps the supertype injector from being called with it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One get() per injectMembers call. The provider decides whether the presenter is new or
    // shared.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(MembersInjector<DefaultActivity> supertypeInjector, Provider<SplashPresenter> presenterProvider) {
      return new SplashActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}

