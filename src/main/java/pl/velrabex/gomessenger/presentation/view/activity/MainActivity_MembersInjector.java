/*
 * Fills the injected fields of a MainActivity. The DefaultActivity injector runs first for the
 * inherited fields, then presenter is taken from its provider.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.MainPresenter;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<MainPresenter> presenterProvider;

  /**
   * The asserts run only with assertions enabled (-ea). Otherwise a null provider is stored as
   * given and fails at injectMembers.
   */
  public MainActivity_MembersInjector(MembersInjector<DefaultActivity> supertypeInjector, Provider<MainPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called afresh on each injection. Whether it returns a new or a shared presenter is
    // up to the provider.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(MembersInjector<DefaultActivity> supertypeInjector, Provider<MainPresenter> presenterProvider) {
      return new MainActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
}

