/*
 * Injects a RegisterActivity. DefaultActivity's injector fills the inherited fields, then
 * presenter is set from the provider. A null instance is rejected with NullPointerException before
 * either step.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.RegisterPresenter;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<RegisterPresenter> presenterProvider;

  /**
   * Providers are checked only by assert, which Java skips unless assertions are enabled. With
   * assertions off, a null provider is stored as given.
   */
  public RegisterActivity_MembersInjector(MembersInjector<DefaultActivity> supertypeInjector, Provider<RegisterPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Provider.get() is called once per injectMembers call.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RegisterActivity> create(MembersInjector<DefaultActivity> supertypeInjector, Provider<RegisterPresenter> presenterProvider) {
      return new RegisterActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}

