/*
 * Injects a RulesActivity: DefaultActivity's injector fills the inherited fields, then presenter
 * is assigned from its provider. The constructor's null checks are asserts, active only with
 * assertions enabled. injectMembers always rejects a null instance with NullPointerException, and
 * create just calls the constructor.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.RulesPresenter;

public final class RulesActivity_MembersInjector implements MembersInjector<RulesActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<RulesPresenter> presenterProvider;

  public RulesActivity_MembersInjector(MembersInjector<DefaultActivity> supertypeInjector, Provider<RulesPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RulesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // presenter is package-visible in RulesActivity, so it can be assigned directly here.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RulesActivity> create(MembersInjector<DefaultActivity> supertypeInjector, Provider<RulesPresenter> presenterProvider) {
      return new RulesActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}

