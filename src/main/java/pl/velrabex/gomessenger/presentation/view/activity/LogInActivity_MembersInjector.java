/*
 * Injects a LogInPresenter into the presenter field of a LogInActivity, after the DefaultActivity
 * supertype injector has run on it. A null activity throws a NullPointerException before either
 * step, and create is a static counterpart of the constructor.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.LogInPresenter;

public final class LogInActivity_MembersInjector implements MembersInjector<LogInActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<LogInPresenter> presenterProvider;

  public LogInActivity_MembersInjector(MembersInjector<DefaultActivity> supertypeInjector, Provider<LogInPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LogInActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // LogInActivity calls presenter methods in onCreate right after its component's inject call,
    // so injection has to set this field first.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<LogInActivity> create(MembersInjector<DefaultActivity> supertypeInjector, Provider<LogInPresenter> presenterProvider) {
      return new LogInActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}

