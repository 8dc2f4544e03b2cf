/*
 * Injects a SettingsActivity in three steps, always in this order: the DefaultActivity injector
 * for the inherited fields, then adapter, then presenter from their providers.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import dagger.MembersInjector;
import javax.inject.Provider;
import pl.velrabex.gomessenger.presentation.presenter.SettingsPresenter;
import pl.velrabex.gomessenger.presentation.view.adapter.SettingsAdapter;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final MembersInjector<DefaultActivity> supertypeInjector;
  private final Provider<SettingsAdapter> adapterProvider;
  private final Provider<SettingsPresenter> presenterProvider;

  /**
   * Each provider is null-checked only by assert. With assertions off, a null provider is kept and
   * fails later at get().
   */
  public SettingsActivity_MembersInjector(MembersInjector<DefaultActivity> supertypeInjector, Provider<SettingsAdapter> adapterProvider, Provider<SettingsPresenter> presenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The null check on the instance happens before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The providers are asked again on every injection. A SettingsActivity injected twice receives
    // whatever the providers give on the second call.
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SettingsActivity> create(MembersInjector<DefaultActivity> supertypeInjector, Provider<SettingsAdapter> adapterProvider, Provider<SettingsPresenter> presenterProvider) {
      return new SettingsActivity_MembersInjector(supertypeInjector, adapterProvider, presenterProvider);
  }
}

